/*
 * Reply of the bank-list call; BankToCooperativeActivity shows data only when status is "success",
 * otherwise it shows message.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

import java.util.List;

/** The banks that can load a cooperative account. */
public class BtcBankListResponse {
    private String status;
    private String message;
    private List<BtcDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BtcDataItem> getData() {
        return data;
    }
}
