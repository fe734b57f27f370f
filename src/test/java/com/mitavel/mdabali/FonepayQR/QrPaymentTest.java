/*
 * Tests paying scanned QR codes, using Robolectric. Before each test the user is signed in and
 * phone-state and camera permissions are granted. The setup then waits for the dashboard's scan
 * item and opens QrScannerActivity from the intent it starts. Each test passes text to
 * handleResult as a scan and finds the payment sheet by its fragment tag. It then fills and
 * confirms the sheet, enters the PIN, and reads the success alert or a toast. Balances are read
 * live from the server's data, and the assertions imply the first account starts at 500.00. The
 * static helpers sheet, enterPin and alertMessage are visible to other tests.
 */
package com.mitavel.mdabali.FonepayQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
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

import java.math.BigDecimal;

import standin.StandInData;

/** J45 and J46: paying a scanned QR, reached from the dashboard's scan item. */
@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {

    private static final String MOBILE = "9801000003";
    /**
     * Holds the server's data for reading balances and the user's PIN after each call.
     */
    private StandInData data;
    /**
     * Kept so tests can recreate the scanner; scanner is reassigned after each recreate.
     */
    private ActivityController<QrScannerActivity> scannerController;
    private QrScannerActivity scanner;

    @Before
    public void openScanner() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // Granted before any screen is built, so permission checks made during creation already
        // see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = dashboard.getSharedPreferences("MyPrefs", 0);
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        // the scan item shows once the dashboard's features turn Fonepay on
        StandIn.idleUntil(() -> prefs.contains("accessCodeKey") && navigation.getMenu().findItem(R.id.navigation_scan).isVisible());
        dashboard.findViewById(R.id.navigation_scan).performClick();
        // The scanner is built from the intent the scan item started, so it gets what the
        // dashboard passes.
        scannerController = Robolectric.buildActivity(QrScannerActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        scanner = scannerController.get();
    }

    /** The camera reads a QR. */
    private void scan(String text) {
        // Raw bytes and result points are null; only the text and the QR format are supplied.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    static View sheet(FragmentActivity activity, String tag) {
        // Sheets are shown through fragment transactions that complete later, so the helper idles
        // until the tag is found. requireView throws if the dialog has no view yet.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Enters the PIN in the PIN sheet shown under the tag, for the first account. */
    public static void enterPin(FragmentActivity activity, String tag, String pin) {
        View pinSheet = sheet(activity, tag);
        // The clicks run in a fixed order: continue, then type the PIN, then confirm.
        pinSheet.findViewById(R.id.btn_continue).performClick();
        ((EditText) pinSheet.findViewById(R.id.pin_dialog_code_et)).setText(pin);
        pinSheet.findViewById(R.id.pin_dialog_confirm_btn).performClick();
    }

    /** The message of the alert the screen shows once a payment went through. */
    public static String alertMessage() {
        // It waits for a showing appcompat AlertDialog, so a progress dialog that is the latest at
        // that moment is not read instead.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        // android.R.id.message is the text view holding an AlertDialog's message.
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private BigDecimal balance() {
        // The balance is read fresh from the server's data each time, so it reflects calls already
        // made.
        return data.user(MOBILE).accounts.get(0).balance;
    }

    private static boolean progressShowing() {
        // All shown dialogs are searched, not just the latest, because other dialogs can open
        // after the progress dialog.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TransparentProgressDialog && d.isShowing());
    }

    @Test
    public void offlineQrAsksForAmountAndRemarksThenPays() {
        scan("000201010211FP-STORE-01");
        View dialog = sheet(scanner, "fonepay_qr_dialog");
        assertEquals("Himalayan Store", ((TextView) dialog.findViewById(R.id.fonepay_qr_merchant_name_edt)).getText().toString());
        // Confirming with both fields empty gives the toast and puts an error on the remarks
        // field.
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        assertEquals("Please fill all fields", StandIn.latestToast());
        assertEquals("This field is required", ((EditText) dialog.findViewById(R.id.fonepay_qr_remarks_edt)).getError().toString());

        ((EditText) dialog.findViewById(R.id.fonepay_qr_amount_edt)).setText("120");
        ((EditText) dialog.findViewById(R.id.fonepay_qr_remarks_edt)).setText("Groceries");
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        enterPin(scanner, "fonepay_qr", data.user(MOBILE).pin);
        assertEquals("Rs. 120.00 paid to Himalayan Store", alertMessage());
        // 500.00 minus 120 gives 380.00. BigDecimal.equals compares scale, so the expected value
        // needs two decimals.
        assertEquals(new BigDecimal("380.00"), balance());
    }

    @Test
    public void anErrorStatusFromTheQrCheckOrThePaymentIsShownAsAFailedCall() {
        // the first check and the first payment call fail
        StandIn.server().failNext("https://cooperative.example/mobilebanking/fonepay/api/v1/ay123opdmFsaWRhdGVPZmZsaW5lUVI=", 500);
        // Each call fails once with status 500. The first confirm fails at the check; the retry
        // passes the check and then fails at payment.
        StandIn.server().failNext("https://cooperative.example/mobilebanking/fonepay/api/v1/ay123opY29uZmlybVFSQ29kZVBheW1lbnQ=", 500);
        scan("000201010211FP-STORE-01");
        View dialog = sheet(scanner, "fonepay_qr_dialog");
        ((EditText) dialog.findViewById(R.id.fonepay_qr_amount_edt)).setText("120");
        ((EditText) dialog.findViewById(R.id.fonepay_qr_remarks_edt)).setText("Groceries");
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(scanner));
        // The progress dialog must be closed after a failed call.
        assertFalse(progressShowing());

        // The same sheet is reused for the retry, since it stays open after the failure.
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        enterPin(scanner, "fonepay_qr", data.user(MOBILE).pin);
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(scanner));
        assertFalse(progressShowing());
        // Neither failed call moved money, so the balance stays at 500.00.
        assertEquals(new BigDecimal("500.00"), balance());
    }

    @Test
    public void aQrCheckAnsweredAfterTheSheetClosedOpensNoPinSheet() {
        scan("000201010211FP-STORE-01");
        View dialog = sheet(scanner, "fonepay_qr_dialog");
        ((EditText) dialog.findViewById(R.id.fonepay_qr_amount_edt)).setText("120");
        ((EditText) dialog.findViewById(R.id.fonepay_qr_remarks_edt)).setText("Groceries");
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        ((DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("fonepay_qr_dialog")).dismiss();
        // Runs the dismissal at once, so the sheet is gone before the answer arrives.
        scanner.getSupportFragmentManager().executePendingTransactions();
        // the answer closes the progress dialog
        StandIn.idleUntil(() -> !progressShowing());
        // The answer must not open the PIN sheet for a closed payment sheet.
        assertNull(scanner.getSupportFragmentManager().findFragmentByTag("fonepay_qr"));
    }

    @Test
    public void onlineQrShowsItsAmountAndAWrongPinIsRefused() {
        scan("000201010212FP-CAFE-02");
        View dialog = sheet(scanner, "fonepay_qr_dialog");
        // This QR carries its own amount, so the online card shows it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fonepay_qr_online_cv).getVisibility());
        assertEquals("350.00", ((TextView) dialog.findViewById(R.id.fonepay_qr_amount_tv)).getText().toString());

        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        // "99999" is taken as a PIN that differs from the user's.
        enterPin(scanner, "fonepay_qr", "99999");
        assertEquals("Invalid PIN", StandIn.nextScreenOrToast(scanner));
        // After the refusal the sheet stays open, so confirming again asks for the PIN again.
        dialog.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        enterPin(scanner, "fonepay_qr", data.user(MOBILE).pin);
        assertEquals("Rs. 350.00 paid to Everest Cafe", alertMessage());
        // 500.00 minus 350 gives 150.00.
        assertEquals(new BigDecimal("150.00"), balance());
    }

    @Test
    public void unknownQrIsRefused() {
        scan("000201010211FP-NOBODY");
        assertEquals("Invalid QR code", StandIn.nextScreenOrToast(scanner));
    }

    @Test
    public void cashlessMerchantIsPaidTheAmountEntered() {
        // JSON text takes the cashless path, which uses the tags "qr_payment" and
        // "cashless_payment".
        scan("{\"merchant_name\":\"Gurung Kirana Pasal\",\"address\":\"Lakeside, Pokhara\",\"account_no\":\"00109000901\"}");
        View dialog = sheet(scanner, "qr_payment");
        assertEquals("Lakeside, Pokhara", ((TextView) dialog.findViewById(R.id.address)).getText().toString());
        assertEquals("00109000901", ((TextView) dialog.findViewById(R.id.account_no)).getText().toString());
        dialog.findViewById(R.id.btn_Qrpay).performClick();
        assertEquals("Please fill all fields", StandIn.nextScreenOrToast(scanner));
        ((EditText) dialog.findViewById(R.id.qr_amount_edt)).setText("0");
        ((EditText) dialog.findViewById(R.id.qr_description_edt)).setText("Rice");
        dialog.findViewById(R.id.btn_Qrpay).performClick();
        // "0" passes the empty-field check but fails the amount check.
        assertEquals("Amount should be greater than 0", StandIn.nextScreenOrToast(scanner));

        ((EditText) dialog.findViewById(R.id.qr_amount_edt)).setText("200");
        dialog.findViewById(R.id.btn_Qrpay).performClick();
        enterPin(scanner, "cashless_payment", data.user(MOBILE).pin);
        assertEquals("Rs. 200.00 paid to Gurung Kirana Pasal", alertMessage());
        // 500.00 minus 200 gives 300.00.
        assertEquals(new BigDecimal("300.00"), balance());
    }

    @Test
    public void paymentSheetsCloseWhenTheScannerIsRecreated() {
        scan("{\"merchant_name\":\"Gurung Kirana Pasal\",\"address\":\"Lakeside, Pokhara\",\"account_no\":\"00109000901\"}");
        sheet(scanner, "qr_payment");
        // recreate destroys the scanner and builds a new instance, so the field must be read again
        // from the controller.
        scannerController.recreate();
        scanner = scannerController.get();
        // The new instance must not bring back the open sheet.
        StandIn.idleUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("qr_payment") == null);

        // The second scan runs on the recreated scanner, showing that it still handles results.
        scan("000201010211FP-STORE-01");
        sheet(scanner, "fonepay_qr_dialog");
        scannerController.recreate();
        scanner = scannerController.get();
        StandIn.idleUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("fonepay_qr_dialog") == null);
    }

    @Test
    public void cancellingTheCashlessSheetClosesTheScanner() {
        scan("{\"merchant_name\":\"Gurung Kirana Pasal\",\"address\":\"Lakeside, Pokhara\",\"account_no\":\"00109000901\"}");
        sheet(scanner, "qr_payment").findViewById(R.id.btn_QrCancel).performClick();
        // Cancelling the cashless sheet finishes the scanner itself, not just the sheet.
        assertTrue(scanner.isFinishing());
    }
}
