/*
 * Robolectric tests of the other services menu that MobileBankingActivity shows, each opened from
 * a signed-in dashboard through its "other services" button. The setup signs the member in and
 * waits for the dashboard's access codes. It then follows the intent the button started and keeps
 * the activity controller, so a test can tear the screen down. Helpers tap a view and run the
 * looper, wait for a sheet by tag, fill the PIN sheet, and read the next started screen, the
 * answer dialog's message or the latest toast. Tests check each result on screen and in the shared
 * StandInData set: stopped cheques, cheque book requests and account balances.
 */
package com.mitavel.mdabali.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mitavel.mdabali.Activities.CentreMeeting.CentreMeetingActivity;
import com.mitavel.mdabali.Activities.FundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.InnerActivity.LoanTypeActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingActivity;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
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

import java.math.BigDecimal;

import standin.StandInData;

/** J39–J43: the other services menu, reached from the dashboard's "Other services". */
@RunWith(RobolectricTestRunner.class)
public class OnlineMobileBankingFragmentTest {

    /**
     * The member every test signs in as; its PIN and first account feed the sheets and the checks
     * on the data set.
     */
    private static final String MOBILE = "9841000001";
    private StandInData data;
    private ActivityController<MobileBankingActivity> controller;
    private MobileBankingActivity activity;

    @Before
    public void openOtherServices() {
        // server() puts the data set back to its start, so every test sees the same balances and
        // lists; data is read after that reset.
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // The permission is granted before the dashboard is built, so the dashboard starts with it
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        // the PIN sheet lists the access codes that the dashboard keeps
        StandIn.idleUntil(() -> dashboard.getSharedPreferences("MyPrefs", 0).contains("accessCodeKey"));
        dashboard.findViewById(R.id.other_services_btn).performClick();
        // The click only records the intent; the activity is built from that same intent so its
        // extras reach MobileBankingActivity.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MobileBankingActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the last test can pause, stop and destroy the screen mid-call.
        controller = Robolectric.buildActivity(MobileBankingActivity.class, next).setup();
        activity = controller.get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // A condition that is already true still idles the main looper once, so work posted by the
        // click runs before the caller checks anything.
        StandIn.idleUntil(() -> true);
    }

