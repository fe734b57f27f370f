/*
 * Reads a JSON transaction from the intent extra "we_pay_data" and parses it into
 * WepayTransactionData with Gson. It then strips a six-character prefix from each field,
 * Base64-decodes the rest and posts the values as a URL-encoded form to the decoded URL inside a
 * WebView. A progress dialog appears before loading, and the inner WebViewClient dismisses it when
 * a page finishes. Once a finished page's URL contains "MerchantTxnId", the activity goes back as
 * though the back key were pressed.
 */
package com.mitavel.mdabali.Activities.wepay.webView;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionData;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBinding;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class WePayWebViewActivity extends BaseActivity {
  private ActivityWePayWebViewBinding binding;

  WepayTransactionData wepayTransactionData;
  TransparentProgressDialog mProgressDialog;
  /**
   * Set in onCreate to the Base64 of username, a colon and password: for user "a" and password "b"
   * it encodes the text "a:b".
   */
  String token;
  private String imei;

@Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityWePayWebViewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    imei = TelephonyInfo.getInstance(this).getImsiSIM1();
    String data = getIntent().getStringExtra("we_pay_data");
    Gson gson = new Gson();
    // The anonymous subclass captures the target type for Gson. Gson returns null for a null
    // string, so a missing extra leaves the field null and the getter calls below throw.
    Type type = new TypeToken<WepayTransactionData>() {
    }.getType();
    wepayTransactionData = gson.fromJson(data, type);

    mProgressDialog = new TransparentProgressDialog(this);
    // Shown before any page loads; the inner client's onPageFinished dismisses it.
    mProgressDialog.show();
    // From Lollipop on, third-party cookies are allowed per WebView; older versions only get the
    // global accept switch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    } else {
      CookieManager.getInstance().setAcceptCookie(true);
    }
    // Set before postUrl so that navigation and page-finished events of the first load already
    // reach the inner client.
    binding.webView.setWebViewClient(new WebViewClient());
    binding.webView.getSettings().setJavaScriptEnabled(true);

    // Each field carries a 6-character prefix ahead of its Base64 payload
    String sandboxKey = wepayTransactionData.getSandboxUrl();
    // substring(6) throws if a field is shorter than six characters, and a null field throws
    // before that.
    String sandboxUrl = base64Decode(sandboxKey.substring(6));

    String usernameEncoded = wepayTransactionData.getUsername();
    String username = base64Decode(usernameEncoded.substring(6));

    String passwordEncoded = wepayTransactionData.getPassword();
    String password = base64Decode(passwordEncoded.substring(6));
    String usernamePassword = username + ":" + password;
    // NO_WRAP keeps the token on one line with no trailing newline.
    token = base64Encode(usernamePassword);

    String Amount = wepayTransactionData.getAmount();
    String AmountDecoded = base64Decode(Amount.substring(6));

    String CustomerMobile = wepayTransactionData.getCustomerMobile();
    String CustomerMobileDecoded = base64Decode(CustomerMobile.substring(6));

    String CustomerName = wepayTransactionData.getCustomerName();
    String CustomerNameDecoded = base64Decode(CustomerName.substring(6));

    // Of all the fields, only this one is trimmed when it goes into the form body, so spaces or a
    // trailing newline in its decoded text are dropped there.
    String MerchantApiUser = wepayTransactionData.getMerchantApiUsername();
    String MerchantApiUserDecoded = base64Decode(MerchantApiUser.substring(6));

    String MerchantId = wepayTransactionData.getMerchantId();
    String MerchantIdDecoded = base64Decode(MerchantId.substring(6));

    String MerchantName = wepayTransactionData.getMerchantName();
    String MerchantNameDecoded = base64Decode(MerchantName.substring(6));

    String MerchantTxnId = wepayTransactionData.getMerchantTxId();
    String MerchantTxnIdDecoded = base64Decode(MerchantTxnId.substring(6));

    String PaymentType = wepayTransactionData.getPaymentType();
    String PaymentTypeDecoded = base64Decode(PaymentType.substring(6));

    String Remarks = wepayTransactionData.getRemarks();
    String RemarksDecoded = base64Decode(Remarks.substring(6));

    String ReturnURL = wepayTransactionData.getReturnUrl();
    String ReturnURLDecoded = base64Decode(ReturnURL.substring(6));

    String TransactionId = wepayTransactionData.getTransactionId();
    String TransactionIdDecoded = base64Decode(TransactionId.substring(6));

    String Signature = wepayTransactionData.getSignature();
    String SignatureDecoded = base64Decode(Signature.substring(6));

    String ValidityTime = wepayTransactionData.getValidityTime();
    String ValidityTimeDecoded = base64Decode(ValidityTime.substring(6));

    // Values are URL-encoded into the form body, so an '&' or '=' inside a decoded field stays in
    // that field; a null decode appears as the text "null".
    String postData = "Amount=" + urlEncode(AmountDecoded) + "&CustomerMobileNo=" + urlEncode(CustomerMobileDecoded) + "&CustomerName=" + urlEncode(CustomerNameDecoded) + "&MerchantApiUsername=" + urlEncode(MerchantApiUserDecoded.trim()) + "&MerchantId=" + urlEncode(MerchantIdDecoded) + "&MerchantName=" + urlEncode(MerchantNameDecoded) + "&MerchantTxnId=" + urlEncode(MerchantTxnIdDecoded) + "&PaymentType=" + urlEncode(PaymentTypeDecoded) + "&Remarks=" + urlEncode(RemarksDecoded) + "&ReturnURL=" + urlEncode(ReturnURLDecoded) + "&TransactionId=" + urlEncode(TransactionIdDecoded) + "&Signature=" + urlEncode(SignatureDecoded) + "&ValidityTime=" + urlEncode(ValidityTimeDecoded);
    // The encoded body is plain ASCII, whatever the default charset of getBytes().
    binding.webView.postUrl(sandboxUrl, postData.getBytes());
  }

  /**
   * Decodes with DEFAULT flags, which accept line breaks in the input, and reads the bytes as
   * UTF-8. Any failure, such as illegal Base64, is logged and null is returned instead of
   * throwing.
   */
  public String base64Decode(String data) {
    try {
      byte[] decodedBytes = Base64.decode(data, Base64.DEFAULT);
      return new String(decodedBytes, "UTF-8");
    } catch (Exception e) {
      Log.d("Error==>", e.toString());
    }
    return null;
  }

  /**
   * Encodes the UTF-8 bytes without line wrapping; returns null only if UTF-8 were unsupported,
   * and a null input throws.
   */
  public static String base64Encode(String textToConvert) {
    String base64Converted = null;

    try {
      byte[] data = textToConvert.getBytes("UTF-8");
      base64Converted = Base64.encodeToString(data, Base64.NO_WRAP);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return base64Converted;
  }

  /**
   * URL-encodes a form value as UTF-8; a null value becomes the text "null". Returns null only if
   * UTF-8 were unsupported.
   */
  public static String urlEncode(String textToConvert) {
    String urlEncoded = null;

    try {
      urlEncoded = URLEncoder.encode(String.valueOf(textToConvert), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return urlEncoded;
  }

  /**
   * Non-static so that it can reach mProgressDialog and the activity's onBackPressed.
   */
  public class WebViewClient extends android.webkit.WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Keeps link navigation inside this WebView instead of passing it to another app.
      view.loadUrl(url);
      return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Runs after every finished page, not just the first; dismissing a dialog that is no longer
      // showing does nothing.
      mProgressDialog.dismiss();
      Log.d("wepay_url", url);
      // The match is case-sensitive and looks anywhere in the URL, for example a return page that
      // carries MerchantTxnId in its query string.
      if (url.contains("MerchantTxnId")) {
        onBackPressed();
      }
    }
  }
}
