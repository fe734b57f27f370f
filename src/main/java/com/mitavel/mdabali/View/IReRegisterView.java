/*
 * Callbacks for a re-registration screen. On success, the RegisterReturn comes first and the
 * MessageAndStatus second, the reverse of ILoginView's order. Progress and network failures are
 * tagged by GlobalServiceCase.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;

public interface IReRegisterView {

    void onSuccessReRegister(RegisterReturn registerReturn, MessageAndStatus messageAndStatus);

    void onInvalidResponseForReRegister(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase caseType);

    void dismissProgress(GlobalServiceCase caseType);

    void onServerNetworkIssue(GlobalServiceCase caseType);
}
