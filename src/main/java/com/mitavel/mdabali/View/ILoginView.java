/*
 * Callbacks for a login screen: a successful login brings its status together with registration
 * data, a failed one brings only the status. Progress show and dismiss and network failures are
 * each tagged with the GlobalServiceCase of the call.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;

public interface ILoginView {

    void onSuccessLogin(MessageAndStatus messageAndStatus, RegisterReturn registerReturn);

    void onInvalidLogin(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
