package com.mitavel.mdabali.Helper;

/** The service a presenter reports progress and network failures for. */
public enum GlobalServiceCase {
    /**
     * Each value tags the service that a progress or network-failure report belongs to.
     */
    USER_LOGIN,
    REGISTER_USER,
    RE_REGISTER,
    MOBILE_BANKING,
    FUND_TRANSFER,
    TRANS_HISTORY
}
