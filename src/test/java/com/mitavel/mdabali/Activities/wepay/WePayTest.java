/*
 * Tests loading the wallet through a payment gateway, using Robolectric with PostingWebView
 * installed as the WebView shadow. The gateway screen's postUrl call is therefore recorded instead
 * of loaded. The first test goes from the dashboard tile through the wallet and the form to the
 * gateway screen. It checks the empty-field toast and the URL-encoded body. It then posts that
 * body itself with HttpURLConnection and checks the returned page. Finally it feeds page-finished
 * events to the web view client: the screen must finish on the return URL and not on the gateway
 * URL. The second test checks that remarks containing & and = still give a valid gateway page.
 */
package com.mitavel.mdabali.Activities.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Activities.wepay.webView.WePayWebViewActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J63: loading the wallet through WePay, from the dashboard's load-wallet tile to the gateway page and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WePayTest.PostingWebView.class)
public class WePayTest {

    /** A web view that keeps what the app posts to a page. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both fields stay null until the screen calls postUrl, and a later call overwrites them.
         */
        String postedUrl;
        byte[] postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // super is not called, so the web view loads nothing; it only records the URL and body
            // for the test.
            postedUrl = url;
            postedBody = postData;
        }
    }

    /** Posts the form as the device's web view would and returns the page. */
    private static String post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST once getOutputStream
        // is used.
        connection.setDoOutput(true);
        // The header matches the URL-encoded form body that the screen hands to postUrl.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the output stream finishes the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        // getInputStream throws IOException on an error status, so a refused body fails the test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            in.transferTo(page);
            return page.toString(StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theGatewayPageIsPostedTheDecodedFieldsAndClosesOnReturn() throws IOException {
        StandIn.server();
        // The mobile number signed in here must match CustomerMobileNo in the body checked below.
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile("9801000003", false, 1);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.wepay_btn).performClick();
        WePayActivity form = Robolectric.buildActivity(WePayActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.wepay_proceed_btn).performClick();
        // Proceed is clicked with both fields empty, before anything is typed, to get the
        // validation toast.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.wepay_amount_edt)).setText("750");
        ((EditText) form.findViewById(R.id.wepay_remarks_edt)).setText("Top up");
        form.findViewById(R.id.wepay_proceed_btn).performClick();
        // The lambda cannot assign a local variable, so a one-slot array keeps the intent it
        // finds.
        Intent[] gateway = new Intent[1];
        // The gateway intent appears only after the server answers. getNextStartedActivity
        // consumes it, so it must be stored on the poll that finds it.
        StandIn.idleUntil(() -> (gateway[0] = shadowOf(form).getNextStartedActivity()) != null);

        WePayWebViewActivity screen = Robolectric.buildActivity(WePayWebViewActivity.class, gateway[0]).setup().get();
        WebView webView = screen.findViewById(R.id.web_view);
        PostingWebView page = Shadow.extract(webView);
        assertEquals("https://coop-bank.example/wepay/checkout", page.postedUrl);
        String body = new String(page.postedBody, StandardCharsets.UTF_8);
        // 750 is sent as 750.00 and spaces as '+'. The asserted keys appear in alphabetical order.
        assertTrue(body, body.startsWith("Amount=750.00&CustomerMobileNo=9801000003&CustomerName=Hari+Prasad+Gurung&"));
        // The & on both sides stops a longer id such as WP10 from matching. ReturnURL is
        // percent-encoded because it contains ':' and '/'.
        assertTrue(body, body.contains("&MerchantTxnId=WP1&") && body.contains("&Remarks=Top+up&ReturnURL=https%3A%2F%2Fcoop-bank.example%2Fwepay%2Freturn&"));
        // The captured bytes are posted back to check that the server accepts the body the screen
        // built.
        String gatewayPage = post(page.postedUrl, page.postedBody);
        assertTrue(gatewayPage, gatewayPage.contains("Pay Rs. 750.00 to Cooperative Wallet"));

        // Finishing the gateway page itself must leave the screen open.
        page.getWebViewClient().onPageFinished(webView, page.postedUrl);
        assertTrue(!screen.isFinishing());
        // A page on the return address, even with a query string, closes the screen.
        page.getWebViewClient().onPageFinished(webView, "https://coop-bank.example/wepay/return?MerchantTxnId=WP1");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void remarksWithAnAmpersandAndEqualsSignReachTheGatewayWhole() throws IOException {
        StandIn.server();
        StandIn.signIn("9801000003");
        // The form is built directly with no intent after signing in, skipping the dashboard and
        // wallet screens.
        WePayActivity form = Robolectric.buildActivity(WePayActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.wepay_amount_edt)).setText("750");
        ((EditText) form.findViewById(R.id.wepay_remarks_edt)).setText("Rent & fees=due");
        form.findViewById(R.id.wepay_proceed_btn).performClick();
        Intent[] gateway = new Intent[1];
        StandIn.idleUntil(() -> (gateway[0] = shadowOf(form).getNextStartedActivity()) != null);

        WePayWebViewActivity screen = Robolectric.buildActivity(WePayWebViewActivity.class, gateway[0]).setup().get();
        PostingWebView page = Shadow.extract(screen.findViewById(R.id.web_view));
        String gatewayPage = post(page.postedUrl, page.postedBody);
        assertTrue(gatewayPage, gatewayPage.contains("Pay Rs. 750.00 to Cooperative Wallet"));
    }
}
