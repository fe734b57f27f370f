/*
 * Tests of the re-register screen: by mobile and PIN followed by an OTP dialog, and by the stored
 * fingerprint credentials. reRegister builds the screen, fills both fields and presses the button.
 * confirmOtp clears old toasts, types an OTP and confirms, then returns the next screen's class
 * name or the toast text. Some tests have the server fail its next call to one address, to check
 * the fallback image and the network error message at each step.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInData;
import standin.StandInServer;

/** J11 re-register with OTP and J12 with the stored fingerprint credentials. */
@RunWith(RobolectricTestRunner.class)
public class ReRegisterActivityTest {

    private static final String MOBILE = "9801000003";
    private StandInServer server;
    private StandInData data;

    @Before
    public void start() {
        server = StandIn.server();
        data = server.data();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static ReRegisterActivity reRegister(String mobile, String pin) {
        ReRegisterActivity activity = Robolectric.buildActivity(ReRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_num_edt)).setText(mobile);
        ((EditText) activity.findViewById(R.id.pin_edt)).setText(pin);
        activity.findViewById(R.id.re_register_btn).performClick();
        return activity;
    }

    private static String confirmOtp(ReRegisterActivity activity, Dialog dialog, String otp) {
        // Cleared first so a toast from an earlier step cannot be read as this step's result.
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.otp_pin_view)).setText(otp);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return StandIn.nextScreenOrToast(activity);
    }

    @Test
    public void otpConfirmsTheNewDeviceAndDropsAnotherUsersFingerprint() throws Exception {
        // Another member's fingerprint is stored first, so the test can check that re-registering
        // a different number on this device removes it.
        StandIn.signIn("9841000001");
        StandIn.enableFingerprint("9841000001", data.user("9841000001").pin);
        // With the cooperative in otpCooperatives the server answers re-registration with an OTP
        // step, which opens the dialog read below.
        data.otpCooperatives.add(RuntimeEnvironment.getApplication().getString(R.string.COOPERATIVE_ID));
        ReRegisterActivity activity = reRegister(MOBILE, data.user(MOBILE).pin);
        // The result is not checked; the call only waits until the OTP dialog is up.
        StandIn.nextScreenOrToast(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("OTP cannot be empty", confirmOtp(activity, dialog, ""));
        // A two-digit OTP is refused because four digits are required.
        assertEquals("OTP must be of 4 digits", confirmOtp(activity, dialog, "12"));
        assertEquals(Dashboard_V2_Activity.class.getName(), confirmOtp(activity, dialog, data.pendingOtp(MOBILE)));
        // The stored fingerprint entry is gone after the new device is confirmed.
        assertNull(StandIn.fingerprintPreferences().getString("fingerprint", null));
    }

    @Test
    public void failingServerShowsTheBundledImageAndTheNetworkError() {
        server.failNext("https://api.coop.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", 500);
        // Only create has run, so the drawable inflated from the layout can be kept before the
        // rest of the lifecycle loads the screen image.
        ActivityController<ReRegisterActivity> controller = Robolectric.buildActivity(ReRegisterActivity.class).create();
        ImageView image = controller.get().findViewById(R.id.reRegisterIV);
        Drawable inflated = image.getDrawable();
        ReRegisterActivity activity = controller.start().postCreate(null).resume().visible().get();
        StandIn.idleUntil(() -> image.getDrawable() != inflated);
        // When the image request fails, the bundled login_image is shown.
        assertEquals(R.drawable.login_image, shadowOf(image.getDrawable()).getCreatedFromResId());

        // failNext affects only the next call to that address, so the later press of the same
        // button reaches the server normally.
        server.failNext("https://api.coop.example/mobilebanking/api/v2/re_registerUser", 500);
        ((EditText) activity.findViewById(R.id.mobile_num_edt)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.pin_edt)).setText(data.user(MOBILE).pin);
        activity.findViewById(R.id.re_register_btn).performClick();
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(activity));

        // OTP is switched on only now, so the second press opens the OTP dialog.
        data.otpCooperatives.add(RuntimeEnvironment.getApplication().getString(R.string.COOPERATIVE_ID));
        activity.findViewById(R.id.re_register_btn).performClick();
        StandIn.nextScreenOrToast(activity);
        // Armed after the dialog is up, so the failure hits the OTP check and not re-registration.
        server.failNext("https://api.coop.example/mobilebanking/api/v2/verifyOTP", 500);
        assertEquals("Server/Network Issue", confirmOtp(activity, ShadowDialog.getLatestDialog(), data.pendingOtp(MOBILE)));
    }

    @Test
    public void wrongPinIsRefused() {
        assertEquals("Invalid PIN", StandIn.nextScreenOrToast(reRegister(MOBILE, "99999")));
    }

    @Test
    public void fingerprintReRegistersWithTheStoredCredentials() throws Exception {
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        ReRegisterActivity activity = Robolectric.buildActivity(ReRegisterActivity.class).setup().get();
        // The click starts the fingerprint prompt and approveFingerprint answers it, after which
        // the stored credentials are sent.
        activity.findViewById(R.id.reregisterWithFingerPrintLL).performClick();
        StandIn.approveFingerprint();

        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(activity));
    }
}
