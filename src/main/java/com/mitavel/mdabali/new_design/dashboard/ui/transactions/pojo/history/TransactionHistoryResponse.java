package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

import java.util.List;

/**
 * Reply of the transaction history request: a status, a message and the payments made in the
 * requested range.
 */
public class TransactionHistoryResponse {
    private String status;
    private String message;
    /**
     * This is null when the reply has no data field, which is different from an empty list.
     */
    private List<HistoryItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HistoryItem> getData() {
        return data;
    }
}
