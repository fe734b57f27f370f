/*
 * Before each test, a user is signed in and fingerprint login is enabled for that user's PIN,
 * after which the fingerprint preferences are cleared. READ_PHONE_STATE is granted, the dashboard
 * is built, the home tab's answers are awaited and the More tab is opened. Setup finishes only
 * once the fingerprint switch is in the view tree. Tests then read the profile texts, drive the
 * fingerprint switch and its PIN sheet under the tag "tag", or click setting rows and read the
 * intent that was started.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mitavel.mdabali.Activities.InnerActivity.AboutCooperativeActivity;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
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


import standin.StandInData;

/** J29–J31: the More tab of the dashboard host. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private static final String MOBILE = "9801000003";
    private StandInData data;
    private ActivityController<Dashboard_V2_Activity> controller;
    private Dashboard_V2_Activity activity;

    @Before
    public void openMoreTab() throws Exception {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        StandIn.enableFingerprint(MOBILE, data.user(MOBILE).pin);
        // clear() removes every key, so no fingerprint entry or mobile number is stored when the
        // tab opens.
        StandIn.fingerprintPreferences().edit().clear().apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup();
        activity = controller.get();
        // The home tab's answers are awaited before switching tabs, and the switch's appearance
        // marks the More tab as built.
        StandIn.homeAnswered(activity);
        activity.findViewById(R.id.navigation_more).performClick();
        StandIn.idleUntil(() -> activity.findViewById(R.id.fingerprint_switch) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheSignedInUser() {
        assertEquals(data.user(MOBILE).username, text(R.id.username));
        assertEquals(MOBILE, text(R.id.phone_number));
        assertEquals(activity.getString(R.string.english), text(R.id.language_tv));
        // The language and date-type rows show English and AD for this user.
        assertEquals("AD", text(R.id.date_type_tv));
    }

    @Test
    public void fingerprintSwitchStoresTheVerifiedPinAndForgetsIt() throws Exception {
        CompoundButton fingerprint = activity.findViewById(R.id.fingerprint_switch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finger_print_layout).getVisibility());
        // Checking the switch opens the PIN sheet. Once the PIN is verified, the fingerprint entry
        // and the mobile number are stored and the switch stays on.
        fingerprint.setChecked(true);
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("tag") != null);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag")).requireView();
        ((EditText) sheet.findViewById(R.id.activate_fingerprint_pin_et)).setText(data.user(MOBILE).pin);
        sheet.findViewById(R.id.activate_fingerprint_verify_btn).performClick();
        StandIn.idleUntil(() -> StandIn.fingerprintPreferencesHave("fingerprint"));
        assertEquals(MOBILE, StandIn.fingerprintPreferences().getString("mobileNumber", null));
        assertTrue(fingerprint.isChecked());

        // Unchecking removes the stored entry right away, with no idling in between.
        fingerprint.setChecked(false);
        assertNull(StandIn.fingerprintPreferences().getString("fingerprint", null));
    }

    @Test
    public void withoutTheKeyStoreTheFingerprintSwitchStaysOff() {
        // the device's key store fails, and the tab is built again as on rotation
        StandIn.withoutKeyStore(() -> {
            // recreate() builds a new activity, so the field is replaced and the switch is looked
            // up again in the new tree.
            activity = controller.recreate().get();
            StandIn.idleUntil(() -> activity.findViewById(R.id.fingerprint_switch) != null);
            CompoundButton fingerprint = activity.findViewById(R.id.fingerprint_switch);
            // With the key store failing, the switch comes up off. Cancelling the sheet after
            // checking the switch turns it off again.
            assertFalse(fingerprint.isChecked());

            fingerprint.setChecked(true);
            StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("tag") != null);
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag")).requireView()
                    .findViewById(R.id.activate_fingerprint_cancel_btn).performClick();
            assertFalse(fingerprint.isChecked());
        });
    }

    @Test
    public void settingsOpenTheirScreens() {
        // Each click's intent is read before the next click. Change PIN starts its own screen
        // class, and the terms row starts an intent whose data is a web address.
        activity.findViewById(R.id.about_institution_layout).performClick();
        assertEquals(AboutCooperativeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.change_pin_layout).performClick();
        assertEquals(ChangePinFragment.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.terms_and_conditions_layout).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://vendor.example/apps/terms/", terms.getDataString());
    }
}
