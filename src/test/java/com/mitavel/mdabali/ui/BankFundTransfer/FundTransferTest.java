/*
 * Drives the dashboard's fund-transfer tile through Robolectric, following either the
 * bank-transfer sheet or the bank-to-cooperative screen. Each test opens the tile with
 * StandIn.tapDashboardTile, types into the form, submits, and enters the PIN through
 * QrPaymentTest.enterPin. The outcome is read from the next screen or toast and from the account
 * balance held in the server's StandInData. The first test's second transfer depends on the
 * recipient saved by its first transfer, so its steps must run in the order written.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.TransactionHistory.TransactionsTabTest;

import com.mitavel.mdabali.FonepayQR.QrPaymentTest;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.FundTransferBottomSheet.FundTransferBottomSheet;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.ui.BankToCooperative.BankToCooperativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import standin.StandInData;

/** J61 and J62: the dashboard's fund-transfer tile, to a bank and from a bank to the cooperative. */
@RunWith(RobolectricTestRunner.class)
public class FundTransferTest {

    /**
     * The signed-in user's mobile number, also the key into the server data for that user's PIN
     * and accounts.
     */
    private static final String MOBILE = "9841000001";

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    /**
     * Clicks the bank-transfer button on the fund-transfer options sheet, then returns the root
     * view of the bank-transfer sheet that click shows, so the tile must already have been tapped.
     */
    private static View transferSheet(Dashboard_V2_Activity dashboard) {
        StandIn.fragment(dashboard, FundTransferBottomSheet.class).requireView().findViewById(R.id.bank_transfer_btn).performClick();
        return StandIn.fragment(dashboard, BankTransferBottomSheetDialogFragment.class).requireView();
    }

