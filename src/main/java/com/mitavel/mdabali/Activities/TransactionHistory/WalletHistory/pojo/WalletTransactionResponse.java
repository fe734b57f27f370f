package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

/**
 * Reply of the wallet load history: a status, a message and the entries found, in the form of the
 * payment history.
 */
public class WalletTransactionResponse extends TransactionHistoryResponse {
}
