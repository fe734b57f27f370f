/*
 * Opens the internet screen from the dashboard before each test and follows the service buttons it
 * offers. One path is the WorldLinkActivity bill flow, from username lookup through the
 * renew-package option to PIN confirmation. The other is the subscription screen, which lists shop
 * types and the shops of a chosen type. The @Before method signs in, waits for the dashboard to
 * store its access code, and then builds InternetActivity from the intent the internet button
 * starts. Outcomes are checked against the shown amounts, alert and toast texts, progress dialogs,
 * and the account balance in StandInData.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.Activities.SubscriptionActivity;
import com.mitavel.mdabali.FonepayQR.QrPaymentTest;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.WorldLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import standin.StandInData;
import standin.StandInServer;

/** J47 and J66: the internet screen, reached from the dashboard's internet button, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class InternetBillTest {

    private static final String MOBILE = "9841000001";
    /**
     * The server and data are kept so tests can set failures and read balances; internet is the
     * screen every test starts from.
     */
    private StandInServer server;
    private StandInData data;
    private InternetActivity internet;

    @Before
    public void openInternet() {
        server = StandIn.server();
        data = server.data();
        StandIn.signIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        // Waits until the dashboard has stored accessCodeKey before the internet button is used.
        StandIn.idleUntil(() -> dashboard.getSharedPreferences("MyPrefs", 0).contains("accessCodeKey"));
        dashboard.findViewById(R.id.internet_btn).performClick();
        internet = Robolectric.buildActivity(InternetActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /**
     * Types the username, presses the wlink button and builds the bill screen from the intent it
     * starts.
     */
    private WorldLinkActivity worldLink(String username) {
        ((EditText) internet.findViewById(R.id.internet_username_edt)).setText(username);
        internet.findViewById(R.id.internet_wlink_btn).performClick();
        return Robolectric.buildActivity(WorldLinkActivity.class, shadowOf(internet).getNextStartedActivity()).setup().get();
    }

    /** Lets a frame pass, in which the screen lays out what became visible. */
    private static void nextFrame() {
        // Advances the main looper by 50 ms, so posted layout and visibility work runs before a
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void worldLinkBillIsPaidWithTheRenewPackageTotal() {
        // the button shows the icon of the service code, whatever its case
        Button button = internet.findViewById(R.id.internet_wlink_btn);
        // The compound drawable's resource id shows which icon the button was given.
        assertEquals(R.drawable.world_link, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        // An unknown service code has no icon and gets null.
        assertNull(DataUtil.getDrawableIcon("no-such-service"));

        WorldLinkActivity screen = worldLink("RamThapa_WL");
        StandIn.idleUntil(() -> text(screen, R.id.wlink_customer_name_tv).equals("Ram Bahadur Thapa"));
        // Without renewal the amount is 1,130.00, shown with a grouping comma.
        assertEquals("1,130.00", text(screen, R.id.wlink_amount_tv));

        CheckBox renew = screen.findViewById(R.id.checkBoxRenewPackage);
        // Checking renew changes the amount to 1,750.00 after a frame; unchecking returns it to
        // 1,130.00 without one.
        renew.setChecked(true);
        nextFrame();
        assertEquals("1,750.00", text(screen, R.id.wlink_amount_tv));
        renew.setChecked(false);
        assertEquals("1,130.00", text(screen, R.id.wlink_amount_tv));
        // Checked a second time it shows 1,750.00 again, so toggling does not add the renewal
        // amount twice.
        renew.setChecked(true);
        nextFrame();
        assertEquals("1,750.00", text(screen, R.id.wlink_amount_tv));

        screen.findViewById(R.id.wlink_proceed_btn).performClick();
        QrPaymentTest.enterPin(screen, "worldlink", data.user(MOBILE).pin);
        // The typed username appears lower-cased in the message, as it does in the server's user
        // key below.
        assertEquals("Rs. 1,750.00 paid for ramthapa_wl", QrPaymentTest.alertMessage());
        // 25000.00 - 1750 = 23250.00.
        assertEquals(new BigDecimal("23250.00"), data.user(MOBILE).accounts.get(0).balance);
        // Paying with renewal also records the package on the user.
        assertEquals("Fiber 60 Mbps, 1 month", data.worldLinkUsers.get("ramthapa_wl").packageName);
    }

    @Test
    public void worldLinkBillWithoutPackagesIsPaidWithThePlainAmount() {
        WorldLinkActivity screen = worldLink("hari_wl");
        StandIn.idleUntil(() -> text(screen, R.id.wlink_amount_tv).equals("900.00"));
        screen.findViewById(R.id.wlink_proceed_btn).performClick();
        QrPaymentTest.enterPin(screen, "worldlink", data.user(MOBILE).pin);
        assertEquals("Rs. 900.00 paid for hari_wl", QrPaymentTest.alertMessage());
        // 25000.00 - 900 = 24100.00.
        assertEquals(new BigDecimal("24100.00"), data.user(MOBILE).accounts.get(0).balance);
    }

    @Test
    public void worldLinkPaymentAnsweredWithAnErrorStatusShowsTheNetworkError() {
        // The confirm call fails with status 500 after the PIN is entered.
        server.failNext("https://api.cooperative.example/mobilebanking/api/v2/confirmWorldlinkPayment", 500);
        WorldLinkActivity screen = worldLink("hari_wl");
        StandIn.idleUntil(() -> text(screen, R.id.wlink_amount_tv).equals("900.00"));
        screen.findViewById(R.id.wlink_proceed_btn).performClick();
        QrPaymentTest.enterPin(screen, "worldlink", data.user(MOBILE).pin);
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(screen));
        // No progress dialog is left showing after the failure, and the balance stays at 25000.00.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TransparentProgressDialog && d.isShowing()));
        assertEquals(new BigDecimal("25000.00"), data.user(MOBILE).accounts.get(0).balance);
    }

    @Test
    public void unknownWorldLinkUserIsRefused() {
        WorldLinkActivity screen = worldLink("nobody");
        assertEquals("Customer not found", StandIn.nextScreenOrToast(screen));
    }

    @Test
    public void subscriptionHidesItsProgressWhenTheServerFails() {
        internet.findViewById(R.id.internet_subscription_btn).performClick();
        Intent started = shadowOf(internet).getNextStartedActivity();
        // The failure is set after the button's intent is captured but before the screen is built,
        // so the shop-types request of that screen fails.
        server.failNext("https://mobile-api.example/mobilebanking/index.php/v1/api/ay123opZ2V0TWVyY2hhdFNob3BUeXBlcw==", 500);
        // This first screen is built only for its failing types request; the dialog it leaves
        // showing must close.
        Robolectric.buildActivity(SubscriptionActivity.class, started).setup();
        Dialog typesProgress = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> !typesProgress.isShowing());

        // A second screen from the same intent loads the types normally, and its progress dialog
        // is then watched for the shops request.
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        Dialog shopsProgress = ShadowDialog.getLatestDialog();
        Spinner types = screen.findViewById(R.id.isp_subscription);
        StandIn.idleUntil(() -> types.getAdapter() != null);
        // The shops request for the chosen type fails, and the progress dialog must still close.
        server.failNext("https://mobile-api.example/mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=", 500);
        types.setSelection(1, false);
        StandIn.idleUntil(() -> !shopsProgress.isShowing());
    }

    @Test
    public void subscriptionListsTheShopsOfTheChosenType() {
        internet.findViewById(R.id.internet_subscription_btn).performClick();
        Intent started = shadowOf(internet).getNextStartedActivity();
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        Spinner types = screen.findViewById(R.id.isp_subscription);
        StandIn.idleUntil(() -> types.getAdapter() != null);
        // Four entries with SELECT first, so three types to choose from.
        assertEquals(4, types.getAdapter().getCount());
        assertEquals("SELECT", types.getAdapter().getItem(0));

        // Selecting type 1 loads its shops, and two are expected.
        types.setSelection(1, false);
        RecyclerView shops = screen.findViewById(R.id.activity_subscription_recycler_view);
        StandIn.idleUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        shops.measure(0, 0);
        shops.layout(0, 0, 1000, 2000);
        assertEquals("Valley Net", ((TextView) shops.getChildAt(0).findViewById(R.id.subscription_shop_name_tv)).getText().toString());

        // Type 3 has no shops and gets a toast instead.
        types.setSelection(3, false);
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No LoanStatementData Available", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).clickMenuItem(R.id.action_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back from subscription starts the dashboard rather than returning to the internet
        // screen.
        screen.onBackPressed();
        assertEquals(Dashboard_V2_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
