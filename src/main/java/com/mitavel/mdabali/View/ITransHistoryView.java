/*
 * Callbacks for a transaction history screen. Success brings the list of HistoryItem rows and
 * failure brings the status message. Progress and network failures are tagged by the
 * GlobalServiceCase of the call.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

public interface ITransHistoryView {

    void onSuccessTransactionHistory(List<HistoryItem> transactionHistoryList);

    void onInvalidResponseFromTransactionHistory(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
