/*
 * Each test signs in a fixed mobile number, grants READ_PHONE_STATE and builds the dashboard
 * activity through setup(). It then drives the dashboard with clicks and uses StandIn.idleUntil to
 * wait for the results of asynchronous work. The server and its data are kept in fields, so a test
 * can queue failures for chosen URLs before rebuilding the screen and can read the user's PIN and
 * accounts to type and compare. Started screens are read from the activity's shadow, and sheets
 * and dialogs are found by fragment tag or by a view id they contain.
 */
package com.mitavel.mdabali.new_design.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.Cashback.CashbackActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.ui.TranFragmentMain;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.OffersAds.OffersAdsActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.more.MoreFragment;
import com.mitavel.mdabali.ui.topup.Tv.TvActivity;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInData;
import standin.StandInServer;

/** J18–J28: the dashboard host and its home tab, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static final String MOBILE = "9801000003";
    private static final String API = "https://mobile-api.example/mobilebanking/";
    /**
     * The balance endpoint has its own constant because several tests fail it separately from the
     * other calls.
     */
    private static final String BALANCE = API + "v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=";
    private StandInServer server;
    private StandInData data;
    /**
     * Tests that build a second dashboard replace controller and activity, so the helpers below
     * always act on the latest one.
     */
    private ActivityController<Dashboard_V2_Activity> controller;
    private Dashboard_V2_Activity activity;

    @Before
    public void open() {
        server = StandIn.server();
        data = server.data();
        StandIn.signIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup();
        activity = controller.get();
    }

    /**
     * The generic return lets the caller assign the view to any View subtype without a cast. A
     * wrong type fails at that assignment with a ClassCastException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each call takes one started intent off the activity's queue. A click must therefore be read
     * before the next click, and a call with nothing started fails with a NullPointerException.
     */
    private String nextScreen() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Waits until a fragment with this tag has been added, then returns its view. A fragment of
     * another type under the same tag would fail the cast.
     */
    private View sheet(String tag) {
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * The new-features dialog covers the home tab after it opens, so tests that press the tab's
     * buttons dismiss it first.
     */
    private void closeNewFeatures() {
        StandIn.dialogWith(R.id.new_features_dialog_rv).dismiss();
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() {
        StandIn.homeAnswered(activity);
        view(R.id.navigation_transactions).performClick();
        // Each click is followed by a wait until the container holds the expected fragment,
        // because the swap may not be done when performClick returns.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof TranFragmentMain);
        view(R.id.navigation_more).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof MoreFragment);
        view(R.id.navigation_home).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof DashboardFragment);
    }

    @Test
    public void gridCollapsesToFourAndSetsTheFeatureFlags() {
        RecyclerView grid = view(R.id.dashboard_rv);
        StandIn.idleUntil(() -> grid.getAdapter() != null);
        // The first grid starts collapsed at four items. View more expands it to seven and turns
        // its label into view less.
        assertEquals(4, grid.getAdapter().getItemCount());

        view(R.id.view_more_tv).performClick();
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.view_less), text(R.id.view_more_tv));
        // the second grid: its four services and missed-call banking
        assertEquals(5, ((RecyclerView) view(R.id.dashboard_rv2)).getAdapter().getItemCount());
        // Both flags default to false here, so a missing key fails the assertion.
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", 0);
        assertTrue(prefs.getBoolean("fonepayEnabled", false));
        assertTrue(prefs.getBoolean("bank_to_coop_enabled", false));
    }

    @Test
    public void balanceIsMaskedUntilTheEyeIsTappedAndFollowsTheAccount() {
        // The balance first shows masked with X characters. The eye reveals 500.00 for the first
        // account.
        StandIn.idleUntil(() -> text(R.id.user_balance_tv).contains("X"));
        view(R.id.iv_eye).performClick();
        assertEquals(activity.getString(R.string.rs) + " 500.00", text(R.id.user_balance_tv));

        view(R.id.account_number_tv).performClick();
        ListView accounts = sheet("dashboard").findViewById(R.id.account_number_lv);
        // performItemClick(null, 1, 1) picks the second row of the sheet's list, with position and
        // id both 1. That account's balance of 100,000.00 and its number with the (c) suffix then
        // replace the first account's.
        accounts.performItemClick(null, 1, 1);
        StandIn.idleUntil(() -> text(R.id.user_balance_tv).contains("100,000.00"));
        assertEquals("00103000302 (c)", text(R.id.account_number_tv));
    }

    @Test
    public void aFailedBalanceKeepsTheAccountNumberMasked() {
        StandIn.homeAnswered(activity);
        // an answer that is not JSON fails the call as a lost connection does
        server.failNext(BALANCE, 200);
        view(R.id.account_number_tv).performClick();
        ListView accounts = sheet("dashboard").findViewById(R.id.account_number_lv);
        accounts.performItemClick(null, 1, 1);
        // The failed balance call shows Rs. N/A, and the account number stays masked as eleven X
        // characters.
        StandIn.idleUntil(() -> text(R.id.user_balance_tv).equals("Rs. N/A"));
        assertEquals("XXXXXXXXXXX", text(R.id.account_number_tv));
    }

    @Test
    public void serverErrorsLeaveTheHomeTabWithoutItsData() {
        // Earlier work is let finish first, so the failures queued next meet the calls of the
        // rebuilt screen.
        StandIn.settle();
        for (String path : new String[] {"api/v2/getLatestFeature", "api/v2/fetchNewsInformation",
                "v2/api/ay123opZmV0Y2hJbnRlcm5hbE1lc3NhZ2Vz", "v2/api/ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz",
                "v2/api/ay123opZmV0Y2hBZHZlcnRpc2VtZW50Q291bnRz", "v2/api/ay123opZmV0Y2hOZXdzRXZlbnRzQ291bnRz",
                "v2/api/ay123opZmVjdGhNeUNhc2hiYWNrRGV0YWlscw==", "v2/api/ay123opZmV0Y2hMb2dpbk1lc3NhZ2Vz"}) {
            // Each home-tab endpoint is set to answer its next call with status 500.
            server.failNext(API + path, 500);
        }
        server.failNext(BALANCE, 500);
        // Clearing this flag lets the rebuilt dashboard treat the new-features step as not yet
        // shown.
        activity.getSharedPreferences("MyPrefs", 0).edit().remove("new_feature_dialog_shown").commit();
        controller = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup();
        activity = controller.get();
        StandIn.idleUntil(() -> text(R.id.user_balance_tv).equals("Rs. N/A"));
        // the account list fails too when the user comes back to the tab
        server.failNext(API + "api/v2/fetchMyAccountList", 500);
        controller.pause().resume();
        StandIn.settle();

        // With every call failed, the first grid gets no adapter, the news counter keeps its 0,
        // and no progress dialog owned by this activity is left showing.
        assertEquals(null, ((RecyclerView) view(R.id.dashboard_rv)).getAdapter());
        assertEquals("0", text(R.id.news_count_tv));
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof TransparentProgressDialog && d.getOwnerActivity() == activity && d.isShowing()));
    }

    @Test
    public void cashbackLeavesTheDashboardBeforeItsAnswersCome() {
        StandIn.settle();
        // a dashboard whose requests are out and none of whose answers has been handled yet
        controller = Robolectric.buildActivity(Dashboard_V2_Activity.class).create().start().resume();
        activity = controller.get();
        view(R.id.cashback_layout).performClick();
        assertEquals(CashbackActivity.class.getName(), nextScreen());
        // The dashboard is torn down with its requests still out, and settle lets their answers
        // arrive after destroy. The test passes as long as nothing throws.
        controller.pause().stop().destroy();
        StandIn.settle();
    }

    @Test
    public void balanceInquiryAndMiniStatementGoThroughThePinSheet() {
        closeNewFeatures();
        StandIn.idleUntil(() -> activity.getSharedPreferences("MyPrefs", 0).contains("accessCodeKey"));
        view(R.id.balance_inquiry_btn).performClick();
        View pinSheet = sheet("mobile_banking");
        pinSheet.findViewById(R.id.btn_continue).performClick();
        // Confirming with an empty PIN must put the enter-PIN error on the input layout instead of
        // going on.
        pinSheet.findViewById(R.id.pin_dialog_confirm_btn).performClick();
        assertEquals(activity.getString(R.string.enter_pin),
                ((com.google.android.material.textfield.TextInputLayout) pinSheet.findViewById(R.id.textInputLayout)).getError().toString());

        ((EditText) pinSheet.findViewById(R.id.pin_dialog_code_et)).setText(data.user(MOBILE).pin);
        // With the user's PIN the sheet goes on and a MiniStatementDialog is added. Its text must
        // contain the 500.00 balance.
        pinSheet.findViewById(R.id.pin_dialog_confirm_btn).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MiniStatementDialog));
        View statement = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MiniStatementDialog).findFirst().get().requireView();
        assertTrue(((TextView) statement.findViewById(R.id.mini_statement_data_tv)).getText().toString().contains("500.00"));
    }

    @Test
    public void depositStatementOpensForThePickedAccount() {
        closeNewFeatures();
        StandIn.idleUntil(() -> activity.getSharedPreferences("MyPrefs", 0).contains("accNumKey"));
        view(R.id.deposit_statement_btn).performClick();
        // The account picker is the latest dialog shown, an AppCompat AlertDialog. Position 0
        // picks the first account, whose number must arrive as the account_number extra once the
        // PIN is confirmed.
        androidx.appcompat.app.AlertDialog accounts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        accounts.getListView().performItemClick(null, 0, 0);
        View pinSheet = sheet("deposit_statement");
        ((EditText) pinSheet.findViewById(R.id.pin_only_code_et)).setText(data.user(MOBILE).pin);
        pinSheet.findViewById(R.id.pin_only_confirm_btn).performClick();

        Intent statement = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepositStatementActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals(data.user(MOBILE).accounts.get(0).number, statement.getStringExtra("account_number"));
    }

    @Test
    public void countersShowTheServersNumbers() {
        // the layout shows "0" until the server's count arrives: 3 active news and events
        StandIn.idleUntil(() -> text(R.id.news_count_tv).equals("3"));
    }

    @Test
    public void adsSliderReplacesTheBanner() {
        SliderView slider = view(R.id.imageSlider);
        // The slider stays hidden until it is shown. The banner image must then be gone, and the
        // slider's first child, a ViewPager, must have at least one page.
        StandIn.idleUntil(() -> slider.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view(R.id.banner_image).getVisibility());
        assertTrue(((ViewPager) slider.getChildAt(0)).getAdapter().getCount() > 0);
    }

    @Test
    public void newFeatureMessagesShowOnceAndCanBeMarkedSeen() {
        Dialog messages = StandIn.dialogWith(R.id.new_features_dialog_rv);
        RecyclerView list = messages.findViewById(R.id.new_features_dialog_rv);
        int count = list.getAdapter().getItemCount();
        // The server's data holds three new-feature messages.
        assertEquals(3, count);

        // Measuring and laying the list out in a 1000 by 2000 box makes the RecyclerView create
        // its row views, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.new_features_single_layout_check_mark).performClick();
        // Marking a message as seen asks for confirmation. After OK, the list shrinks by one and
        // the shown flag is true.
        StandIn.dialogWith(R.id.chat_confirmation_dialog_text_tv).findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == count - 1);
        assertTrue(activity.getSharedPreferences("MyPrefs", 0).getBoolean("new_feature_dialog_shown", false));
    }

    @Test
    public void aNewFeatureRowShowsItsImageAfterARowWithout() {
        RecyclerView list = StandIn.dialogWith(R.id.new_features_dialog_rv).findViewById(R.id.new_features_dialog_rv);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // one row's view shows the third message (no image), then the first (an image)
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 2);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.new_features_single_layout_image).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.new_features_single_layout_image).getVisibility());
    }

    @Test
    public void missedCallBankingDialsTheNumbers() {
        closeNewFeatures();
        RecyclerView grid = view(R.id.dashboard_rv2);
        StandIn.idleUntil(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // The last item of the second grid opens missed-call banking. Its top-up view must dial
        // tel: followed by the top-up number string.
        grid.getChildAt(grid.getAdapter().getItemCount() - 1).findViewById(R.id.button).performClick();
        StandIn.dialogWith(R.id.missed_call_banking_topup).findViewById(R.id.missed_call_banking_topup).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + activity.getString(R.string.missed_call_topup), dial.getDataString());
    }

    @Test
    public void shortcutsStartTheirScreens() {
        view(R.id.tv_btn).performClick();
        assertEquals(TvActivity.class.getName(), nextScreen());
        view(R.id.offers_layout).performClick();
        assertEquals(OffersAdsActivity.class.getName(), nextScreen());
        RecyclerView grid = view(R.id.dashboard_rv);
        StandIn.idleUntil(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // Item 1 of the first grid opens the wallet. The shortcuts above are each read right after
        // their click.
        grid.getChildAt(1).findViewById(R.id.button).performClick();
        assertEquals(WalletActivity.class.getName(), nextScreen());
    }

    @Test
    public void logoutReturnsToTheWelcomeScreen() {
        closeNewFeatures();
        view(R.id.logout_btn).performClick();
        // Logout asks for confirmation. After OK, the welcome screen starts and the stored user
        // info is the empty string.
        StandIn.dialogWith(R.id.btn_chat_confirmation_dialog_ok).findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("", GlobalState.singleton.getPREFS_VALID_USER_INFO());
    }
}
