/*
 * Tests of the register screen and its terms link. register builds the screen, fills mobile and
 * PIN, sets the terms box and presses the button. The tests check what the server stored, what
 * GlobalState saved and which screen or toast follows. One test checks that the screen image falls
 * back when its request fails, and that an image answering after the screen is destroyed does not
 * replace the drawable.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInData;
import standin.StandInServer;

/** J09 register and J10 terms. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StandInServer server;
    private StandInData data;

    @Before
    public void start() {
        server = StandIn.server();
        data = server.data();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * acceptTerms sets the checkbox before the click, so the refusal test can leave it unchecked.
     */
    private static RegisterActivity register(String mobile, String pin, boolean acceptTerms) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_num_edt)).setText(mobile);
        ((EditText) activity.findViewById(R.id.pin_edt)).setText(pin);
        ((CheckBox) activity.findViewById(R.id.cb_terms_and_conditions)).setChecked(acceptTerms);
        activity.findViewById(R.id.register_btn).performClick();
        return activity;
    }

    @Test
    public void newUserIsRegisteredAndConfirmsThePin() {
        RegisterActivity activity = register("9860000009", "24680", true);

        assertEquals(ConfirmPINActivity.class.getName(), StandIn.nextScreenOrToast(activity));
        // The server holds the new member with the typed PIN.
        assertEquals("24680", data.user("9860000009").pin);
        // GlobalState keeps the registration answer as JSON; parsing it with Gson gives back the
        // registered mobile.
        assertEquals("9860000009", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        assertEquals("24680", GlobalState.singleton.getPrefsIsLoggedIn());
    }

    @Test
    public void termsMustBeAcceptedAndTheNumberNew() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.acknowledge_to_terms_and_conditions),
                StandIn.nextScreenOrToast(register("9860000009", "24680", false)));
        // A refused registration creates no user, so the lookup yields null.
        assertEquals(null, data.user("9860000009"));

        // A number that already belongs to a member is refused.
        assertEquals("User already registered", StandIn.nextScreenOrToast(register("9801000003", "24680", true)));
    }

    @Test
    public void screenImageFallsBackOnAFailingServerAndIsNotLoadedAfterLeaving() {
        server.failNext("https://bank.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", 500);
        // Only create has run, so the inflated drawable can be kept before the image request goes
        // out.
        ActivityController<RegisterActivity> failed = Robolectric.buildActivity(RegisterActivity.class).create();
        ImageView image = failed.get().findViewById(R.id.registerIV);
        Drawable inflated = image.getDrawable();
        failed.start().postCreate(null).resume().visible();
        StandIn.idleUntil(() -> image.getDrawable() != inflated);
        // The failed request leaves the bundled login_image.
        assertEquals(R.drawable.login_image, shadowOf(image.getDrawable()).getCreatedFromResId());

        ActivityController<RegisterActivity> left;
        // the stand-in answers while it holds its data set, so the image comes only after the screen is gone
        synchronized (data) {
            left = Robolectric.buildActivity(RegisterActivity.class).setup();
            left.get().findViewById(R.id.login_tv).performClick();
            left.pause().stop().destroy();
        }
        // The drawable is read after destroy and before settle; assertSame then requires that the
        // late answer did not replace this exact instance.
        ImageView leftImage = left.get().findViewById(R.id.registerIV);
        Drawable shown = leftImage.getDrawable();
        StandIn.settle();
        assertSame(shown, leftImage.getDrawable());
    }

    @Test
    public void termsOpenInTheBrowser() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.activity_register_accept_terms_and_condition).performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        // The terms link opens as an ACTION_VIEW intent for a browser.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://vendor.example/apps/terms", browser.getDataString());
    }
}
