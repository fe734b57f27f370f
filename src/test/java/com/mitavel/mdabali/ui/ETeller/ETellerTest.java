package com.mitavel.mdabali.ui.ETeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.ETellerBottomSheet.ETellerChooserBottomSheet;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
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

import javax.imageio.ImageIO;

import standin.StandInData;

/** J56-J60: e-Teller codes, reached from the dashboard's e-Teller tile. */
@RunWith(RobolectricTestRunner.class)
public class ETellerTest {

    static final String MOBILE = "9841000001";
    static final String BRANCH_QR = "{\"branch_id\":\"BR01\",\"branch_name\":\"Pokhara Branch\",\"branch_address\":\"Lakeside, Pokhara\",\"cooperative_id\":\"100\"}";
    private StandInData data;

    @Before
    public void signIn() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Dashboard, e-Teller tile, then the chooser's button; returns the screen it starts. */
    static <T extends Activity> T fromChooser(int button, Class<T> screen) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.dashboard_rv);
        StandIn.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(2).findViewById(R.id.button).performClick();
        StandIn.fragment(dashboard, ETellerChooserBottomSheet.class).requireView().findViewById(button).performClick();
        return Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The branch request screen, as the scanner opens it on reading the branch's QR. */
    private ETellerActivity branchRequest() {
        ETellerScannerActivity scanner = fromChooser(R.id.scan_qr_btn, ETellerScannerActivity.class);
        scanner.handleResult(new Result(BRANCH_QR, null, null, BarcodeFormat.QR_CODE));
        ETellerActivity screen = Robolectric.buildActivity(ETellerActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        StandIn.idleUntil(() -> ((TextView) screen.findViewById(R.id.good_balance_tv)).length() > 0);
        return screen;
    }

    static void enterPin(Activity activity, String pin) {
        View sheet = StandIn.fragment((androidx.fragment.app.FragmentActivity) activity, PinOnlyFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.pin_only_code_et)).setText(pin);
        sheet.findViewById(R.id.pin_only_confirm_btn).performClick();
    }

    /** The text of the code dialog the screen shows once the server gave a payment code. */
    static String codeDialog() {
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.e_teller_code_tv) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.e_teller_code_tv)).getText().toString();
    }

    /** Picks a picture from the gallery for the document dialog and crops it, as the user would. */
    private void attachDocument(ETellerActivity screen) throws Exception {
        screen.findViewById(R.id.upload_layout).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        ((EditText) upload.findViewById(R.id.document_no_edt)).setText("27-01-75-01234");
        upload.findViewById(R.id.upload_layout).performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("citizenship", ".png");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(screen).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.uploaded_image).getVisibility());
        upload.findViewById(R.id.upload_btn).performClick();
    }

    @Test
    public void withdrawRequestWithADocumentGetsAPaymentCode() throws Exception {
        ETellerActivity screen = branchRequest();
        assertEquals("Pokhara Branch", ((TextView) screen.findViewById(R.id.branch_name)).getText().toString());
        assertEquals("Your good balance is Rs. 25000.00", ((TextView) screen.findViewById(R.id.good_balance_tv)).getText().toString());
        attachDocument(screen);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.image_list_rv)).getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.amount_edt)).setText("1500.00");
        screen.findViewById(R.id.e_teller_submit_btn).performClick();
        enterPin(screen, data.user(MOBILE).pin);
        String dialog = codeDialog();
        StandInData.ETellerRequest request = data.etellerRequests.get(0);
        assertEquals("Your payment code is " + request.code, dialog);
        assertEquals("Withdraw", request.type);
        assertEquals("BR01", request.branch);
        assertEquals(new BigDecimal("1500.00"), request.amount);
        assertEquals(1, request.files.size());
        assertTrue(request.files.values().iterator().next() > 0);
    }

    @Test
    public void emptyZeroAndOverBalanceAmountsAreRefused() {
        ETellerActivity screen = branchRequest();
        EditText amount = screen.findViewById(R.id.amount_edt);
        View submit = screen.findViewById(R.id.e_teller_submit_btn);
        submit.performClick();
        assertEquals(screen.getString(R.string.enter_amount), amount.getError().toString());
        amount.setText("0.00");
        submit.performClick();
        assertEquals(screen.getString(R.string.amount_error), amount.getError().toString());
        amount.setText("25000.01");
        submit.performClick();
        assertEquals("Amount should not be more than good balance", StandIn.latestToast());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }
}