    private View sheet(String tag) {
        // Sheets are added by a fragment transaction, so the tag is found only after the looper
        // runs; requireView throws if the sheet has no view yet.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Confirms the PIN sheet with the first access code and the user's PIN. */
    private void enterPin() {
        View pinSheet = sheet("mobile_banking");
        // Order matters: continue first, which passes the first access code, then the PIN, then
        // confirm.
        pinSheet.findViewById(R.id.btn_continue).performClick();
        ((EditText) pinSheet.findViewById(R.id.pin_dialog_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_dialog_confirm_btn).performClick();
    }

    private String nextScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call reports only a screen
        // started since the last one; null means none.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The message of the answer dialog, once it shows. */
    private String answer() {
        // Only a showing AlertDialog with a message view counts, so an earlier dismissed dialog or
        // a custom one is not read.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String toast() {
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast().toString();
        // Reset so the next call waits for a new toast instead of returning this text again.
        ShadowToast.reset();
        return text;
    }

    @Test
    public void chequeStopNeedsTheChequeNumberAndStopsItOnce() {
        String account = data.user(MOBILE).accounts.get(0).number;
        tap(R.id.fragment_online_mobile_banking_cheque_stop_img);
        AlertDialog chequeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        chequeDialog.findViewById(R.id.dialog_pin_validation_okay_button).performClick();
        // An empty cheque number is turned down before the PIN sheet, and the same dialog stays
        // usable, so it is filled in next.
        assertEquals("Please fill all fields", toast());

        ((EditText) chequeDialog.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text)).setText("100234");
        chequeDialog.findViewById(R.id.dialog_pin_validation_okay_button).performClick();
        enterPin();
        assertTrue(answer().contains("100234"));
        // Stopped cheques are kept per account number, here the member's first account.
        assertTrue(data.stoppedCheques.get(account).contains("100234"));

        // Dismissed so that the latest dialog after the next tap is the new cheque dialog and not
        // this answer.
        ShadowDialog.getLatestDialog().dismiss();
        tap(R.id.fragment_online_mobile_banking_cheque_stop_img);
        chequeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) chequeDialog.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text)).setText("100234");
        chequeDialog.findViewById(R.id.dialog_pin_validation_okay_button).performClick();
        enterPin();
        // The same number a second time gets a toast instead of an answer dialog.
        assertEquals("Cheque 100234 is already stopped", toast());
    }

    @Test
    public void chequeBookRequestIsRecorded() {
        tap(R.id.fragment_online_mobile_banking_cheque_req_img);
        enterPin();
        assertTrue(answer().startsWith("Cheque book requested"));
        // The request is recorded against the member's first account number.
        assertTrue(data.chequeBookRequests.contains(data.user(MOBILE).accounts.get(0).number));
    }

    @Test
    public void myAccountInfoOpensWithThePin() {
        tap(R.id.ll_My_AC_Info);
        View pinSheet = sheet("my_ac_info");
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();
        // An empty PIN gives a toast, and the tile is tapped again to reopen the sheet.
        assertEquals("Please fill all fields", toast());

        tap(R.id.ll_My_AC_Info);
        pinSheet = sheet("my_ac_info");
        ((EditText) pinSheet.findViewById(R.id.pin_only_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAcInfoActivity.class.getName(), next.getComponent().getClassName());
        // The PIN entered on the sheet travels to the account info screen as the "pin" extra.
        assertEquals(data.user(MOBILE).pin, next.getStringExtra("pin"));
    }

    @Test
    public void tilesOpenTheirScreensOnlyWhenOnline() {
        tap(R.id.fragment_online_mobile_banking_fund_transfer_img);
        // Each nextScreen call uses up its intent, so every assertion sees only the tile tapped
        // just before.
        assertEquals(FundTransfer2Activity.class.getName(), nextScreen());
        tap(R.id.fragment_online_mobile_banking_loan_enquiry_img);
        assertEquals(LoanTypeActivity.class.getName(), nextScreen());
        tap(R.id.ll_Centre_Meeting);
        assertEquals(CentreMeetingActivity.class.getName(), nextScreen());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check fails, so the tile starts nothing and
        // shows the no-connection toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.ll_Centre_Meeting);
        assertEquals(null, nextScreen());
        assertEquals("Sorry, No Internet Connection", toast());

        tap(R.id.iv_back_mobileBanking);
        // The back arrow finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fundTransferMovesTheMoneyBetweenAccounts() {
        StandInData.Account from = data.user(MOBILE).accounts.get(0);
        StandInData.Account to = data.user("9851000002").accounts.get(0);
        // The balances are read again from the same account objects after the transfer; the sender
        // must lose exactly 1000 and the receiver gain 1000.
        BigDecimal fromBefore = from.balance;
        BigDecimal toBefore = to.balance;
        tap(R.id.fragment_online_mobile_banking_fund_transfer_img);
        // The menu is the activity's first fragment.
        OnlineMobileBankingFragment menu = (OnlineMobileBankingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // the transfer dialog has no caller in the app; the fund transfer tile chose its type
        menu.openFundTransferAlertDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        // With every field empty, the amount error comes first; with an amount and a description
        // but no account number, the test expects the description error.
        assertEquals(activity.getString(R.string.amount_error), StandIn.latestToast());
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_amount_edit_text)).setText("1000");
        ((EditText) dialog.findViewById(R.id.et_FT_description)).setText("Rent");
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        assertEquals(activity.getString(R.string.description_error), StandIn.latestToast());

        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_account_number_edit_text)).setText(to.number);
        ((EditText) dialog.findViewById(R.id.et_FT_description)).setText("Rent share");
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        enterPin();
        // The balances are read only after a toast containing "transferred" shows.
        StandIn.idleUntil(() -> String.valueOf(StandIn.latestToast()).contains("transferred"));
        assertEquals(fromBefore.subtract(new BigDecimal("1000")), from.balance);
        assertEquals(toBefore.add(new BigDecimal("1000")), to.balance);
        // The receiver's newest transaction carries the description entered.
        assertTrue(to.transactions.get(to.transactions.size() - 1).description.contains("Rent share"));
    }

    @Test
    public void fundTransferAnsweredWithAnErrorStatusOrAfterTheUserLeftEndsTheSpinner() {
        // The next call to the fund transfer endpoint is answered with status 500.
        StandIn.server().failNext("https://banking-server.example/mobilebanking/api/v2/fundTransfer", 500);
        tap(R.id.fragment_online_mobile_banking_fund_transfer_img);
        OnlineMobileBankingFragment menu = (OnlineMobileBankingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        menu.openFundTransferAlertDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_amount_edit_text)).setText("1000");
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_account_number_edit_text)).setText(data.user("9851000002").accounts.get(0).number);
        ((EditText) dialog.findViewById(R.id.et_FT_description)).setText("Rent share");
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        enterPin();
        StandIn.idleUntil(() -> "Server/Network Issue".equals(StandIn.latestToast()));
        // The error status ends in the network toast, and the progress dialog is hidden.
        assertFalse(menu.mProgressDialog.isShowing());

        // the user leaves the screen before the next transfer's answer comes
        ShadowToast.reset();
        menu.openFundTransferAlertDialog();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_amount_edit_text)).setText("1000");
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_account_number_edit_text)).setText(data.user("9851000002").accounts.get(0).number);
        ((EditText) dialog.findViewById(R.id.et_FT_description)).setText("Rent share");
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        // The PIN is entered and the screen destroyed while this thread holds data's monitor; any
        // code that waits on that monitor waits until the screen is gone.
        synchronized (data) {
            enterPin();
            controller.pause().stop().destroy();
        }
        // settle waits until calls have stopped and their callbacks have run; after that, neither
        // a toast nor a showing spinner may remain.
        StandIn.settle();
        assertNull(StandIn.latestToast());
        assertFalse(menu.mProgressDialog.isShowing());
    }
}
