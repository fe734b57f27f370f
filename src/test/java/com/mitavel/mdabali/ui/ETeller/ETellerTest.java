/*
 * Exercises the e-Teller screens behind the dashboard's e-Teller tile, with most tests starting
 * from fromChooser, which builds the dashboard, taps the third tile, presses a chooser button and
 * builds the activity that button starts. The branch-request tests feed a branch QR string to the
 * scanner, attach documents through the gallery-and-crop path, and submit amounts. The
 * payment-request tests fill the form and read the stored-code list, and the history tests read
 * rows from lists. Results are read from the code dialog, toasts, field errors and the requests
 * recorded in StandInData. signIn runs before each test, so every helper can rely on the signed-in
 * user and granted permissions.
 */
package com.mitavel.mdabali.ui.ETeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.ETellerBottomSheet.ETellerChooserBottomSheet;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.ViewModel.StoreCodeViewModel;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import standin.StandInData;

/** J56-J60: e-Teller codes, reached from the dashboard's e-Teller tile. */
@RunWith(RobolectricTestRunner.class)
public class ETellerTest {

    static final String MOBILE = "9841000001";
    /**
     * JSON handed to the scanner as a QR payload; branch_id BR01 is what a submitted request must
     * carry, and branch_name is what the request screen shows.
     */
    static final String BRANCH_QR = "{\"branch_id\":\"BR01\",\"branch_name\":\"Pokhara Branch\",\"branch_address\":\"Lakeside, Pokhara\",\"cooperative_id\":\"100\"}";
    /**
     * Server data for the current test, taken again in signIn before each test.
     */
    private StandInData data;

    @Before
    public void signIn() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // Phone state, camera and storage permissions are granted up front so the screens can
        // proceed without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Dashboard, e-Teller tile, then the chooser's button; returns the screen it starts. */
    static <T extends Activity> T fromChooser(int button, Class<T> screen) {
        // Builds the dashboard directly, relying on the sign-in done in signIn.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.dashboard_rv);
        // the dashboard keeps the user's accounts, which the account picker lists
        StandIn.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2
                && dashboard.getSharedPreferences("MyPrefs", 0).contains("accNumKey"));
        // Laying out the grid creates the tile views; child 2, the third tile, is the e-Teller
        // tile these tests tap.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(2).findViewById(R.id.button).performClick();
        // The button id picks the route: scan_qr_btn leads to the scanner and payment_request_btn
        // to the payment request form in these tests.
        StandIn.fragment(dashboard, ETellerChooserBottomSheet.class).requireView().findViewById(button).performClick();
        // Building with the started intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The branch request screen, as the scanner opens it on reading the branch's QR. */
    private ETellerActivity branchRequest() {
        ETellerScannerActivity scanner = fromChooser(R.id.scan_qr_btn, ETellerScannerActivity.class);
        // Hands the branch QR straight to the scanner's result handler, so no camera is involved.
        scanner.handleResult(new Result(BRANCH_QR, null, null, BarcodeFormat.QR_CODE));
        ETellerActivity screen = Robolectric.buildActivity(ETellerActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        // Waits until the good balance is filled in, which marks the branch setup as loaded.
        StandIn.idleUntil(() -> ((TextView) screen.findViewById(R.id.good_balance_tv)).length() > 0);
        return screen;
    }

    /**
     * Types the PIN into the PIN-only sheet the activity shows after a submit and confirms it.
     */
    static void enterPin(Activity activity, String pin) {
        View sheet = StandIn.fragment((androidx.fragment.app.FragmentActivity) activity, PinOnlyFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.pin_only_code_et)).setText(pin);
        sheet.findViewById(R.id.pin_only_confirm_btn).performClick();
    }

    /** The text of the code dialog the screen shows once the server gave a payment code. */
    static String codeDialog() {
        // Waits for a dialog that contains the code view, since the latest dialog may be another
        // one, such as a progress dialog, that lacks it.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.e_teller_code_tv) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.e_teller_code_tv)).getText().toString();
    }

