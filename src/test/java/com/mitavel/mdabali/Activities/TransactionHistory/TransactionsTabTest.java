/*
 * Tests of the dashboard's transactions tab: the utility, bank transfer, wallet, QR and merchant
 * histories and their filter sheets. open stores the date type and merchant account in
 * preferences, builds the dashboard and moves to the tab. tab turns the pager to the page of a
 * given fragment class. entries lays the list out and joins each row's name, amount and date.
 * sheet, select, filterBy and firstOptions drive the filter sheets, while ad, bs, pickAd and
 * pickBs give and enter dates a number of days back in either calendar. The tests compare listed
 * entries with the member's transactions, and check the failure toasts and that sheets are closed
 * when the dashboard is recreated.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.CashlessMerchantFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletHistoryFragment;
import com.mitavel.mdabali.Fragment.TransactionHistoryFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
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

import java.time.LocalDate;
import java.util.Locale;

import standin.StandInData;

/** J32–J38: the transactions tab of the dashboard host, its histories and their filters. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTabTest {

    /**
     * The member whose transactions, wallets and transfers the expected entries are built from.
     */
    private static final String MOBILE = "9841000001";
    private StandInData data;
    private ActivityController<Dashboard_V2_Activity> controller;
    private Dashboard_V2_Activity activity;
    private ViewPager pager;

    @Before
    public void signIn() {
        data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens the dashboard with the date type and merchant account given and goes to its transactions tab. */
    private void open(String dateType, String merchantAccount) {
        // Written before the dashboard is built so it starts with these values; a null dateType
        // removes the key, since putString with null acts as remove.
        RuntimeEnvironment.getApplication().getSharedPreferences("Date_type", 0).edit().putString("date_type", dateType).apply();
        RuntimeEnvironment.getApplication().getSharedPreferences("global_state", 0).edit().putString("account_no", merchantAccount).apply();
        controller = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup();
        activity = controller.get();
        StandIn.homeAnswered(activity);
        transactions();
    }

    /** Goes to the dashboard's transactions tab. */
    private void transactions() {
        activity.findViewById(R.id.navigation_transactions).performClick();
        // The pager exists only once the transactions fragment's view is created.
        StandIn.idleUntil(() -> activity.findViewById(R.id.view_pager_transactions) != null);
        pager = activity.findViewById(R.id.view_pager_transactions);
    }

    /** Turns to the tab that shows the fragment of the class and returns that fragment once it shows. */
    private Fragment tab(Class<? extends Fragment> type) {
        // The match is by class and the first page of that class wins; if none matches, an
        // AssertionError names the class.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            if (type.isInstance(page)) {
                pager.setCurrentItem(i);
                // The page is returned only after its view exists, so callers can call requireView
                // at once.
                StandIn.idleUntil(() -> page.getView() != null);
                return page;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The texts of the entries the tab lists, once it has listed them: "name amount date" each. */
    public static String entries(Fragment page, int count) {
        RecyclerView list = page.requireView().findViewById(R.id.fragment_transaction_history_list_view);
        // The count must match exactly, so a list still showing an older answer with a different
        // number of rows keeps the wait going.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        // The 4000 px height leaves room for every row, so getChildAt reaches all count rows.
        list.layout(0, 0, 1000, 4000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View item = list.getChildAt(i);
            // Rows are joined with ", ", each as name, amount and date separated by spaces, e.g.
            // name Rs. 100.00 followed by the date.
            text.append(i == 0 ? "" : ", ").append(text(item, R.id.item_transaction_service_name)).append(' ')
                    .append(text(item, R.id.item_transaction_amount)).append(' ').append(text(item, R.id.item_transaction_date));
        }
        return text.toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the filter sheet shown under the tag. */
    private View sheet(String tag) {
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Picks the spinner's entry as the user does, once the spinner has at least that many. */
    private static void select(View parent, int id, int position) {
        Spinner spinner = parent.findViewById(id);
        StandIn.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // setSelection alone does not call the listener at once, so the listener is called
        // directly with the position as both position and id, as a user's pick would.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** Picks the filter type, then, once the server has given that type's options, the option at the position; returns the option. */
    private static Object filterBy(View sheet, int filterType, int option) {
        // Waiting for the first type's options first keeps that answer from arriving after the
        // choice and overwriting the new type's options.
        firstOptions(sheet);
        select(sheet, R.id.spinner_filterType, filterType);
        // Lets the request for the chosen type's options finish before an option is picked from
        // them.
        StandIn.settle();
        select(sheet, R.id.spinner_IBFTBank, option);
        return ((Spinner) sheet.findViewById(R.id.spinner_IBFTBank)).getSelectedItem();
    }

    /** Waits for the options of the first filter type, which the sheet asks for when it shows, so that they cannot come after the user's choice. */
    private static void firstOptions(View sheet) {
        StandIn.idleUntil(() -> ((Spinner) sheet.findViewById(R.id.spinner_IBFTBank)).getAdapter() != null);
    }

    private static String ad(int daysAgo) {
        // LocalDate.toString gives ISO year-month-day, the form the AD date fields show; ad(0) is
        // today.
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    private static String bs(int daysAgo) {
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        Model bs = new NepaliDateConverterUtils().getNepaliDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        // Month and day are padded to two digits, so month 3 and day 7 become 03 and 07.
        return String.format(Locale.US, "%d/%02d/%02d", bs.getYear(), bs.getMonth(), bs.getDay());
    }

    /** Sets the date field through the AD date picker it opens. */
    private static void pickAd(View field, int daysAgo) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        // DatePicker months count from 0, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> !picker.isShowing());
    }

    /** Sets the date field through the BS date picker it opens. */
    private static void pickBs(View field, int daysAgo) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        String[] date = bs(daysAgo).split("/");
        // The year spinner's position is the year minus 2050, so a year of 2081 is position 31;
        // months and days count from 1, so their positions are one less.
        select(picker.getWindow().getDecorView(), R.id.sp_year, Integer.parseInt(date[0]) - 2050);
        select(picker.getWindow().getDecorView(), R.id.sp_months, Integer.parseInt(date[1]) - 1);
        select(picker.getWindow().getDecorView(), R.id.sp_day, Integer.parseInt(date[2]) - 1);
        picker.findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
    }

    @Test
    public void merchantTabShowsOnlyForAMerchantAccount() {
        open("AD", "");
        // Without a merchant account there are four tabs, utility first and QR last.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Utility", pager.getAdapter().getPageTitle(0));
        assertEquals("QR transactions", pager.getAdapter().getPageTitle(3));

        open("AD", "00102000102");
        // A non-empty merchant account adds a fifth tab, the merchant history.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.cashless_merchant), pager.getAdapter().getPageTitle(4));
    }

    @Test
    public void utilityHistoryShowsTheLastWeekAndRefreshes() {
        open("AD", "");
        Fragment page = tab(TransactionHistoryFragment.class);
        // The range starts seven days back and ends today.
        assertEquals(ad(7), text(page.requireView(), R.id.tv_fromDate_tran_history));
        assertEquals(ad(0), text(page.requireView(), R.id.tv_toDate_tran_history));
        assertEquals("Khanepani Bill Rs. 432.50 " + ad(1) + ", Ncell Topup Rs. 100.00 " + ad(2) + ", DishHome TV Rs. 800.00 " + ad(3)
                + ", Worldlink Internet Rs. 1,130.00 " + ad(4) + ", NTC Topup Rs. 200.00 " + ad(6), entries(page, 5));

        // The server answers while it holds its data set, so the new transaction is added under
        // the same lock and cannot interleave with an answer.
        synchronized (data) {
            data.user(MOBILE).accounts.get(0).transactions.add(new StandInData.Transaction("T1999", LocalDate.now(), "NEA bill payment", "-90.00", "NEA", "023.01.045", "Success"));
        }
        page.requireView().findViewById(R.id.tv_refreshTransactions).performClick();
        // The new entry is today's, so it comes first, and it shows the service's display name
        // rather than the transaction's remark.
        assertTrue(entries(page, 6).startsWith("NEA Electricity Bill Rs. 90.00 " + ad(0)));
    }

    @Test
    public void utilityPullToRefreshStopsSpinningOffline() {
        open("AD", "");
        Fragment page = tab(TransactionHistoryFragment.class);
        entries(page, 5);
        // The network is dropped only after the first list has loaded.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = page.requireView().findViewById(R.id.fragment_transaction_swipe_refresh_layout);
        // a pull shows the spinner and then asks the page to refresh
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        assertEquals("You have not made any transactions!!", text(page.requireView(), R.id.emptyDescriptionTV));
        // The spinner must stop even though no request was made.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void utilityFilterRefusesAnEmptyDateAndSendsBsDates() {
        open("BS", "");
        Fragment page = tab(TransactionHistoryFragment.class);
        assertEquals(bs(7), text(page.requireView(), R.id.tv_fromDate_tran_history));
        entries(page, 5);

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        // The sheet is looked up by class rather than by tag.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TransactionHistoryFilterFragment));
        View sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransactionHistoryFilterFragment).findFirst().get().requireView();
        // Clear empties the date fields, so the submit that follows is refused.
        sheet.findViewById(R.id.btn_tranHistory_clear).performClick();
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        pickBs(sheet.findViewById(R.id.et_tranHistory_fromDate), 10);
        pickBs(sheet.findViewById(R.id.et_tranHistory_toDate), 5);
        // With the range from ten to five days back and the first provider chosen, only the entry
        // from six days back remains.
        select(sheet, R.id.sp_serviceProvider, 1);
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        assertEquals("NTC Topup Rs. 200.00 " + bs(6), entries(page, 1));
    }

    @Test
    public void utilityFilterShowsAFailedServiceListAndOutlivesItsSheetAndARotation() {
        open("AD", "");
        Fragment page = tab(TransactionHistoryFragment.class);
        entries(page, 5);
        ShadowToast.reset();
        // Only the service list request fails, so its toast comes while the sheet is open.
        StandIn.server().failNext("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", 500);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        TransactionHistoryFilterFragment filter = StandIn.fragment(activity, TransactionHistoryFilterFragment.class);
        StandIn.idleUntil(() -> StandIn.latestToast() != null);
        assertEquals("Server/Network Issue", StandIn.latestToast());
        filter.dismiss();

        // the user closes the sheet before the service list comes
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        // Runs the pending show, so the sheet exists before it is looked up and dismissed.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransactionHistoryFilterFragment).findFirst().get()).dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Lets the service list answer arrive after its sheet is gone; the test only requires that
        // nothing fails.
        StandIn.settle();

        // a sheet shown when the screen turns is closed, as it has lost its callback
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        StandIn.fragment(activity, TransactionHistoryFilterFragment.class);
        StandIn.settle();
        controller.recreate();
        StandIn.settle();
        // After recreate no filter sheet is left in the new instance.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TransactionHistoryFilterFragment));
    }

    @Test
    public void bankTransferFilterByBankAndByTransactionType() {
        open("AD", "");
        Fragment page = tab(IBFTHistoryFragment.class);
        assertEquals("Nabil Bank Rs. 3,000.00 " + ad(2) + ", Global IME Bank Rs. 1,500.00 " + ad(3) + ", Nabil Bank Rs. 2,000.00 " + ad(5),
                entries(page, 3));

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("IBFT_History");
        // Filter type 0 lists banks, and option 1 is the second bank.
        assertEquals("Global IME Bank", filterBy(sheet, 0, 1));
        // The from date moves thirty days back, so the range still covers the shown entries.
        pickAd(sheet.findViewById(R.id.et_fromDate), 30);
        sheet.findViewById(R.id.btn_apply).performClick();
        assertEquals("Global IME Bank Rs. 1,500.00 " + ad(3), entries(page, 1));

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        sheet = sheet("IBFT_History");
        // Type 2, option 2 keeps only the newest transfer.
        filterBy(sheet, 2, 2);
        RecyclerView.Adapter<?> shown = ((RecyclerView) page.requireView().findViewById(R.id.fragment_transaction_history_list_view)).getAdapter();
        sheet.findViewById(R.id.btn_apply).performClick();
        // the list before holds one entry too: wait for the new answer's list
        StandIn.idleUntil(() -> ((RecyclerView) page.requireView().findViewById(R.id.fragment_transaction_history_list_view)).getAdapter() != shown);
        assertEquals("Nabil Bank Rs. 3,000.00 " + ad(2), entries(page, 1));
    }

    @Test
    public void bankTransferFilterShowsFailedOptionsAndClosesWhenTheScreenTurns() {
        open("AD", "");
        Fragment page = tab(IBFTHistoryFragment.class);
        entries(page, 3);
        ShadowToast.reset();
        // Only the filter options request fails.
        StandIn.server().failNext("https://mobile-coop.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNGaWx0ZXJPcHRpb25z", 500);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        sheet("IBFT_History");
        StandIn.idleUntil(() -> StandIn.latestToast() != null);
        assertEquals("Server/Network Issue", StandIn.latestToast());

        controller.recreate();
        StandIn.settle();
        // The sheet that was open is gone after recreate.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("IBFT_History"));
    }

    @Test
    public void bsChosenInMoreFiltersByAccountOverThePrefilledRange() {
        open("AD", "");
        activity.findViewById(R.id.navigation_more).performClick();
        StandIn.idleUntil(() -> activity.findViewById(R.id.select_date_type_layout) != null);
        activity.findViewById(R.id.select_date_type_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("BS", text(activity.getWindow().getDecorView(), R.id.date_type_tv));

        transactions();
        Fragment page = tab(IBFTHistoryFragment.class);
        entries(page, 3);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("IBFT_History");
        // The sheet starts with the range prefilled in BS, seven days back.
        assertEquals(bs(7), text(sheet, R.id.et_fromDate));
        // Filter type 1 lists accounts, and the first one keeps two of the three transfers.
        assertEquals("0100100012345", filterBy(sheet, 1, 0));
        sheet.findViewById(R.id.btn_apply).performClick();
        assertEquals("Nabil Bank Rs. 3,000.00 " + bs(2) + ", Nabil Bank Rs. 2,000.00 " + bs(5), entries(page, 2));
    }

    @Test
    public void walletFilterByWalletId() {
        open("AD", "");
        Fragment page = tab(WalletHistoryFragment.class);
        assertEquals("Khalti Rs. 700.00 " + ad(1) + ", eSewa Rs. 250.00 " + ad(2) + ", eSewa Rs. 500.00 " + ad(4), entries(page, 3));

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("Wallet_History");
        // Filter type 1 lists wallet ids, and the member's own id is the first.
        assertEquals("9841000001", filterBy(sheet, 1, 0));
        sheet.findViewById(R.id.btn_apply).performClick();
        assertEquals("eSewa Rs. 250.00 " + ad(2) + ", eSewa Rs. 500.00 " + ad(4), entries(page, 2));
    }

    @Test
    public void merchantFilterByDatesAndAnAccountThatIsNotTheUsers() {
        open("AD", "00102000102");
        Fragment page = tab(CashlessMerchantFragment.class);
        assertEquals("Sita Kumari Sharma Rs. 450.00 " + ad(2), entries(page, 1));

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("Cashless_Merchant_History");
        // Clear followed by submit is refused, as on the utility sheet.
        sheet.findViewById(R.id.btn_tranHistory_clear).performClick();
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // the plain toast has no custom view for StandIn.latestToast to read
        ShadowToast.reset();
        pickAd(sheet.findViewById(R.id.et_tranHistory_fromDate), 1);
        pickAd(sheet.findViewById(R.id.et_tranHistory_toDate), 0);
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        // The range from yesterday to today matches no merchant entry, so the empty layout shows.
        StandIn.idleUntil(() -> page.requireView().findViewById(R.id.emptyLayoutTranscationHistory).getVisibility() == View.VISIBLE);
        assertEquals("You have not made any transactions!!", text(page.requireView(), R.id.emptyDescriptionTV));

        // A merchant account that is not the member's is refused with a toast when the tab opens.
        open("AD", "00101000201");
        tab(CashlessMerchantFragment.class);
        StandIn.idleUntil(() -> StandIn.latestToast() != null);
        assertEquals("Merchant account not found", StandIn.latestToast());
    }

    @Test
    public void merchantFilterWithNoStoredDateTypeTakesAdDates() {
        // No stored date type means the sheet falls back to AD dates.
        open(null, "00102000102");
        Fragment page = tab(CashlessMerchantFragment.class);
        entries(page, 1);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("Cashless_Merchant_History");
        assertEquals(ad(7), text(sheet, R.id.et_tranHistory_fromDate));
        assertEquals(ad(0), text(sheet, R.id.et_tranHistory_toDate));
    }

    @Test
    public void merchantFilterBsPickerOpensAtTodayInNepali() {
        // Nepali is chosen before the dashboard is built, so the picker opens in Nepali.
        GlobalState.singleton.setPrefsLanguageSelected("ne", 1);
        open("BS", "00102000102");
        Fragment page = tab(CashlessMerchantFragment.class);
        entries(page, 1);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("Cashless_Merchant_History");
        sheet.findViewById(R.id.et_tranHistory_fromDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> true);
        // The picker opens at today, so submitting without picking enters today.
        picker.findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
        String[] today = bs(0).split("/");
        // The year stays in Latin digits, the month is converted to Nepali digits, and parseInt
        // drops the day's leading zero, so 07 becomes 7.
        assertEquals(today[0] + "/" + UnicodeUtils.toNepali(today[1]) + "/" + Integer.parseInt(today[2]), text(sheet, R.id.et_tranHistory_fromDate));
    }

    @Test
    public void qrTransactionsFilterShowsAFailedCallOnAnErrorStatus() {
        // Armed before the dashboard opens, so the QR filter's options request is the call that
        // fails.
        StandIn.server().failNext("https://coop-bank.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNGaWx0ZXJPcHRpb25z", 500);
        open("AD", "");
        Fragment page = tab(CashlessHistoryFragment.class);
        entries(page, 2);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        sheet("Fonepay_History");
        StandIn.idleUntil(() -> StandIn.latestToast() != null);
        assertEquals("Server/Network Issue", StandIn.latestToast());
    }

    @Test
    public void qrTransactionsFilterClosesWhenTheDashboardIsRecreated() {
        // Built without open, so the stored date type and merchant account stay as the setup left
        // them.
        ActivityController<Dashboard_V2_Activity> dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup();
        activity = dashboard.get();
        StandIn.homeAnswered(activity);
        transactions();
        Fragment page = tab(CashlessHistoryFragment.class);
        entries(page, 2);
        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        sheet("Fonepay_History");
        StandIn.settle();
        dashboard.recreate();
        // The new instance replaces the field, so the wait looks in its fragment manager.
        activity = dashboard.get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Fonepay_History") == null);
    }

    @Test
    public void qrTransactionsFilterByMerchant() {
        open("AD", "");
        Fragment page = tab(CashlessHistoryFragment.class);
        assertEquals("Himalayan Java Rs. 120.00 " + ad(1) + ", Bhatbhateni Store Rs. 350.00 " + ad(3), entries(page, 2));

        page.requireView().findViewById(R.id.iv_filterTransactions).performClick();
        View sheet = sheet("Fonepay_History");
        // Merchant 1 is the first named merchant, which keeps one of the two QR entries.
        select(sheet, R.id.spinner_merchantName, 1);
        assertEquals("Himalayan Java", ((Spinner) sheet.findViewById(R.id.spinner_merchantName)).getSelectedItem().toString());
        sheet.findViewById(R.id.btn_apply).performClick();
        assertEquals("Himalayan Java Rs. 120.00 " + ad(1), entries(page, 1));
    }
}