    @Test
    public void aSavedRecipientIsReused() {
        StandInData data = StandIn.server().data();
        // Index 0 is the tile these tests use for fund transfer; the returned dashboard holds the
        // options sheet that transferSheet reads.
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile(MOBILE, false, 0);
        // The account is read once and checked again after each transfer, so its balance reflects
        // the transfers made in between.
        StandInData.Account account = data.user(MOBILE).accounts.get(0);
        View sheet = transferSheet(dashboard);
        // Submitting the empty form must be refused with a toast before any PIN is asked.
        sheet.findViewById(R.id.bank_transfer_submit_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so later reads only see toasts raised after this point.
        ShadowToast.reset();
        type(sheet, R.id.bank_name_edt, "Nabil Bank");
        type(sheet, R.id.receiver_name_edt, "Gita Rai");
        type(sheet, R.id.receiver_account_edt, "0100123456");
        // 30000 exceeds the starting balance of 25000.00 that the later checks imply (25000 - 1000
        // = 24000), so the answer is an insufficient-balance message.
        type(sheet, R.id.transfer_amount_edt, "30000");
        sheet.findViewById(R.id.bank_transfer_submit_btn).performClick();
        QrPaymentTest.enterPin(dashboard, "bank_transfer", data.user(MOBILE).pin);
        assertEquals("Insufficient balance", StandIn.nextScreenOrToast(dashboard));

        // Only the amount changes; the sheet keeps the bank, name and account typed earlier, and
        // 25000.00 - 1000 leaves 24000.00 with no fee taken.
        type(sheet, R.id.transfer_amount_edt, "1000");
        sheet.findViewById(R.id.bank_transfer_submit_btn).performClick();
        QrPaymentTest.enterPin(dashboard, "bank_transfer", data.user(MOBILE).pin);
        assertEquals("Rs. 1,000.00 transferred to Gita Rai, 0100123456", StandIn.nextScreenOrToast(dashboard));
        assertEquals(new BigDecimal("24000.00"), account.balance);

        // the next transfer starts from the saved recipient
        StandIn.idleUntil(() -> dashboard.getSupportFragmentManager().getFragments().stream().noneMatch(BankTransferBottomSheetDialogFragment.class::isInstance));
        RecyclerView grid = dashboard.findViewById(R.id.dashboard_rv);
        grid.getChildAt(0).findViewById(R.id.button).performClick();
        View again = transferSheet(dashboard);
        RecyclerView recipients = again.findViewById(R.id.saved_recipients_rv);
        // Measuring and laying out the list creates its row views; without this, getChildAt(0) has
        // no row to return.
        recipients.measure(0, 0);
        recipients.layout(0, 0, 1000, 1000);
        // One recipient is expected even though two transfers were submitted to the same account.
        assertEquals(1, recipients.getAdapter().getItemCount());
        // Choosing the saved recipient fills the form, shown by the account field holding its
        // number.
        recipients.getChildAt(0).findViewById(R.id.btn_bankload_topUp).performClick();
        assertEquals("0100123456", ((TextView) again.findViewById(R.id.receiver_account_edt)).getText().toString());
        type(again, R.id.transfer_amount_edt, "500");
        again.findViewById(R.id.bank_transfer_submit_btn).performClick();
        QrPaymentTest.enterPin(dashboard, "bank_transfer", data.user(MOBILE).pin);
        assertEquals("Rs. 500.00 transferred to Gita Rai, 0100123456", StandIn.nextScreenOrToast(dashboard));
        // 24000.00 - 500 = 23500.00.
        assertEquals(new BigDecimal("23500.00"), account.balance);

        // both transfers are listed in the bank transfer tab
        StandIn.homeAnswered(dashboard);
        // Switches to the transactions tab of the bottom navigation; its pager is created
        // afterwards, hence the wait for it.
        dashboard.findViewById(R.id.navigation_transactions).performClick();
        StandIn.idleUntil(() -> dashboard.findViewById(R.id.view_pager_transactions) != null);
        ViewPager pager = dashboard.findViewById(R.id.view_pager_transactions);
        // Page index 1 is the bank transfer tab; getItem(1) gives its fragment, whose view exists
        // only once the pager has attached it.
        pager.setCurrentItem(1);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        StandIn.idleUntil(() -> page.getView() != null);
        String today = LocalDate.now().toString();
        // The newer transfer is listed first and both carry today's ISO date; only the start of
        // the listed entries is compared, so further entries may follow.
        assertTrue(TransactionsTabTest.entries(page, 5).startsWith("Nabil Bank Rs. 500.00 " + today + ", Nabil Bank Rs. 1,000.00 " + today));
    }

    @Test
    public void aBankFoundByNameLoadsTheAccount() {
        StandInData data = StandIn.server().data();
        // Waits for the bank_to_coop_enabled preference to become true before using that option on
        // the options sheet.
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile(MOBILE, false, 0);
        StandIn.idleUntil(() -> dashboard.getSharedPreferences("MyPrefs", 0).getBoolean("bank_to_coop_enabled", false));
        View options = StandIn.fragment(dashboard, FundTransferBottomSheet.class).requireView();
        options.findViewById(R.id.bank_to_coop_btn).performClick();
        // The option starts a separate activity; its intent is taken from the dashboard's shadow
        // and used to build that screen.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        BankToCooperativeActivity screen = Robolectric.buildActivity(BankToCooperativeActivity.class, next).setup().get();
        RecyclerView banks = screen.findViewById(R.id.bank_rv);
        // Three banks are expected once the list has loaded.
        StandIn.idleUntil(() -> banks.getAdapter().getItemCount() == 3);

        // Paying before choosing a bank and an amount must be refused with a toast.
        screen.findViewById(R.id.btc_pay_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.search_bank_edt)).setText("siddh");
        // The lower-case search text leaves one bank whose name begins with the same letters in
        // another case, so the filter matches part of the name regardless of case.
        StandIn.idleUntil(() -> banks.getAdapter().getItemCount() == 1);
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 1000);
        // Clicking the row selects that bank and shows its name in the selected-bank field.
        banks.getChildAt(0).performClick();
        assertEquals("Siddhartha Bank", ((TextView) screen.findViewById(R.id.selected_bank_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.btc_amount_edt)).setText("2500");
        screen.findViewById(R.id.btc_pay_btn).performClick();
        QrPaymentTest.enterPin(screen, "bank_to_cooperative", data.user(MOBILE).pin);
        assertEquals("Rs. 2,500.00 loaded from Siddhartha Bank", StandIn.nextScreenOrToast(screen));
        // Loading from a bank adds to the cooperative account: 25000.00 + 2500 = 27500.00.
        assertEquals(new BigDecimal("27500.00"), data.user(MOBILE).accounts.get(0).balance);
    }
}
