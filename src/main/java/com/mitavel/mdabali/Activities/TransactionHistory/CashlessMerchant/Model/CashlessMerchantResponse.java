package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model;

import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

/**
 * Reply of the history of QR payments received by the merchant account: a status, a message and
 * the entries found, in the form of the payment history.
 */
public class CashlessMerchantResponse extends TransactionHistoryResponse {
}
