package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse;

/**
 * Has no fields, so a reply read into it keeps no values.
 */
public class SkyWalletGetDetailsResponse {
}
