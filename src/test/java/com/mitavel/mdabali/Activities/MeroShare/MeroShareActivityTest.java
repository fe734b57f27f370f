/*
 * Robolectric tests of the demat renewal screen, reached the way a user reaches it. The setup
 * signs a member in and builds the dashboard. It waits until the dashboard has stored an access
 * code, clicks the renewal button and builds MeroShareActivity from the intent that click started.
 * It then waits for the participant spinner to hold a selection. Each test types a demat user id
 * and proceeds, then walks the confirmation dialog and PIN sheet, checking both the screen and the
 * StandInData the server holds.
 */
package com.mitavel.mdabali.Activities.MeroShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;

import standin.StandInData;

/** J49: MeroShare/Demat renewal, from the dashboard's MeroShare button. */
@RunWith(RobolectricTestRunner.class)
public class MeroShareActivityTest {

    /**
     * The signed-in member; its PIN and first account come from data.user(MOBILE).
     */
    private static final String MOBILE = "9801000003";
    private StandInData data;
    /**
     * Kept so a test can recreate the screen; activity is then reassigned to the new instance.
     */
    private ActivityController<MeroShareActivity> controller;
    private MeroShareActivity activity;

    @Before
    public void open() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // Granted before the dashboard is built, so the permission is in place while its setup
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        // the PIN sheet offers the accounts the dashboard has loaded
        StandIn.idleUntil(() -> dashboard.getSharedPreferences("MyPrefs", 0).contains("accessCodeKey"));
        // Guards the click below, which would otherwise act on a button the user could not see.
        assertTrue(dashboard.findViewById(R.id.mero_share_btn).isShown());
        dashboard.findViewById(R.id.mero_share_btn).performClick();
        // Robolectric records a started activity rather than launching it, so the screen is built
        // from this same intent with any extras it carries.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        controller = Robolectric.buildActivity(MeroShareActivity.class, started).setup();
        activity = controller.get();
        Spinner participants = activity.findViewById(R.id.meroshare_activity_depository_participants_spinner);
        // Proceeding before the participant list has arrived would run the lookup without a
        // participant.
        StandIn.idleUntil(() -> participants.getSelectedItem() != null);
    }

    /**
     * Reads through the activity field, so after a recreate it reads the live instance.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void renewalShowsTheDetailsThenPays() {
        StandInData.DematAccount demat = data.dematAccounts.get(0);
        // The old expiry is kept here because paying replaces demat.expiry; the check after
        // payment compares against this value plus one year.
        LocalDate expiry = demat.expiry;
        ((EditText) activity.findViewById(R.id.meroshare_activity_userId_edit)).setText(demat.userId);
        activity.findViewById(R.id.meroshare_activity_proceed_btn).performClick();

        StandIn.idleUntil(() -> activity.findViewById(R.id.meroshare_activity_meroshare_details).getVisibility() == View.VISIBLE);
        assertEquals(demat.name, text(R.id.meroshare_activity_user_name_text));
        assertEquals(expiry.toString(), text(R.id.demat_exp_date_text));
        // MeroShare, the first payment type, for one year
        StandIn.idleUntil(() -> !text(R.id.total_amount_text).isEmpty());
        assertEquals("50.0", text(R.id.total_amount_text));

        activity.findViewById(R.id.meroshare_activity_done_btn).performClick();
        // The confirmation dialog comes first and its confirm button opens the PIN sheet; both are
        // looked up by fragment class.
        StandIn.fragment(activity, BaseConfirmationDialog.class).requireView().findViewById(R.id.base_confirmation_confirm_btn).performClick();
        View pinSheet = StandIn.fragment(activity, PinDialogFragment.class).requireView();
        // The continue button comes before the PIN field is filled, as in the user's path.
        pinSheet.findViewById(R.id.btn_continue).performClick();
        ((EditText) pinSheet.findViewById(R.id.pin_dialog_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_dialog_confirm_btn).performClick();

        // The success message is a plain AlertDialog; waiting on its type keeps earlier dialogs
        // from matching.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(android.R.id.message)).getText().toString().contains(demat.userId));
        assertEquals(expiry.plusYears(1), demat.expiry);
        // compareTo ignores scale, so a balance held as 450.0 still passes where BigDecimal.equals
        // with 450.00 would fail.
        assertEquals(0, new BigDecimal("450.00").compareTo(data.user(MOBILE).accounts.get(0).balance));

        // Okay starts the screen again, empty
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Okay finishes this screen and starts a fresh MeroShareActivity, whose class name is
        // checked next.
        StandIn.idleUntil(activity::isFinishing);
        assertEquals(MeroShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Finds the first demat account's renewal and confirms it, which opens the PIN sheet. */
    private PinDialogFragment openPinSheet() {
        ((EditText) activity.findViewById(R.id.meroshare_activity_userId_edit)).setText(data.dematAccounts.get(0).userId);
        // The total appearing shows the renewal details have arrived; pressing done before that
        // would act on an empty form.
        activity.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        StandIn.idleUntil(() -> !text(R.id.total_amount_text).isEmpty());
        activity.findViewById(R.id.meroshare_activity_done_btn).performClick();
        StandIn.fragment(activity, BaseConfirmationDialog.class).requireView().findViewById(R.id.base_confirmation_confirm_btn).performClick();
        return StandIn.fragment(activity, PinDialogFragment.class);
    }

    @Test
    public void pinSheetShownOnRotationIsClosed() {
        openPinSheet();
        // recreate returns a new instance, and the field is moved to it so the wait below looks in
        // the right fragment manager.
        activity = controller.recreate().get();
        // Passes once no fragment is left under the PIN sheet's tag after the new instance has
        // settled.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("meroshareActivity") == null);
    }

    @Test
    public void withoutTheKeyStoreThePinSheetAsksForThePin() {
        BiometricManager biometricManager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometricManager)).setCanAuthenticate(true);
        StandIn.withoutKeyStore(() -> {
            View pinSheet = openPinSheet().requireView();
            pinSheet.findViewById(R.id.btn_continue).performClick();
            assertEquals(View.VISIBLE, pinSheet.findViewById(R.id.textInputLayout).getVisibility());
            // No biometric prompt may have been started at all.
            assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        });
    }

    @Test
    public void emptyUserIdIsRefusedAndAnUnknownOneLeavesTheFormOpen() {
        // Proceeding with an empty field is refused by a toast before any lookup.
        activity.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        assertEquals("Please enter User Id", StandIn.nextScreenOrToast(activity));

        ((EditText) activity.findViewById(R.id.meroshare_activity_userId_edit)).setText("99999999");
        activity.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        // An id the server does not know yields a toast, and the details panel stays GONE.
        assertTrue(StandIn.nextScreenOrToast(activity).startsWith("No account '99999999'"));
        assertEquals(View.GONE, activity.findViewById(R.id.meroshare_activity_meroshare_details).getVisibility());
    }
}
