/*
 * Serves as the entry screen: it picks a layout by the COOPERATIVE_ID string resource, asks for
 * runtime permissions, fills a ViewPager slider and routes taps on its buttons to the login,
 * registration, re-registration and online-application screens. Slider content comes from a
 * network call when connected, with a fixed three-slide list used when the call fails, returns a
 * nonzero status or an empty list. Either path sets array_size and starts the shared Timer that
 * MyTimerTask uses to advance pages, and onDestroy cancels it. Any child started from here ends
 * this activity when it returns, and onResume reapplies the saved language locale.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity;
import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MainSlider.IntroScreenItem;
import com.mitavel.mdabali.MainSlider.MainSliderViewPagerAdapter;
import com.mitavel.mdabali.Pojo.DataItem;
import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.ResetPassword;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class MainActivity extends Activity implements View.OnClickListener {
    Button mLoginButton, btnApplyOnline;
    TextView mReRegister, forgetPassword;
    ConstraintLayout mRegisterButton;
    Intent intent, intentReRegister;

    /**
     * Bound by ButterKnife in onCreate and used only there, to hide the re-register row.
     */
    @BindView(R.id.linearLayout8)
    LinearLayout mReRegisterLayout;

    ResetPassword resetPassword;
    /**
     * Read once when the activity object is created, so a later language change reaches the slider
     * text only in a new instance, such as the one restartFirstActivity starts.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    TelephonyInfo telephonyInfo;
    /**
     * Holds the value from TelephonyInfo.getImsiSIM1, and stays null when READ_PHONE_STATE was not
     * granted at the moment declarations ran.
     */
    String imei;
    TransparentProgressDialog transparentProgressDialog;
    AlertDialog alertDialog;

    MainSliderViewPagerAdapter introViewPagerAdapter;
    ViewPager screenPager;
    WormDotsIndicator tabIndicator;
    TextView mMitaVel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and declarations, since both look up
        // views in it; every id looked up later has to exist in whichever layout is chosen.
        if (getString(R.string.COOPERATIVE_ID).equals("831")) {
            setContentView(R.layout.activity_main_green_valley);
        } else {
            setContentView(R.layout.activity_main_v2);
        }
        ButterKnife.bind(this);

        if (getString(R.string.COOPERATIVE_ID).equals("866")) {
            mReRegisterLayout.setVisibility(View.GONE);
        }

        // requestPermissions returns at once while the system prompt shows, so declarations runs
        // before the user answers.
        requestPermission(this);
        declarations();
    }

    private void requestPermission(Activity context) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS
        };
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * Returns false at the first permission not granted; with a null context or null array nothing
     * is checked and the result is true, as it is for an empty list.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        String mLang = GlobalState.singleton.getPrefsLanguageSelected();
        // When the callfromlangsel flag reads "yes" the activity restarts from its own intent, and
        // the flag is reset to "null" so the next resume does not restart again.
        if (GlobalState.singleton.getCallfromlangsel().equalsIgnoreCase("yes")) {
            restartFirstActivity();
            GlobalState.singleton.setCallfromlangsel("null", 1);
        }
        // Applies the saved language to the base context's resources so strings loaded afterwards
        // use it; mLang was read before the flag reset.
        Locale myLocale = new Locale(mLang);//Set Selected Locale
        Locale.setDefault(myLocale);//set new locale as default
        Configuration config = new Configuration();//get Configuration
        config.locale = myLocale;//set config locale as selected locale
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());//Update the config
    }

    @Override
    protected void onDestroy() {
        // The Timer runs on its own thread; cancelling it stops MyTimerTask from posting page
        // changes once the activity is gone. timer is null if neither slider loader has run.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * finish comes before startActivity with the same intent, so a fresh instance rereads
     * selectedLanguage and rebuilds the screen while this one closes.
     */
    private void restartFirstActivity() {
        Intent i = getIntent();
        finish();
        startActivity(i);
    }

    public void declarations() {
        transparentProgressDialog = new TransparentProgressDialog(this);

        screenPager = findViewById(R.id.main_v2_view_pager);

        mLoginButton = findViewById(R.id.activity_login_login_button);
        mRegisterButton = findViewById(R.id.activity_login_register_button);
        mReRegister = findViewById(R.id.activity_login_re_register_textview);

        mLoginButton.setOnClickListener(this);
        mRegisterButton.setOnClickListener(this);
        mReRegister.setOnClickListener(this);
        btnApplyOnline = findViewById(R.id.btn_applyOnline);
        btnApplyOnline.setOnClickListener(this);


        if (getString(R.string.COOPERATIVE_ID).equals("380")) {
            btnApplyOnline.setVisibility(View.GONE);
        }

        tabIndicator = findViewById(R.id.main_v2_tab_layout);

        // The identifier is read only when the permission is already granted; otherwise it is
        // requested again under code 1788 and imei stays null for fetchSliderImages.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1788);

        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }

        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        // Offline, and when COOPERATIVE_ID is 914, the static slides are used without any network
        // call.
        if (connectionDetector.isConnected()) {
            if (getString(R.string.COOPERATIVE_ID).equals("914")) {
                loadStaticImageSlider();
            } else {
                fetchSliderImages();
            }
        } else {
            loadStaticImageSlider();
        }
    }


    /**
     * Posts an encoded request for slide data and builds the pager from the reply; enqueue runs
     * the call in the background and the callbacks arrive later.
     */
    private void fetchSliderImages() {
        transparentProgressDialog.show();

        // A JSONException from put is only logged, keeping the keys already added; a null imei
        // makes put drop the IMEI key.
        JSONObject body = new JSONObject();
        try {
            body.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            body.put("IMEI", imei);
            body.put("sec_key", getString(R.string.sec_key));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned into a JWT by AppFunction.encodeToJWT and then base64-encoded in
        // three rounds.
        String encodedBody = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(body), 3);

        AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedBody, 3));


        // The endpoint is BASEURL4, then urlCombination, then a fixed path suffix; the encoded
        // string is passed as the second argument.
        RestClient.getClient().fetchMainSliders(BuildConfig.BASEURL4 + BuildConfig.urlCombination + "ZmV0Y2hTbGlkZXJJbWFnZXM=", encodedBody).enqueue(new Callback<SliderImageResponse>() {
            @Override
            public void onResponse(Response<SliderImageResponse> response) {
                // Only statusCode 0 with at least one item builds remote slides; a null body, any
                // other status, an empty list or a transport failure all fall back to
                // loadStaticImageSlider.
                if (response.body() != null && response.body().getStatusCode() == 0) {
                    if (response.body().getData().size() != 0) {
                        // array_size has to match the adapter's item count, because MyTimerTask
                        // wraps to the first page when the current index equals array_size - 1.
                        array_size = response.body().getData().size();

                        List<IntroScreenItem> loadList = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            DataItem dataItem = response.body().getData().get(i);
                            String textToDisplay = "";
                            // An NP setting, compared case-insensitively, picks getTextNep; any
                            // other language uses getText.
                            if (selectedLanguage.equalsIgnoreCase("NP")) {
                                textToDisplay = dataItem.getTextNep();
                            } else {
                                textToDisplay = dataItem.getText();
                            }
                            loadList.add(new IntroScreenItem(textToDisplay, dataItem.getIcon(), dataItem.getImage()));
                        }

                        introViewPagerAdapter = new MainSliderViewPagerAdapter(MainActivity.this, loadList);
                        screenPager.setAdapter(introViewPagerAdapter);
                        tabIndicator.setViewPager(screenPager);

                        // The first page change comes 2 s after scheduling, then one every 4 s at
                        // a fixed rate.
                        timer = new Timer();
                        timer.scheduleAtFixedRate(new MyTimerTask(), 2000L, 4000L);
                    } else {
                        loadStaticImageSlider();
                    }
                } else {
                    loadStaticImageSlider();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loadStaticImageSlider();
            }
        });
        transparentProgressDialog.dismiss();
    }


    /**
     * Shared by both slider loaders and MyTimerTask: array_size is the current slide count and
     * timer the scheduler that onDestroy cancels.
     */
    int array_size = 0;
    int position = 0;
    Timer timer;

    /**
     * Builds three slides: the first depends on COOPERATIVE_ID, with 914 getting its own image and
     * caption, and the other two are the shared onboarding slides. Example: array_size becomes 3,
     * so the timer cycles pages 0, 1, 2, 0.
     */
    private void loadStaticImageSlider() {
        List<IntroScreenItem> loadList = new ArrayList<>();
        if (getString(R.string.COOPERATIVE_ID).equals("914")) {
            loadList.add(new IntroScreenItem("Celebrating 25 years of success", R.drawable.sangam_slider, R.drawable.sangam_slider));
        } else {
            loadList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_1), R.drawable.ic_onboarding_school_icon, R.drawable.onboarding_school_img));
        }
            loadList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_2), R.drawable.ic_onboarding_ibft_icon, R.drawable.onboarding_ibft_img));
            loadList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_3), R.drawable.ic_onboarding_wallet_icon, R.drawable.onboarding_wallet_img));

            array_size = loadList.size();

            introViewPagerAdapter = new MainSliderViewPagerAdapter(this, loadList);
            screenPager.setAdapter(introViewPagerAdapter);
            tabIndicator.setViewPager(screenPager);

            timer = new Timer();
            timer.scheduleAtFixedRate(new MyTimerTask(), 2000L, 4000L);
        }

        /**
         * run is called on the Timer's background thread, so the page change is posted through
         * runOnUiThread because ViewPager must be changed on the main thread.
         */
        public class MyTimerTask extends TimerTask {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    public void run() {
                        // Wraps from the last page to the first. With array_size 3: index 2 goes
                        // to 0, index 0 goes to 1.
                        if (screenPager.getCurrentItem() == (array_size - 1)) {
                            screenPager.setCurrentItem(0);
                        } else {
                            screenPager.setCurrentItem(screenPager.getCurrentItem() + 1);
                        }
                    }
                });
            }
        }

    /**
     * Builds an android.resource URI from the package of R and a numeric resource id.
     */
    public String getURLForResource(int resourceId) {
        //use BuildConfig.APPLICATION_ID instead of R.class.getPackage().getName() if both are not same
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resourceId).toString();
    }

    @Override
    public void onClick(View v) {
        // Every target starts with request code 1, which onActivityResult treats as the cue to
        // close this screen.
        switch (v.getId()) {
            case R.id.activity_login_login_button:
                intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.activity_login_register_button:
                intent = new Intent(MainActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.activity_login_re_register_textview:
                intentReRegister = new Intent(MainActivity.this, ReRegisterActivity.class);
                startActivityForResult(intentReRegister, 1);
                break;
            case R.id.btn_applyOnline:
                intent = new Intent(MainActivity.this, RequestMobileBankingActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1 ends this activity whatever the result code, so leaving a
        // child with back also closes this screen.
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * Shows a non-cancelable dialog from password_reset_dialog; OK dismisses it and calls
     * callRetrofitForRestPassword, Cancel only dismisses. alertDialog is kept in a field so both
     * click listeners can reach it.
     */
    private void openPinAlertDialogProductList() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.password_reset_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);

        EditText pin = mView.findViewById(R.id.dialog_pin_validation_edit_text);
        Button btn_ok = mView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button btn_cancel = mView.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = mBuilder.create();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                callRetrofitForRestPassword();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Sends fixed fields as a HashMap string, which takes the form {key=value, ...} in no
     * guaranteed order, base64-encoded and wrapped between fCombination and a fixed suffix.
     */
    private void callRetrofitForRestPassword() {


        HashMap<String, String> body = new HashMap<>();
        body.put("mobile", "9800000000");
        body.put("imei", "350000000000000");
        body.put("cooperativeID", "710");

        String base64Body = base64Encode(body.toString());
        String encodedFinal = BuildConfig.fCombination + base64Body + "||})%";


        retrofit.Call<LoanProductList> call = RestClient.getClient().getLoanProductList(encodedFinal);

        call.enqueue(new Callback<LoanProductList>() {
            @Override
            public void onResponse(Response<LoanProductList> response) {
                // A null body shows a fixed info toast; a body whose status is any string other
                // than "true" shows the server's message. Failures do nothing.
                if (response.body() != null) {
                    if (!response.body().getStatus().equals("true")) {
                        new CustomToastNew(MainActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {
                    new CustomToastNew(MainActivity.this).showInfoToast("productlist");
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which inserts line breaks including a trailing
     * newline; the result is null only if UTF-8 were unsupported, which Java guarantees it is not.
     * A null input throws NullPointerException.
     */
    public static String base64Encode(String tobeEncoded) {

        String base64encodedNew = null;
        try {
            byte[] data = tobeEncoded.getBytes("UTF-8");
            base64encodedNew = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encodedNew;
    }
}
