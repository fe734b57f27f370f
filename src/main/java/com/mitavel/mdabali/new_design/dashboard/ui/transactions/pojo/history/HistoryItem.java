package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

/**
 * One payment in the transaction history: the service paid, what it was for, the amount, the
 * date and whether it went through.
 */
public class HistoryItem {
    private String serviceName;
    private String description;
    /**
     * The amount and date stay as the text received; nothing here parses or formats them.
     */
    private String amount;
    private String transactionDate;
    private String status;

    public String getServiceName() {
        return serviceName;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getStatus() {
        return status;
    }
}
