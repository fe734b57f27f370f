package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

/**
 * Reply of the bank transfer and the QR payment histories: a status, a message and the entries
 * found, in the form of the payment history.
 */
public class IBFTResponse extends TransactionHistoryResponse {
}
