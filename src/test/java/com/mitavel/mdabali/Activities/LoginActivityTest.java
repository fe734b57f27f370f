/*
 * Robolectric tests of the sign-in screen against the StandIn server. They cover PIN login and
 * fingerprint login, field checks, the forgot-PIN dialog, the screen image and the help and
 * re-register links. The server data gives each test the user's PIN and account, and setup grants
 * the phone-state permission before any screen is built. Successful logins are checked by the
 * dashboard being started and by the user and flag saved in GlobalState.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInData;
import standin.StandInServer;

/** J03–J08: the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MOBILE = "9801000003";
    private StandInServer server;
    private StandInData data;

    @Before
    public void start() {
        server = StandIn.server();
        data = server.data();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, String mobile, String pin) {
        ((EditText) activity.findViewById(R.id.mobile_num_edt)).setText(mobile);
        ((EditText) activity.findViewById(R.id.pin_edt)).setText(pin);
    }

    /**
     * Returns null when the layout shows no error, so a test can check that a field passed.
     */
    private static String error(LoginActivity activity, int til) {
        CharSequence error = ((TextInputLayout) activity.findViewById(til)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void logInSavesTheUserAndLandsOnTheDashboard() {
        LoginActivity activity = open();
        type(activity, MOBILE, data.user(MOBILE).pin);
        activity.findViewById(R.id.login_btn).performClick();

        // A successful login saves the flag as "true" and the user's JSON, whose mobile number
        // matches the one typed.
        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(activity));
        assertEquals("true", GlobalState.singleton.getPrefsIsLoggedIn());
        assertEquals(MOBILE, new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
    }

    @Test
    public void fieldChecksStopTheRequest() {
        LoginActivity activity = open();
        // Pressing login with both fields empty marks both fields.
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("Please enter mobile number", error(activity, R.id.mobile_num_til));
        assertEquals("Please enter PIN", error(activity, R.id.pin_til));

        // Nine digits and a four-digit PIN set the length errors as soon as the text changes,
        // before any click.
        type(activity, "980100000", "1122");
        assertEquals("Mobile number should be 10 characters", error(activity, R.id.mobile_num_til));
        assertEquals("PIN should be 5 characters", error(activity, R.id.pin_til));
        activity.findViewById(R.id.login_btn).performClick();
        StandIn.idleUntil(() -> true);

        // The field checks stop the request, so no screen starts and the saved user info stays an
        // empty string.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", GlobalState.singleton.getPREFS_VALID_USER_INFO());
    }

    @Test
    public void wrongPinIsRefusedByTheServer() {
        LoginActivity activity = open();
        type(activity, MOBILE, "99999");
        activity.findViewById(R.id.login_btn).performClick();

        // A well-formed but wrong PIN reaches the server, which refuses it, and the server's
        // message is shown.
        assertEquals("Invalid PIN", StandIn.nextScreenOrToast(activity));
    }

    @Test
    public void fingerprintLogsInWithTheStoredPin() throws Exception {
        // The user's real PIN is stored for fingerprint login, so an approved fingerprint signs in
        // exactly as a typed PIN would.
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        LoginActivity activity = open();
        activity.findViewById(R.id.loginWithFingerPrintLL).performClick();
        StandIn.approveFingerprint();

        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(activity));
    }

    @Test
    public void brokenKeyStoreLeavesTheFingerprintLoginHidden() throws Exception {
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        // When the key store cannot be used, the fingerprint option is hidden even though it was
        // enabled.
        StandIn.withoutKeyStore(() -> assertEquals(View.GONE, open().findViewById(R.id.loginWithFingerPrintLL).getVisibility()));
    }

    @Test
    public void forgotPinWithWrongDetailsOrAFailingServerKeepsTheDialog() {
        String pin = data.user(MOBILE).pin;
        LoginActivity activity = open();
        activity.findViewById(R.id.forgot_your_pin_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt)).setText("Somebody Else");
        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt)).setText(MOBILE);
        ((EditText) dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt)).setText(data.user(MOBILE).accounts.get(0).number);
        dialog.findViewById(R.id.forgot_pin_dialog_submit_btn).performClick();

        assertEquals("The details do not match our records", StandIn.nextScreenOrToast(activity));
        assertTrue(dialog.isShowing());
        assertEquals(pin, data.user(MOBILE).pin);

        // A server error on the next reset request shows the network message and also keeps the
        // dialog open.
        server.failNext("https://coop-banking.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", 500);
        dialog.findViewById(R.id.forgot_pin_dialog_submit_btn).performClick();
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(activity));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void screenImageComesFromTheServerOrFallsBack() {
        // The first image comes from the server, so it is not the bundled login image.
        ImageView image = open().findViewById(R.id.loginIV);
        StandIn.idleUntil(() -> image.getDrawable() != null);
        assertTrue(shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.login_image);

        // With no server images left, the screen falls back to the bundled image.
        data.screenImages.clear();
        ImageView fallback = open().findViewById(R.id.loginIV);
        StandIn.idleUntil(() -> fallback.getDrawable() != null);
        assertEquals(R.drawable.login_image, shadowOf(fallback.getDrawable()).getCreatedFromResId());

        server.failNext("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", 500);
        // The screen is created without being started, so the drawable set at inflation can be
        // kept. The wait then ends only once the failed request has replaced it with the bundled
        // image.
        ActivityController<LoginActivity> failing = Robolectric.buildActivity(LoginActivity.class).create();
        ImageView failed = failing.get().findViewById(R.id.loginIV);
        Drawable inflated = failed.getDrawable();
        failing.start().postCreate(null).resume().visible();
        StandIn.idleUntil(() -> failed.getDrawable() != inflated);
        assertEquals(R.drawable.login_image, shadowOf(failed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpShowsTheFourSteps() {
        open().findViewById(R.id.login_help_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.help_rv);

        // The help dialog lists four steps.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void reRegisterLinkReplacesTheScreen() {
        LoginActivity activity = open();
        activity.findViewById(R.id.re_register_tv).performClick();

        // The re-register link starts its screen and finishes the sign-in screen.
        assertEquals(ReRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