    /** Picks a picture from the gallery for the document dialog and crops it, as the user would. */
    private void attachDocument(ETellerActivity screen) throws Exception {
        Dialog upload = documentDialog(screen);
        pickPicture(screen, upload, true);
        // The picked and cropped picture is shown in the dialog before upload is pressed.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.uploaded_image).getVisibility());
        upload.findViewById(R.id.upload_btn).performClick();
    }

    /** Opens the document dialog and enters the document's number. */
    private static Dialog documentDialog(ETellerActivity screen) {
        // Clicking the upload area opens the document dialog, which is then the latest dialog.
        screen.findViewById(R.id.upload_layout).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        ((EditText) upload.findViewById(R.id.document_no_edt)).setText("27-01-75-01234");
        return upload;
    }

    /** Chooses the gallery in the document dialog, picks a picture there and crops it; the compressed copy is kept if it can be written. */
    private static void pickPicture(ETellerActivity screen, Dialog upload, boolean writable) throws Exception {
        // Inside the dialog the same id names the picture area, which asks for a picture source.
        upload.findViewById(R.id.upload_layout).performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the gallery choice; the intent checked next must be a pick action.
        choices.performItemClick(null, 1, 1);

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 600x400 PNG file is written so the cropper has an image to decode.
        File picture = File.createTempFile("citizenship", ".png");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Returns the picked file to the screen, which then starts the cropper for it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop screen is built from the intent the screen started; button1 confirms the crop
        // and sets its result.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        // The target name comes from the cropper's result path, and mkdirs must succeed for the
        // unwritable case to be set up at all.
        if (!writable) {
            // a folder stands where the compressed copy would be written
            String name = new File(shadowOf(cropper).getResultIntent().getData().getPath()).getName();
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).mkdirs());
        }
        // The crop result is delivered back with the cropper's own result code and intent.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void withdrawRequestWithADocumentGetsAPaymentCode() throws Exception {
        ETellerActivity screen = branchRequest();
        assertEquals("Pokhara Branch", ((TextView) screen.findViewById(R.id.branch_name)).getText().toString());
        // The good balance reads 25000.00, the starting balance the other amounts in these tests
        // count from.
        assertEquals("Your good balance is Rs. 25000.00", ((TextView) screen.findViewById(R.id.good_balance_tv)).getText().toString());
        attachDocument(screen);
        // One document row after one upload.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.image_list_rv)).getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.amount_edt)).setText("1500.00");
        // Submitting asks for the PIN; the request reaches the server only after the PIN is
        // confirmed.
        screen.findViewById(R.id.e_teller_submit_btn).performClick();
        enterPin(screen, data.user(MOBILE).pin);
        String dialog = codeDialog();
        // The last recorded request is the one just made.
        StandInData.ETellerRequest request = data.etellerRequests.get(data.etellerRequests.size() - 1);
        assertEquals("Your payment code is " + request.code, dialog);
        assertEquals("Withdraw", request.type);
        assertEquals("BR01", request.branch);
        assertEquals(new BigDecimal("1500.00"), request.amount);
        assertEquals(1, request.files.size());
        // The one uploaded file's recorded value is above zero.
        assertTrue(request.files.values().iterator().next() > 0);
    }

    @Test
    public void emptyZeroAndOverBalanceAmountsAreRefused() {
        ETellerActivity screen = branchRequest();
        EditText amount = screen.findViewById(R.id.amount_edt);
        View submit = screen.findViewById(R.id.e_teller_submit_btn);
        // An empty amount sets the enter_amount error on the field.
        submit.performClick();
        assertEquals(screen.getString(R.string.enter_amount), amount.getError().toString());
        // 0.00 gets amount_error.
        amount.setText("0.00");
        submit.performClick();
        assertEquals(screen.getString(R.string.amount_error), amount.getError().toString());
        // The error is cleared so the next check proves that "." sets amount_error again rather
        // than leaving the old one in place.
        amount.setError(null);
        amount.setText(".");
        submit.performClick();
        assertEquals(screen.getString(R.string.amount_error), amount.getError().toString());
        // 25000.01 is one cent above the good balance of 25000.00 and is refused with a toast
        // instead of a field error.
        amount.setText("25000.01");
        submit.performClick();
        assertEquals("Amount should not be more than good balance", StandIn.latestToast());
        // No fragment was added, so no PIN sheet opened for any refused amount.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Types the text into the field and leaves it. */
    private static String leave(EditText field, String text) {
        // Focus in, then out, so the screen's focus-loss handling runs; the returned text is what
        // the field holds afterwards.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        return field.getText().toString();
    }

    @Test
    public void aLeftAmountKeepsItsCentsAndALonePointIsZero() {
        EditText amount = branchRequest().findViewById(R.id.amount_edt);
        // Two decimals are kept as typed, with no grouping commas, even for eight integer digits.
        assertEquals("12345678.91", leave(amount, "12345678.91"));
        // A lone point becomes 0.00.
        assertEquals("0.00", leave(amount, "."));
    }

    @Test
    public void aDocumentNeedsItsOwnPicture() throws Exception {
        ETellerActivity screen = branchRequest();
        attachDocument(screen);
        // Opening the dialog again and uploading without choosing a picture is refused, so the
        // first document's picture is not reused.
        documentDialog(screen).findViewById(R.id.upload_btn).performClick();
        assertEquals(screen.getString(R.string.lbl_tap_to_choose_image), StandIn.latestToast());
        // Still only the first document.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.image_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPictureThatCannotBeKeptIsNotShownAsPicked() throws Exception {
        ETellerActivity screen = branchRequest();
        Dialog upload = documentDialog(screen);
        pickPicture(screen, upload, false);
        // Because the compressed copy could not be written, the picture stays hidden.
        assertEquals(View.GONE, upload.findViewById(R.id.uploaded_image).getVisibility());
        upload.findViewById(R.id.upload_btn).performClick();
        assertEquals(screen.getString(R.string.lbl_tap_to_choose_image), StandIn.latestToast());
        // Nothing was added to the document list.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.image_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheBranchSetupUploadAndDepositDoNotCrash() {
        // The branch setup request fails with status 500, set before the scanner is even opened.
        StandIn.server().failNext("http://203.0.113.10:29111/api/eteller/SetupData", 500);
        ETellerScannerActivity scanner = fromChooser(R.id.scan_qr_btn, ETellerScannerActivity.class);
        scanner.handleResult(new Result(BRANCH_QR, null, null, BarcodeFormat.QR_CODE));
        ETellerActivity screen = Robolectric.buildActivity(ETellerActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        // The failure is reported by a toast; settle then lets pending work finish before the
        // screen is used.
        StandIn.idleUntil(() -> "Server/Network Issue".equals(StandIn.latestToast()));
        StandIn.settle();

        screen.findViewById(R.id.upload_layout).performClick();
        // Without the setup, the upload area opens no dialog with a document number field.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.document_no_edt));
        // Switching to deposit and submitting must still reach the PIN sheet; the fragment lookup
        // on the last line is the check, with no assertion.
        screen.findViewById(R.id.deposit_chip).performClick();
        ((EditText) screen.findViewById(R.id.amount_edt)).setText("1500.00");
        screen.findViewById(R.id.e_teller_submit_btn).performClick();
        StandIn.fragment(screen, PinOnlyFragment.class);
    }

    @Test
    public void aLeftPaymentRequestAmountKeepsItsCentsAndALonePointIsZero() {
        ETellerPaymentRequestActivity screen = fromChooser(R.id.payment_request_btn, ETellerPaymentRequestActivity.class);
        EditText amount = screen.findViewById(R.id.amount_edt);
        assertEquals("12345678.91", leave(amount, "12345678.91"));
        assertEquals("0.00", leave(amount, "."));
    }

    /** The texts of the view with the id in each row the list shows. */
    static List<String> shown(RecyclerView list, int textId) {
        // Lays the list out 4000 high so every row expected in these tests gets a view; rows
        // beyond that height would be missed.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        // Reads the text of textId from each laid-out child, in order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The texts once the list holds the count of rows. */
    static List<String> rows(RecyclerView list, int count, int textId) {
        // Waits for the adapter count first, since rows arrive after a load; the texts still come
        // from the child views.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == count);
        return shown(list, textId);
    }

    @Test
    public void historyShowsTheLastWeeksBranchRequestsAndFiltersByDate() {
        ETellerScannerActivity scanner = fromChooser(R.id.scan_qr_btn, ETellerScannerActivity.class);
        scanner.findViewById(R.id.e_teller_history_btn).performClick();
        ETellerHistoryActivity history = Robolectric.buildActivity(ETellerHistoryActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.e_teller_rv);
        // By default only one code falls in the recent range.
        assertEquals(Arrays.asList("40012345"), rows(list, 1, R.id.payment_code));

        ((EditText) history.findViewById(R.id.from_date_edt)).setText(LocalDate.now().minusDays(30).toString());
        // With the from date set 30 days back in ISO form, filtering brings in a second code,
        // listed after the first and of type Deposit.
        history.findViewById(R.id.filter_btn).performClick();
        assertEquals(Arrays.asList("40012345", "40012346"), rows(list, 2, R.id.payment_code));
        assertEquals("Deposit", ((TextView) list.getChildAt(1).findViewById(R.id.tran_type)).getText().toString());
        // Back from history starts the scanner screen again.
        history.onBackPressed();
        assertEquals(ETellerScannerActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentRequestGetsACode() {
        ETellerPaymentRequestActivity screen = fromChooser(R.id.payment_request_btn, ETellerPaymentRequestActivity.class);
        // Clicking the account field opens the account number dialog; position 1 picks the second
        // listed account, whose number the request must carry.
        screen.findViewById(R.id.account_num_edt).performClick();
        ListView accounts = StandIn.fragment(screen, AccountNumberDialog.class).requireView().findViewById(R.id.account_number_lv);
        accounts.performItemClick(null, 1, 1);
        setText(screen, R.id.beneficiary_name_edt, "Gita Adhikari");
        setText(screen, R.id.beneficiary_mobile_num_edt, "9801777888");
        setText(screen, R.id.instruction_edt, "Bring your citizenship");
        setText(screen, R.id.expiry_days_edt, "5");
        setText(screen, R.id.amount_edt, "750.00");
        setText(screen, R.id.description_edt, "School fees");
        // Submitting with every field filled asks for the PIN.
        screen.findViewById(R.id.submit_btn).performClick();
        enterPin(screen, data.user(MOBILE).pin);

        String dialog = codeDialog();
        StandInData.ETellerRequest request = data.etellerRequests.get(data.etellerRequests.size() - 1);
        assertEquals("Your payment code is " + request.code, dialog);
        assertEquals("Payment", request.type);
        assertEquals("00102000102", request.accountNo);
        assertEquals("Gita Adhikari", request.beneficiaryName);
        // The typed 5 expiry days arrive as the request's valid days.
        assertEquals(5, request.validDays);

        // the code is kept on the phone with the branch codes
        screen.findViewById(R.id.payment_code_bottom_card).performClick();
        RecyclerView list = StandIn.fragment(screen, PaymentCodeBottomSheet.class).requireView().findViewById(R.id.payment_code_rv);
        StandIn.idleUntil(() -> shown(list, R.id.payment_code).contains(request.code));
        // The beneficiary text is read from the same row index as the code, tying the name to that
        // code.
        assertEquals("Gita Adhikari", shown(list, R.id.beneficiary_name).get(shown(list, R.id.payment_code).indexOf(request.code)));
    }

    private static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void paymentRequestRefusesEmptyFieldsAndAZeroAmount() {
        ETellerPaymentRequestActivity screen = fromChooser(R.id.payment_request_btn, ETellerPaymentRequestActivity.class);
        // A zero amount, with every other field left empty.
        setText(screen, R.id.amount_edt, "0");
        screen.findViewById(R.id.submit_btn).performClick();
        // Each required text field gets the same error, all from one submit.
        for (int id : new int[] {R.id.account_num_edt, R.id.beneficiary_name_edt, R.id.beneficiary_mobile_num_edt,
                R.id.instruction_edt, R.id.expiry_days_edt, R.id.description_edt}) {
            assertEquals("This field is required", ((EditText) screen.findViewById(id)).getError().toString());
        }
        // The amount gets amount_error rather than the required error, since it is filled, with
        // zero.
        assertEquals(screen.getString(R.string.amount_error), ((EditText) screen.findViewById(R.id.amount_edt)).getError().toString());
        // No PIN sheet was added.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void paymentRequestHistoryShowsTheBeneficiary() {
        ETellerPaymentRequestActivity screen = fromChooser(R.id.payment_request_btn, ETellerPaymentRequestActivity.class);
        screen.findViewById(R.id.history_icon).performClick();
        ETellerPaymentRequestHistoryActivity history = Robolectric.buildActivity(ETellerPaymentRequestHistoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.e_teller_payment_req_rv);
        // One payment request in history; its row shows the beneficiary's name with the mobile
        // number in brackets.
        assertEquals(Arrays.asList("40012347"), rows(list, 1, R.id.payment_code));
        assertEquals(Arrays.asList("Beneficiary: Maya Thapa (9841555666)"), rows(list, 1, R.id.tran_type));
    }

    @Test
    public void storedCodesAreCopiedAndAnExpiredOneIsDeleted() {
        ETellerPaymentRequestActivity screen = fromChooser(R.id.payment_request_btn, ETellerPaymentRequestActivity.class);
        // Expiry days are written as yyyy/MM/dd, the format the stored codes carry.
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Inserts go through the screen's own view model so the stored-code list sees them; the
        // three codes expire tomorrow, today and yesterday.
        StoreCodeViewModel codes = ViewModelProviders.of(screen).get(StoreCodeViewModel.class);
        codes.insertETellerCode(new ETellerCodeModel("51234567", "Ram Bahadur Thapa", MOBILE, "2026/12/11 10:00 AM",
                "1500.00", "00101000101", "1", day.format(tomorrow.getTime()), "Withdraw"));
        codes.insertETellerCode(new ETellerCodeModel("51234568", "Ram Bahadur Thapa", MOBILE, "2026/12/11 09:00 AM",
                "800.00", "00101000101", "1", day.format(new Date()), "Deposit"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        codes.insertETellerCode(new ETellerCodeModel("51234569", "Ram Bahadur Thapa", MOBILE, "2026/12/10 09:00 AM",
                "300.00", "00101000101", "1", day.format(yesterday.getTime()), "Deposit"));

        screen.findViewById(R.id.payment_code_bottom_card).performClick();
        RecyclerView list = StandIn.fragment(screen, PaymentCodeBottomSheet.class).requireView().findViewById(R.id.payment_code_rv);
        // the list shows the codes and deletes those whose expiry day has come or passed
        StandIn.idleUntil(() -> shown(list, R.id.payment_code).contains("51234567") && !shown(list, R.id.payment_code).contains("51234568")
                && !shown(list, R.id.payment_code).contains("51234569"));
        // The row is found by the position of the kept code among the laid-out rows.
        View row = list.getChildAt(shown(list, R.id.payment_code).indexOf("51234567"));
        // Tomorrow is one day away, giving "Expires in 1 days".
        assertEquals("Expires in 1 days", ((TextView) row.findViewById(R.id.expiry_date)).getText().toString());

        // The copy icon puts the code on the clipboard and confirms with a toast.
        row.findViewById(R.id.copy_icon).performClick();
        assertEquals("Code copied to clipboard", StandIn.latestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("51234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
