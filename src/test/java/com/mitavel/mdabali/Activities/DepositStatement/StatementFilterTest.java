/*
 * Tests the statement filter sheet, tagged "statement_filter", for deposit and loan statements
 * under Robolectric. Each test signs in the test user and grants READ_PHONE_STATE. It then reaches
 * a statement screen, either through the dashboard and a PIN sheet or by building
 * LoanStatementActivity from an intent. The helpers wait for the sheet before each lookup, read
 * and clear the latest toast, and count list entries only after the sheet has closed. Calls must
 * therefore run in the order sheet, edit, apply, read.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.LoanStatementActivity;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementData;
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

import java.util.ArrayList;

import standin.StandInData;

/** J44: the statement filter sheet, for a deposit statement from the dashboard and for a loan statement. */
@RunWith(RobolectricTestRunner.class)
public class StatementFilterTest {

    private static final String MOBILE = "9841000001";
    private StandInData data;
    private AppCompatActivity activity;

    @Before
    public void signIn() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // The permission is granted before any activity is built, so screens that check it find
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private View sheet() {
        // Waits for the sheet on every call, so a field lookup never runs ahead of the transaction
        // that shows the fragment.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("statement_filter") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("statement_filter")).requireView();
    }

    private EditText field(int id) {
        return sheet().findViewById(id);
    }

    private void apply() {
        sheet().findViewById(R.id.btn_dStatement_submit).performClick();
    }

    private String toast() {
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast().toString();
        // Clearing the toast makes the next toast() wait for a new message instead of returning
        // this one again.
        ShadowToast.reset();
        return text;
    }

    /** The entries shown once the sheet has closed. */
    private int shownEntries() {
        // Counting only after the sheet is gone reads the list as filtered, not as it was before
        // apply.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("statement_filter") == null);
        return ((ListView) activity.findViewById(R.id.statement_lv)).getAdapter().getCount();
    }

    @Test
    public void depositStatementChecksItsDatesAndShowsTheAccountsEntries() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        StandIn.idleUntil(() -> dashboard.getSharedPreferences("MyPrefs", 0).contains("accNumKey"));
        // Pressed only after the dashboard has stored accNumKey in MyPrefs; the next line picks
        // the first entry of the account chooser.
        dashboard.findViewById(R.id.deposit_statement_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StandIn.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("deposit_statement") != null);
        View pinSheet = ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("deposit_statement")).requireView();
        ((EditText) pinSheet.findViewById(R.id.pin_only_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();
        // The PIN confirm must start DepositStatementActivity, and that intent builds the activity
        // under test.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        activity = Robolectric.buildActivity(DepositStatementActivity.class, next).setup().get();

        // The to-date field is pre-filled with today in YYYY/MM/DD form, which the substring and
        // split calls below rely on.
        String today = field(R.id.et_dStatement_toDate).getText().toString();
        field(R.id.et_dStatement_fromDate).setText("");
        apply();
        assertEquals("Please fill all fields", toast());
        // With today as YYYY/MM/DD, from becomes YYYY/MM/01 and to becomes YYYY/01/01, so from
        // falls after to whenever the month is past 01.
        field(R.id.et_dStatement_fromDate).setText(today.substring(0, 8) + "01");
        field(R.id.et_dStatement_toDate).setText(today.substring(0, 5) + "01/01");
        apply();
        StandIn.idleUntil(() -> StandIn.latestToast() != null);
        // Reads StandIn.latestToast directly, without the reset that toast() does.
        assertEquals("From date must not be after to date", StandIn.latestToast());
        field(R.id.et_dStatement_toDate).setText(today);

        // the picker opens at today's date; a year back is the same month and day
        field(R.id.et_dStatement_fromDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Spinner year = picker.findViewById(R.id.sp_year);
        year.setSelection(year.getSelectedItemPosition() - 1);
        StandIn.idleUntil(() -> true);
        picker.findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
        String[] parts = today.split("/");
        // Example: YYYY/MM/07 gives (YYYY-1)/MM/7, because the day goes through parseInt and loses
        // its leading zero while the month stays as text.
        assertEquals((Integer.parseInt(parts[0]) - 1) + "/" + parts[1] + "/" + Integer.parseInt(parts[2]),
                field(R.id.et_dStatement_fromDate).getText().toString());
        apply();
        // With a one-year range ending today, every transaction of the first account must be
        // listed.
        assertEquals(data.user(MOBILE).accounts.get(0).transactions.size(), shownEntries());
    }

    @Test
    public void loanStatementNeedsABalanceType() {
        // A loan list holding only an account number from the server data is enough for the
        // screen's account spinner.
        ArrayList<LoanStatementData> loans = new Gson().fromJson("[{\"accountNumber\":\"" + data.loans.get(MOBILE).get(0).number + "\"}]",
                new TypeToken<ArrayList<LoanStatementData>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanStatementActivity.class)
                .putExtra("pin", data.user(MOBILE).pin).putExtra("account_list", loans);
        activity = Robolectric.buildActivity(LoanStatementActivity.class, intent).setup().get();

        String today = field(R.id.et_dStatement_toDate).getText().toString();
        // From is today minus one year: the four-digit year is decremented and the rest is kept.
        field(R.id.et_dStatement_fromDate).setText((Integer.parseInt(today.substring(0, 4)) - 1) + today.substring(4));
        apply();
        // No balance-type chip is checked yet, so apply is refused with this toast.
        assertEquals("Please select balance type", toast());
        ((com.google.android.material.chip.ChipGroup) sheet().findViewById(R.id.chipGroup)).check(R.id.chip_interest);
        apply();
        // interest charged, repaid and charged again
        assertEquals(3, shownEntries());
    }

    @Test
    public void loanStatementSheetIsShownAnewWhenTheScreenTurns() {
        String number = data.loans.get(MOBILE).get(0).number;
        ArrayList<LoanStatementData> loans = new Gson().fromJson("[{\"accountNumber\":\"" + number + "\"}]",
                new TypeToken<ArrayList<LoanStatementData>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanStatementActivity.class)
                .putExtra("pin", data.user(MOBILE).pin).putExtra("account_list", loans);
        ActivityController<LoanStatementActivity> controller = Robolectric.buildActivity(LoanStatementActivity.class, intent).setup();
        activity = controller.get();
        sheet();

        // recreate rebuilds the activity as a rotation would; the new instance is read back from
        // the controller.
        controller.recreate();
        activity = controller.get();
        // Exactly one filter sheet must exist after recreation, not a restored copy plus a new
        // one.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DepositStatementBottomSheetDialogFragment).count() == 1);
        // The restored sheet keeps the loan's account number selected.
        assertEquals(number, ((Spinner) sheet().findViewById(R.id.spinner_AcNo)).getSelectedItem());
    }
}
