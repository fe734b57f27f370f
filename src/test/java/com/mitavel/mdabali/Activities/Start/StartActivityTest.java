/*
 * Tests of the PIN screen a signed-in member starts on. The setup signs the member in. open builds
 * a fresh StartActivity, and unlock types a PIN, confirms and returns the next screen's class name
 * or the toast. The tests cover a right, wrong or empty PIN, and a fingerprint unlock that shows
 * or hides with the key store. They also cover the forgot-PIN dialog, logout, and a start with no
 * network.
 */
package com.mitavel.mdabali.Activities.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.sms.SmsDashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInData;

/** J13–J17: the PIN screen a signed-in user starts on. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static final String MOBILE = "9801000003";
    private StandInData data;

    @Before
    public void signIn() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
    }

    private StartActivity open() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String unlock(StartActivity activity, String pin) {
        ((EditText) activity.findViewById(R.id.pin_edt)).setText(pin);
        activity.findViewById(R.id.confirm_btn).performClick();
        return StandIn.nextScreenOrToast(activity);
    }

    @Test
    public void rightPinOpensTheDashboard() {
        // The right PIN opens the dashboard.
        assertEquals(Dashboard_V2_Activity.class.getName(), unlock(open(), data.user(MOBILE).pin));
    }

    @Test
    public void wrongOrEmptyPinIsRefused() {
        // Each unlock opens its own screen, so the empty-PIN and wrong-PIN cases do not share
        // state.
        assertEquals("Please input PIN", unlock(open(), ""));
        assertEquals("Invalid PIN", unlock(open(), "99999"));
    }

    @Test
    public void fingerprintUnlocksWithTheStoredPin() throws Exception {
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        StartActivity activity = open();
        // Once a fingerprint is stored the fingerprint unlock is offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginWithFingerPrintLL).getVisibility());

        activity.findViewById(R.id.loginWithFingerPrintLL).performClick();
        StandIn.approveFingerprint();

        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(activity));
    }

    @Test
    public void brokenKeyStoreLeavesTheFingerprintUnlockHidden() throws Exception {
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        // The same stored fingerprint without a working key store leaves the option GONE.
        StandIn.withoutKeyStore(() -> assertEquals(View.GONE, open().findViewById(R.id.loginWithFingerPrintLL).getVisibility()));
    }

    @Test
    public void forgotPinSetsANewPinWhenTheDetailsMatch() {
        StandInData.User user = data.user(MOBILE);
        StartActivity activity = open();
        activity.findViewById(R.id.forgot_your_pin_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with every field empty gives the toast checked next.
        dialog.findViewById(R.id.forgot_pin_dialog_submit_btn).performClick();
        assertEquals("Please fill all fields", StandIn.latestToast());

        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt)).setText(user.username);
        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt)).setText(MOBILE);
        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt)).setText(user.accounts.get(0).number);
        // Kept before submitting because a successful reset changes the user's pin in data.
        String oldPin = user.pin;
        dialog.findViewById(R.id.forgot_pin_dialog_submit_btn).performClick();
        // The dialog closing is the sign that the reset answer has come.
        StandIn.idleUntil(() -> !dialog.isShowing());

        // Only the change is checked; the new PIN's value is not.
        assertNotEquals(oldPin, data.user(MOBILE).pin);
    }

    @Test
    public void logoutForgetsTheUser() {
        StartActivity activity = open();
        activity.findViewById(R.id.logout_btn).performClick();
        // Logout asks first; the OK button of that dialog logs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The saved user info is reset to the empty string, not removed.
        assertEquals("", GlobalState.singleton.getPREFS_VALID_USER_INFO());
    }

    @Test
    public void offlineStartGoesToSmsBanking() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network means offline; it is set before the screen is built, so the check
        // during setup sees it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        StartActivity activity = open();

        assertEquals(SmsDashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going to SMS banking shows no toast.
        assertNull(StandIn.latestToast());
    }
}
