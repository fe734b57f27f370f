/*
 * Drives the remittance send screen from start to finish under Robolectric, using the data from
 * StandIn.server(). Setup taps a dashboard tile, goes through the remittance chooser into
 * CityExpressSendActivity, and waits for its spinners to load. Each test fills the form and reads
 * the confirmation dialog and slip as "label: value" text. It enters the user's PIN in the PIN
 * sheet, then checks both the screen and the server data the send changed. data is shared state: a
 * test may change its charges and balances before sending and reads the stored remittances
 * afterwards.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import standin.StandInData;

/** J48: sending a remittance, from the dashboard's remittance tile through to the slip. */
@RunWith(RobolectricTestRunner.class)
public class CityExpressSendActivityTest {

    /**
     * The test user's mobile number; data.user(MOBILE) uses it to look up the PIN and accounts.
     */
    private static final String MOBILE = "9801000003";
    private StandInData data;
    private ActivityController<CityExpressSendActivity> controller;
    private CityExpressSendActivity activity;

    @Before
    public void open() {
        data = StandIn.server().data();
        // The tap must start ChooseRemittanceTypeActivity, which the next lines check and then
        // build from the started intent.
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile(MOBILE, true, 4);

        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ChooseRemittanceTypeActivity.class.getName(), chooser.getComponent().getClassName());
        ChooseRemittanceTypeActivity choose = Robolectric.buildActivity(ChooseRemittanceTypeActivity.class, chooser).setup().get();
        choose.findViewById(R.id.city_express_send_btn).performClick();
        // The controller is kept so a test can later pause, stop, start and resume this same
        // activity.
        controller = Robolectric.buildActivity(CityExpressSendActivity.class, shadowOf(choose).getNextStartedActivity()).setup();
        activity = controller.get();
        // Setup ends only when the district, account and purpose spinners each have a selected
        // item, so no test fills the form while its lists are still loading.
        StandIn.idleUntil(() -> loaded(R.id.district_spinner) && loaded(R.id.ac_no_spinner) && loaded(R.id.purpose_of_remit_spinner));
    }

    private boolean loaded(int spinner) {
        return ((Spinner) activity.findViewById(spinner)).getSelectedItem() != null;
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Fills all five inputs in one call; passing empty strings lets a test clear them all.
     */
    private void fill(String amount, String name, String mobile, String address, String remarks) {
        field(R.id.amount_edt).setText(amount);
        field(R.id.receiver_name_edt).setText(name);
        field(R.id.mobile_num_receiver_edt).setText(mobile);
        field(R.id.address_receiver_edt).setText(address);
        field(R.id.remarks_edt).setText(remarks);
    }

    /** The label: value rows of a confirmation or slip list. */
    private static String rows(ViewGroup list) {
        StringBuilder text = new StringBuilder();
        // Each child must have title and value TextViews; if one lacks them, findViewById returns
        // null and the getText call throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            text.append(((TextView) row.findViewById(R.id.title)).getText()).append(": ")
                    .append(((TextView) row.findViewById(R.id.value)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void remittanceIsSentAndItsSlipShown() {
        // 400 is typed in, so the confirmation must show a 50.00 charge and a total of 400 + 50 =
        // 450.00.
        fill("400", "Maya Tamang", "9812345678", "Pokhara", "School fees");
        activity.findViewById(R.id.proceed_btn).performClick();

        View confirmation = StandIn.fragment(activity, BaseConfirmationDialog.class).requireView();
        String shown = rows(confirmation.findViewById(R.id.base_confirmation_list));
        assertTrue(shown, shown.contains(activity.getString(R.string.service_charge_rs) + ": 50.00"));
        assertTrue(shown, shown.contains(activity.getString(R.string.total_paying_amount_rs) + ": 450.00"));
        // The default district's agent name must appear among the confirmation rows.
        assertTrue(shown, shown.contains("Everest Money Transfer Kathmandu"));
        confirmation.findViewById(R.id.base_confirmation_confirm_btn).performClick();

        View pinSheet = StandIn.fragment(activity, PinOnlyFragment.class).requireView();
        ((EditText) pinSheet.findViewById(R.id.pin_only_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();

        // The success dialog counts as shown only once the latest dialog has a pin_number view,
        // which tells it apart from earlier dialogs.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_number) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        // The first stored remittance is the one this send created; its PIN number must match the
        // dialog, and its receiver and payout location L1001 must match the form.
        StandInData.Remittance sent = data.remittances.get(0);
        assertEquals(sent.pinNo, ((TextView) success.findViewById(R.id.pin_number)).getText().toString());
        assertEquals("Maya Tamang", sent.receiverName);
        assertEquals("L1001", sent.payoutLocation);
        // compareTo ignores BigDecimal scale where equals does not; after paying 450.00 the
        // account must hold 50.00.
        assertEquals(0, new BigDecimal("50.00").compareTo(data.user(MOBILE).accounts.get(0).balance));

        success.findViewById(R.id.remit_success_dialog_view_slip).performClick();
        Intent slipIntent = shadowOf(activity).getNextStartedActivity();
        // Opening the slip also finishes the send screen.
        assertTrue(activity.isFinishing());
        BaseSlipActivity slip = Robolectric.buildActivity(BaseSlipActivity.class, slipIntent).setup().get();
        assertEquals(activity.getString(R.string.remittance_send_money_receipt), ((TextView) slip.findViewById(R.id.slip_title)).getText().toString());
        String receipt = rows(slip.findViewById(R.id.slip_list));
        assertTrue(receipt, receipt.contains(activity.getString(R.string.reference_no) + ": " + sent.pinNo));
        assertTrue(receipt, receipt.contains(activity.getString(R.string.source_account_number) + ": 00101000301"));
    }

    @Test
    public void aReturnToTheConfirmationKeepsTheChosenAgentAndTheSlipShowsAChargeOverAThousand() {
        // Adds a 1500.00 charge entry keyed by 5000 and raises the balance to 5000.00, which
        // covers the 400 + 1500 = 1900 total.
        data.remitCharges.put(new BigDecimal("5000"), new BigDecimal("1500.00"));
        data.user(MOBILE).accounts.get(0).balance = new BigDecimal("5000.00");
        ((Spinner) activity.findViewById(R.id.district_spinner)).setSelection(1);
        // Selecting the second district must switch the agent to L1002 before the form is filled.
        StandIn.idleUntil(() -> "L1002".equals(activity.agent_id));
        fill("400", "Maya Tamang", "9812345678", "Pokhara", "School fees");
        activity.findViewById(R.id.proceed_btn).performClick();
        View confirmation = StandIn.fragment(activity, BaseConfirmationDialog.class).requireView();
        assertTrue(rows(confirmation.findViewById(R.id.base_confirmation_list)).contains("Lakeside Remit Centre Pokhara"));

        // the user leaves the app while the confirmation shows, and comes back
        controller.pause().stop().start().resume();
        // After the lifecycle round trip, pending work is settled and the main looper is advanced
        // 50 ms before the old confirmation view is clicked.
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        confirmation.findViewById(R.id.base_confirmation_confirm_btn).performClick();
        View pinSheet = StandIn.fragment(activity, PinOnlyFragment.class).requireView();
        ((EditText) pinSheet.findViewById(R.id.pin_only_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();

        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_number) != null);
        // The send must still use L1002, so returning to the screen did not reset the agent chosen
        // earlier.
        assertEquals("L1002", data.remittances.get(0).payoutLocation);
        ShadowDialog.getLatestDialog().findViewById(R.id.remit_success_dialog_view_slip).performClick();
        BaseSlipActivity slip = Robolectric.buildActivity(BaseSlipActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String receipt = rows(slip.findViewById(R.id.slip_list));
        // The charge prints with a thousands separator and two decimals, so 1500.00 shows as
        // 1,500.00.
        assertTrue(receipt, receipt.contains(activity.getString(R.string.service_charge_rs) + ": 1,500.00"));
    }

    @Test
    public void emptyAmountThenEmptyFieldsAreRefused() {
        fill("", "", "", "", "");
        activity.findViewById(R.id.proceed_btn).performClick();
        assertEquals(activity.getString(R.string.please_enter_amount), field(R.id.amount_edt).getError().toString());
        // the other fields are checked only once there is an amount
        assertNull(field(R.id.receiver_name_edt).getError());

        field(R.id.amount_edt).setText("400");
        field(R.id.receiver_name_edt).setText("Maya Tamang");
        activity.findViewById(R.id.proceed_btn).performClick();
        String required = activity.getString(R.string.this_field_is_required);
        // The name is filled in, so it has no error; the other three empty fields each show the
        // same required-field message.
        assertNull(field(R.id.receiver_name_edt).getError());
        assertEquals(required, field(R.id.mobile_num_receiver_edt).getError().toString());
        assertEquals(required, field(R.id.address_receiver_edt).getError().toString());
        assertEquals(required, field(R.id.remarks_edt).getError().toString());
    }
}
