/*
 * Fetches a user's payments by date range, date type and service, and cancels the work when the
 * screen pauses.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.User;

public interface TransHistoryPresenter {

    void fetchTransactionHistory(User user, String fromDate, String toDate, String dateType, String serviceId);

    void onScreenPause();
}
