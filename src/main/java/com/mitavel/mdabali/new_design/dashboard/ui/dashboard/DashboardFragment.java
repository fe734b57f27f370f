/*
 * Dashboard home screen for a signed-in user: it inflates the dashboard layout, wires tiles and
 * buttons to other activities and dialogs, and fires several independent encoded POST requests
 * whose callbacks fill in the feature grids, badges, banner, cashback and balance card. Each
 * request builds a small JSON object headed by the cooperative ID, passes it through
 * AppFunction.encodeToJWT and then base64EncodeNtimes three times, and enqueues it on RestClient.
 * All requests share one TransparentProgressDialog, and most callbacks check isAdded before
 * touching the binding. The balance card rests on shared fields (hidden, balanceToDisplay,
 * maskedBalance, accNumToDisplay) that both the eye toggle and the balance callbacks read. Flows
 * needing a PIN first set bankingType, and for deposit statements selected_acc_num, then open a
 * dialog fragment whose callback reads those fields.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ADSL.ADSLPaymentActivity;
import com.mitavel.mdabali.Activities.Cashback.CashbackActivity;
import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.InsuranceCountersActivity;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareActivity;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.MessagesActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.NewsCountResponse.NewsCountResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.NewsEventDynamicActivity;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersCount.OffersCountResponse;
import com.mitavel.mdabali.Activities.OffersAds.OffersAdsActivity;
import com.mitavel.mdabali.Adapter.NewFeatureAdapter;
import com.mitavel.mdabali.Fragment.AccessCode.AccessCodeFragmentAdapter;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.Pojo.GetUserBalanceResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.PresenterImpl.MobileBankingPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentDashboardV3Binding;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardDataItem;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.slider.AdvertisementSliderAdapter;
import com.mitavel.mdabali.ui.topup.Landline.LandlineActivity;
import com.mitavel.mdabali.ui.topup.Tv.TvActivity;
import com.mitavel.mdabali.ui.utilities.Internet.InternetActivity;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.ui.utilities.khanepani.KhanepaniActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Receives callbacks from the presenter view interface, the access-code adapter, both PIN dialogs,
 * the new-feature adapter, the account-number dialog and the dashboard icon adapter, passing
 * itself to the ones it builds here; those callbacks route back into this fragment's request and
 * navigation methods.
 */
public class DashboardFragment extends Fragment implements IMobileBankingView, AccessCodeFragmentAdapter.AccessCode,
        PinOnlyFragment.PinDialogCallback,
        PinDialogFragment.PinDialogCallback, NewFeatureAdapter.MessageSeenStatusInterface,
        NewFeatureAdapter.ZeroMessageInterface, AccountNumberDialog.AccountNumberCallback, DashboardIconAdapter.MissedCallBankingInterface {

    /**
     * Data-binding object for fragment_dashboard_v3, set once in onCreateView and used by the
     * network callbacks, most of which check isAdded before touching it.
     */
    FragmentDashboardV3Binding binding;

    /**
     * Built with this fragment as its view; onScreenPause forwards to it, while the PIN flows in
     * this class call callMobileBankingAPI directly.
     */
    MobileBankingPresenter mobileBankingPresenter;
    /**
     * One progress dialog shared by all requests: each fetch shows it before enqueueing and
     * dismisses it in its callbacks, so with several fetches in flight the first callback to
     * finish hides it.
     */
    TransparentProgressDialog mProgressDialog;
    GlobalState state;

    /**
     * "NP" when the stored language is "ne" in any letter case, otherwise "EN"; callbacks use it
     * to decide whether numbers pass through UnicodeUtils.toNepali.
     */
    String language;
    String selectedLanguage;
    RegisterReturn registerReturn;

    /**
     * Holds the most recently built AlertDialog; openPinAlertDialog and openSuccessDialog both
     * assign it.
     */
    AlertDialog alertDialog;
    /**
     * Running total of unseen offers; getOffersCount resets it to 0 before each request so
     * repeated fetches do not add up.
     */
    int offersCount = 0;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Last access code pushed in through the AccessCode callback.
     */
    String access_code = "";
    /**
     * Read from TelephonyInfo.getImsiSIM1 only when READ_PHONE_STATE is already granted in
     * onCreateView; otherwise it stays null, and org.json's put with a null value drops the "IMEI"
     * key from request bodies.
     */
    String imei;

    TelephonyInfo telephonyInfo;
    SharedPreferences sharedPreferences;
    /**
     * Name of the private SharedPreferences file; showDepositAccountList reopens the same file by
     * this name.
     */
    String MyPREFERENCES = "MyPrefs";
    /**
     * Key for a JSON array of access codes that is index-aligned with the array under accNumKey;
     * both arrays are written together by getDepositStatementAccountList.
     */
    String accessCodeKey = "accessCodeKey";
    /**
     * Key for the JSON array of deposit account numbers that showDepositAccountList offers in the
     * deposit-statement flow.
     */
    String accNumKey = "accNumKey";
    /**
     * Key set to true when the dashboard response contains an item of type "3"; this class only
     * sets it and never clears it.
     */
    String fonepayEnabled = "fonepayEnabled";

    /**
     * Both dialogs are created once per view and reused; each show calls setContentView again,
     * which swaps in a freshly inflated layout so listeners are wired on new views.
     */
    Dialog newFeaturesDialog;
    Dialog emptyDialog;
    NewFeatureAdapter newFeatureAdapter;
    /**
     * Replaced by the list from each successful login-message response; that same list goes to
     * NewFeatureAdapter.
     */
    ArrayList<LoginMessageResponse.Data> loginMessageResponseArrayList = new ArrayList<>();

    AdvertisementSliderAdapter advertisementSliderAdapter;
    /**
     * Slider items from the advertisement fetch; an empty list switches back to the static banner.
     */
    List<News_Events_Model.Data> imageList;
    /**
     * Deposit accounts from the last successful account-list fetch, sorted by access code, and
     * sent as the "account_list" extra to DepositStatementActivity; null until that fetch
     * succeeds.
     */
    ArrayList<DepositAccountListModel.Data> depositAccList;
    /**
     * Account number picked from the deposit account list; the PIN callbacks read it when starting
     * DepositStatementActivity.
     */
    String selected_acc_num;
    int backFlag = 0;
    /**
     * Masked forms shown while hidden is true: maskedBalance starts as "XXXX" and becomes one X
     * per character of the fetched balance, while maskedAccNum is a fixed run of eleven Xs
     * whatever the real number's length.
     */
    String maskedBalance="XXXX";
    String maskedAccNum = "XXXXXXXXXXX";
    /**
     * Unmasked values shown when hidden is false: balanceToDisplay is "N/A" until a non-empty
     * balance arrives, and accNumToDisplay is null until the account list or passData sets it.
     */
    String balanceToDisplay = "N/A";
    String accNumToDisplay;
    /**
     * True while masked values are on screen; flipped by the eye icon and read by the balance
     * callbacks so a late response keeps the current mask state.
     */
    boolean hidden = true;

    /**
     * Request type chosen by the button that opened a PIN dialog: "mst", "bal" or "dstatement".
     * Both PIN callbacks branch on it and callMobileBankingAPI sends it as "type", so it must be
     * set before the dialog is shown.
     */
    String bankingType;
    /**
     * Created anew for each successful mobile banking response and shown with the returned data.
     */
    MiniStatementDialog miniStatementDialog;

    Dialog exitDialog;

    /**
     * Swipe decoration for the new-features list: icon is loaded only above KitKat and left null
     * otherwise, and onChildDraw repeats the same SDK check before using it; background is the red
     * fill drawn behind a swiped row.
     */
    Drawable icon;
    ColorDrawable background;

    /**
     * Whether the first dashboard grid shows all of its items; passed to that grid's adapter when
     * it is built and flipped by the view-more text.
     */
    boolean expanded = false;


    /**
     * Builds the view, reads language and user info from GlobalState, requests the phone-state
     * permission if needed, hides sections by configured strings, starts the initial fetches and
     * wires the click listeners; the listeners and callbacks depend on the fields initialised
     * earlier in this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_v3, container, false);
        View root = binding.getRoot();

        // The dashboard and account-list callbacks write to this preferences object, so it must
        // exist before callDynamicDashboardApi runs below.
        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        newFeaturesDialog = new Dialog(getActivity());
        emptyDialog = new Dialog(getActivity());
        newFeaturesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emptyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        mobileBankingPresenter = new MobileBankingPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Example: a stored "ne" or "NE" gives "NP"; "en" or any other value gives "EN". Several
        // request bodies recompute the same mapping from selectedLanguage.
        this.language = (selectedLanguage.equalsIgnoreCase("ne")) ? "NP" : "EN";

        Gson gson = new Gson();
        state = GlobalState.singleton;
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);


        // imei is read only in the granted branch; when the permission has to be requested here,
        // imei stays null for the requests started later in this method.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        }

        exitDialog = new Dialog(getActivity());
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The delete icon is loaded only above KitKat; on older versions icon is null and
        // onChildDraw skips drawing it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete_sweep_black_24dp);
        } else {
            icon = null;
        }
        background = new ColorDrawable(Color.RED);

        // Missed-call banking is hidden when both configured numbers are empty; the dashboard
        // callback uses the opposite test to add a missed-call tile to the second grid.
        if(getString(R.string.missed_call_balance).isEmpty() && getString(R.string.missed_call_topup).isEmpty()) {
            binding.missedCallBankingLayout.setVisibility(View.GONE);
        }

        // The loan-payment section is hidden for these four cooperative IDs only.
        if (getString(R.string.COOPERATIVE_ID).equals("704") || getString(R.string.COOPERATIVE_ID).equals("864") || getString(R.string.COOPERATIVE_ID).equals("891") || getString(R.string.COOPERATIVE_ID).equals("811")) {
            binding.loanPaymentLayout.setVisibility(View.GONE);
        }

        // Started before the listeners are set; its response arrives later and builds both icon
        // grids.
        callDynamicDashboardApi();

        // Each tile from here through the news and messages tiles just starts its activity, with
        // no extras.
        binding.topupBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OnlineTopUpActivity.class));
        });

        binding.tvBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), TvActivity.class));
        });
        binding.internetBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), InternetActivity.class));
        });
        binding.adslBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ADSLPaymentActivity.class));
        });
        binding.neaBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), NEAOnlineActivity.class));
        });
        binding.khanepaniBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), KhanepaniActivity.class));
        });
        binding.landlineBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LandlineActivity.class));
        });
        binding.insuranceBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), InsuranceCountersActivity.class));
        });
        binding.meroShareBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MeroShareActivity.class));
        });
        binding.otherServicesBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MobileBankingActivity.class));
        });

        binding.notificationsIv.setOnClickListener(v-> {
            startActivity(new Intent(getActivity(), NotificationHistoryActivity.class));
        });

        binding.offersLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OffersAdsActivity.class));
        });

        binding.newsLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), NewsEventDynamicActivity.class));
        });

        binding.messagesLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MessagesActivity.class);
            startActivity(intent);
        });

        // Logout happens only through the confirmation dialog's OK button.
        binding.logoutBtn.setOnClickListener(v -> showLogoutConfirmationDialog());

        // Unlike the other tiles, this one finishes the host activity after starting
        // CashbackActivity.
        binding.cashbackLayout.setOnClickListener(v ->{
            startActivity(new Intent(getActivity(), CashbackActivity.class));
            getActivity().finish();
        });

        // bankingType is set before the dialog opens because PinDialogFragment reports through
        // onPinEntered(pin, accessCode, accountNumber), which reads it to choose the request.
        binding.miniStatementBtn.setOnClickListener(v -> {
            bankingType = "mst";
            mobileBankingDialog();
        });

        binding.balanceInquiryBtn.setOnClickListener(v -> {
            bankingType = "bal";
            mobileBankingDialog();
        });

        // The deposit-statement flow first lists cached account numbers; the PIN dialog opens only
        // after one is picked.
        binding.depositStatementBtn.setOnClickListener(v -> {
            bankingType = "dstatement";
            showDepositAccountList();
        });

        // AccountNumberDialog reports back through passData, which swaps the shown account and
        // fetches that account's balance.
        binding.accountNumberTv.setOnClickListener(v -> {
            showAccountNumberDialog();
        });

        // for new features dialog (shown only first time)
        if (!sharedPreferences.getBoolean("new_feature_dialog_shown", false)) {
            // fromHome true shows the features dialog only when messages exist; the icon below
            // passes false so an empty result shows the empty-state dialog instead.
            boolean fromHome = true;
            getLatestMessages(fromHome);
            // The flag is stored right after the request is enqueued, before any response, so this
            // automatic fetch runs on the first view creation only, whether or not it succeeds.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("new_feature_dialog_shown", true);
            editor.apply();
        }

        binding.loginMsgIv.setOnClickListener(v -> {
            // for new features
            boolean fromHome = false;
            getLatestMessages(fromHome);
        });

        // Cooperative "705" gets a fixed banner image and no advertisement request; every other ID
        // fetches slider data.
        if (getString(R.string.COOPERATIVE_ID).equals("705")) {
            binding.bannerImage.setVisibility(View.VISIBLE);
            binding.bannerImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.jyotipunja_banner));
            binding.bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            getAdvertisementData();
        }

        // These five fetches run concurrently, and each shows and dismisses the shared progress
        // dialog on its own.
        fetchCashbackDetails();
        getOffersCount();
        getNewsCount();
        fetchInternalMessagesCount();
        fetchExternalMessagesCount();

        // Flips between masked and real values. Before any balance arrives, the balance line reads
        // the rs string with "XXXX" when masked and "N/A" when not, and the account line has null
        // text until accNumToDisplay is set.
        binding.ivEye.setOnClickListener(v -> {
           if (hidden) {

               binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
               binding.userBalanceTv.setText(getString(R.string.rs) + " " + balanceToDisplay);
               binding.accountNumberTv.setText(accNumToDisplay);
               hidden = false;
           } else {
               binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_unhide));
               binding.userBalanceTv.setText(getString(R.string.rs) + " " + maskedBalance);
               binding.accountNumberTv.setText(maskedAccNum);
               hidden = true;
           }
        });


        return root;
    }

    /**
     * Posts the cooperative ID and sorts the returned items by type: "1" fills the first grid, "2"
     * the second, "3" sets the fonepayEnabled preference, and "5" with key
     * "bank-to-cooperative-fund-transfer" sets "bank_to_coop_enabled". Other types are ignored,
     * and both flags are only ever set to true here.
     */
    private void callDynamicDashboardApi() {
        mProgressDialog.show();

        JSONObject details2Submit = new JSONObject();

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned into a JWT by AppFunction.encodeToJWT and the result is
        // Base64-encoded three times by base64EncodeNtimes; the other requests in this class
        // prepare their bodies the same way.
        String encodedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);

        RestClient.getClient().callDynamicDashboardApi(
                "https://mobile-api.example/mobilebanking/api/v2/getLatestFeature",
                encodedString
        ).enqueue(new Callback<DynamicDashboardResponse>() {
            @Override
            public void onResponse(Response<DynamicDashboardResponse> response) {
                // The progress dialog is dismissed on every outcome, and the grids are only built
                // on "success" while the fragment is still shown.
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                // A null body or a non-success status leaves the grids empty and the preference
                // flags untouched.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    List<DynamicDashboardDataItem> newDataList = new ArrayList<>();
                    List<DynamicDashboardDataItem> newDataList2 = new ArrayList<>();

                    for (DynamicDashboardDataItem item : response.body().getData()) {

                        if (item.getType().equals("1")) {
                            newDataList.add(item);
                        } else if (item.getType().equals("2")) {
                            newDataList2.add(item);
                        } else if (item.getType().equals("3")) {

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean(fonepayEnabled, true);
                            editor.apply();

                        } else if (item.getType().equals("5") && item.getKey().equals("bank-to-cooperative-fund-transfer")) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("bank_to_coop_enabled", true);
                            editor.apply();
                        }
                    }

                    // The toggle is hidden only when the first grid has exactly four items, one
                    // full row of its four-column layout; with three or five items it stays
                    // visible.
                    if (newDataList.size() == 4) {
                        binding.viewMoreTv.setVisibility(View.GONE);
                    }

                    // for missed call banking
                    if (!getString(R.string.missed_call_balance).isEmpty() || !getString(R.string.missed_call_topup).isEmpty()) {
                        // The tile carries only the key "missed-call-banking";
                        // DashboardIconAdapter receives this fragment as its
                        // MissedCallBankingInterface, and showMissedCallBankingDialog opens the
                        // dialog built in missedCallBanking.
                        DynamicDashboardDataItem item = new DynamicDashboardDataItem("", "", "", "", "missed-call-banking");
                        newDataList2.add(item);
                    }

                    // The first adapter starts in the fragment's current expanded state; the
                    // second grid is built expanded.
                    DashboardIconAdapter adapter = new DashboardIconAdapter(getActivity(), newDataList, expanded, DashboardFragment.this);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                    binding.dashboardRv.setLayoutManager(gridLayoutManager);
                    binding.dashboardRv.setAdapter(adapter);

                    DashboardIconAdapter adapter2 = new DashboardIconAdapter(getActivity(), newDataList2, true, DashboardFragment.this);
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
                    binding.dashboardRv2.setLayoutManager(gridLayoutManager2);
                    binding.dashboardRv2.setAdapter(adapter2);

                    // The listener captures this response's adapter and list; updateData
                    // re-renders the same items with the new expanded flag, and the label switches
                    // between view_more and view_less.
                    binding.viewMoreTv.setOnClickListener(view -> {
                        if (!expanded) {
                            adapter.updateData(newDataList, true);

                            binding.viewMoreTv.setText(getString(R.string.view_less));
                            expanded = true;
                        } else {

                            adapter.updateData(newDataList, false);
                            binding.viewMoreTv.setText(R.string.view_more);
                            expanded = false;

                        }
                    });
                } else {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Runs on each return to the fragment, so the account list, and through it the balance for
     * access code "a", are refreshed each time; the first balance fetch of a visit starts here
     * rather than in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDepositStatementAccountList();
    }

    /**
     * Requests the balance for one access code and renders the balance and account lines in the
     * current mask state. Only a success with a non-empty balance updates balanceToDisplay and
     * maskedBalance; an empty balance, a non-success status or a failure shows "Rs. N/A" and
     * leaves both fields as they were.
     */
    private void getUserBalance(String accessCode) {
        mProgressDialog.show();
        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();

        try {
            GlobalState config = GlobalState.singleton;
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("access_code", accessCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);

        RestClient.getClient().getUserBalance(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=",
                encodedData
        ).enqueue(new Callback<GetUserBalanceResponse>() {
            @Override
            public void onResponse(Response<GetUserBalanceResponse> response) {
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    if(!response.body().getBalance().equals("")) {
                        try {
                            balanceToDisplay = response.body().getBalance();
                            int length = balanceToDisplay.length();
                            // Masking from 0 to the full length replaces every character. Example:
                            // "12,345.00" has length 9, so maskedBalance becomes "XXXXXXXXX".
                            // maskString throws only when start exceeds end, which 0 and length
                            // cannot do.
                            maskedBalance = maskString(balanceToDisplay, 0, length, 'X');
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // ic_unhide pairs with masked values and ic_hide with revealed ones,
                        // matching the eye listener in onCreateView.
                        if (hidden) {
                            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_unhide));
                            binding.userBalanceTv.setText(getString(R.string.rs) + " " + maskedBalance);
                            binding.accountNumberTv.setText(maskedAccNum);
                        } else {
                            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
                            binding.userBalanceTv.setText(getString(R.string.rs) + " " + balanceToDisplay);
                            binding.accountNumberTv.setText(accNumToDisplay);
                        }
                    } else {
                        if (hidden) {
                            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_unhide));
                            // The empty-balance text is the literal "Rs. N/A" rather than the rs
                            // string resource used for real balances.
                            binding.userBalanceTv.setText("Rs. N/A");
                            binding.accountNumberTv.setText(maskedAccNum);
                        } else {
                            binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
                            binding.userBalanceTv.setText("Rs. N/A");
                            binding.accountNumberTv.setText(accNumToDisplay);
                        }

                    }

                } else {
                    if (hidden) {
                        binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_unhide));
                        binding.userBalanceTv.setText("Rs. N/A");
                        binding.accountNumberTv.setText(maskedAccNum);
                    } else {
                        binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
                        binding.userBalanceTv.setText("Rs. N/A");
                        binding.accountNumberTv.setText(accNumToDisplay);
                    }
                    mProgressDialog.dismiss();
                    if (response.body() != null) {
                        // Non-success messages are only logged; nothing is shown to the user.
                        Log.d("Conv", response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                // On failure the balance shows "Rs. N/A" and the account number stays as the
                // current mask state shows it; hidden keeps its value.
                if (!hidden) {

                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
                    binding.userBalanceTv.setText("Rs. N/A");
                    binding.accountNumberTv.setText(accNumToDisplay);
                    hidden = false;
                } else {
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_unhide));
                    binding.userBalanceTv.setText("Rs. N/A");
                    binding.accountNumberTv.setText(maskedAccNum);
                    hidden = true;
                }
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * The badge is the size of the returned data list. Example: seven items give "7", or
     * UnicodeUtils.toNepali("7") when language is "NP". A failure or a non-success status leaves
     * the badge as it was.
     */
    public void fetchInternalMessagesCount() {
        mProgressDialog.show();

        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);

        RestClient.getClient().getInternalMessages(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmV0Y2hJbnRlcm5hbE1lc3NhZ2Vz",
                encodedData
        ).enqueue(new Callback<InternalMessagesResponse>() {
            @Override
            public void onResponse(Response<InternalMessagesResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("int_msg_response_detail", new Gson().toJson(response.body()));
                    if (response.body().getData().size() > 0) {
                        if (language.equals("NP")) {
                            binding.internalMessagesCountTv.setText(UnicodeUtils.toNepali(String.valueOf(response.body().getData().size())));
                        } else {
                            binding.internalMessagesCountTv.setText(String.valueOf(response.body().getData().size()));
                        }

                    } else {
                        if (language.equals("NP")) {
                            binding.internalMessagesCountTv.setText(UnicodeUtils.toNepali("0"));
                        } else {
                            binding.internalMessagesCountTv.setText("0");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Same count-from-list-size rule as the internal messages badge, but this request carries no
     * language field.
     */
    public void fetchExternalMessagesCount() {

        mProgressDialog.show();

        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);

        RestClient.getClient().getExternalMessages(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz",
                encodedData
        ).enqueue(new Callback<ExternalMessagesResponse>() {
            @Override
            public void onResponse(Response<ExternalMessagesResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("ext_msg_response_detail", new Gson().toJson(response.body()));
                    if (response.body().getData().size() > 0) {
                        if (language.equals("NP")) {
                            binding.externalMessagesCountTv.setText(UnicodeUtils.toNepali(String.valueOf(response.body().getData().size())));
                        } else {
                            binding.externalMessagesCountTv.setText(String.valueOf(response.body().getData().size()));
                        }

                    } else {
                        if (language.equals("NP")) {
                            binding.externalMessagesCountTv.setText(UnicodeUtils.toNepali("0"));
                        } else {
                            binding.externalMessagesCountTv.setText("0");
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();

            }
        });
    }


    /**
     * Sums getUnSeenCount over the returned items into offersCount and shows the total, converted
     * with UnicodeUtils.toNepali in Nepali mode.
     */
    private void getOffersCount () {
        offersCount = 0;
        mProgressDialog.show();
        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);



        RestClient.getClient().getDashBoardOffersCount(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmV0Y2hBZHZlcnRpc2VtZW50Q291bnRz",
                encodedData
        ).enqueue(new Callback<OffersCountResponse>() {
            @Override
            public void onResponse(Response<OffersCountResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("offers_count_success", new Gson().toJson(response.body()));
                    if (response.body().getData().size() > 0) {

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // offersCount is reset when the fetch starts, so the badge shows the sum
                            // of this response's unseen counts. For example, counts 2 and 3 give 5.
                            offersCount += response.body().getData().get(i).getUnSeenCount();
                        }

                        if (language.equals("NP")) {
                            binding.offersCountTv.setText(UnicodeUtils.toNepali(String.valueOf(offersCount)));
                        } else {
                            binding.offersCountTv.setText(String.valueOf(offersCount));
                        }

                    } else {
                        // An empty data list writes "0" directly.
                        binding.offersCountTv.setText("0");
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends category_id "0"; the badge shows the response's total active count rather than a list
     * size, converted to Nepali digits in Nepali mode.
     */
    private void getNewsCount () {
        mProgressDialog.show();
        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("category_id", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);



        RestClient.getClient().getNewsCount(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmV0Y2hOZXdzRXZlbnRzQ291bnRz",
                encodedData
        ).enqueue(new Callback<NewsCountResponse>() {
            @Override
            public void onResponse(Response<NewsCountResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (language.equals("NP")) {
                        binding.newsCountTv.setText(UnicodeUtils.toNepali(String.valueOf(response.body().getNewsCountData().getTotalActiveCount())));
                    } else {
                        binding.newsCountTv.setText(String.valueOf(response.body().getNewsCountData().getTotalActiveCount()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }


    /**
     * Sends is_details "0" and shows commission minus tax as an absolute amount, prefixed with the
     * rs string.
     */
    private void fetchCashbackDetails() {
        mProgressDialog.show();

        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("is_details", "0");
            details2Submit.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);


        RestClient.getClient().getCashbackDetails(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmVjdGhNeUNhc2hiYWNrRGV0YWlscw==",
                encodedData
        ).enqueue(new Callback<CashbackResponse>() {
            @Override
            public void onResponse(Response<CashbackResponse> response) {
                // A null body or a detached fragment ends the callback here after dismissing the
                // dialog.
                if (response.body() == null || !isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                Log.d("response", new Gson().toJson(response));
                Log.d("getMessage", new Gson().toJson(response.body().getMessage()));
                mProgressDialog.dismiss();
                if (response.body().getStatus().equals("success")) {
                    Log.d("cashback_success", new Gson().toJson(response.body()));

                    double totalCommission = response.body().getData().getTotalCommissionAmount();
                    double totalTax = response.body().getData().getTotalTaxAmount();

                    // Example: commission 150.5 and tax 20 give 130.5, shown as "130.50";
                    // commission 10 and tax 25 give -15, which Math.abs turns into "15.00", so no
                    // sign is ever displayed.
                    double netAmount = totalCommission - totalTax;

                    if (language.equals("NP")) {
                        binding.cashbackTv.setText(getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(netAmount))));
                    } else {
                        binding.cashbackTv.setText(getString(R.string.rs) + " " + formatDecimal(Math.abs(netAmount)));
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Fetches login messages and picks the dialog by fromHome: the first-run path shows the
     * features dialog only when messages exist, and the icon path shows either the features dialog
     * or the empty dialog. A non-success status or a failure shows nothing.
     */
    private void getLatestMessages(boolean fromHome) {
        mProgressDialog.show();

        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);


        RestClient.getClient().fetchLoginMessages(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2dpbk1lc3NhZ2Vz",
                encodedData
        ).enqueue(new Callback<LoginMessageResponse>() {
            @Override
            public void onResponse(Response<LoginMessageResponse> response) {
                Log.d("loginMessageResponse", new Gson().toJson(response.body()));
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                if (response.body() != null && response.body().getStatus().equals("success")) {

                    mProgressDialog.dismiss();
                    // The field is replaced by the response list, which is also the list
                    // NewFeatureAdapter will hold.
                    loginMessageResponseArrayList = response.body().getData();

                    if (fromHome) {
                        if (loginMessageResponseArrayList != null && loginMessageResponseArrayList.size() > 0) {
                            showNewFeaturesDialog(loginMessageResponseArrayList);
                        }
                    } else {
                        if (loginMessageResponseArrayList != null && loginMessageResponseArrayList.size() > 0) {
                            showNewFeaturesDialog(loginMessageResponseArrayList);
                        } else {
                            showEmptyDialog();
                        }
                    }

                } else {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Full-screen transparent dialog with fixed no-messages texts; it closes through the close
     * icon, back or an outside touch.
     */
    private void showEmptyDialog() {
        emptyDialog.setContentView(R.layout.dialog_empty_layout);
        emptyDialog.setCancelable(true);
        emptyDialog.setCanceledOnTouchOutside(true);
        Window window = emptyDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView closeDialogButton = emptyDialog.findViewById(R.id.closeDialog);
        TextView emptyDescriptionTv = emptyDialog.findViewById(R.id.emptyDescriptionTV);
        TextView emptyHeadingTv = emptyDialog.findViewById(R.id.emptyHeadingTV);
        emptyDescriptionTv.setText(getString(R.string.no_messages_available_at_the_moment));
        emptyHeadingTv.setText(getString(R.string.no_messages));

        closeDialogButton.setOnClickListener(v -> emptyDialog.dismiss());

        emptyDialog.show();
    }


    /**
     * Not cancelable, so it closes only through skip, the close icon or dismissDialog. The title
     * prefixes the message count, e.g. "3 " before the new_feature_added string; the size-zero
     * branch is reached only if a caller passes an empty list, since getLatestMessages checks the
     * size first.
     */
    private void showNewFeaturesDialog(ArrayList<LoginMessageResponse.Data> loginMessageResponseData) {
        newFeaturesDialog.setContentView(R.layout.new_features_dialog);
        newFeaturesDialog.setCancelable(false);
        Window window = newFeaturesDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView dialogCloseBtn = newFeaturesDialog.findViewById(R.id.new_features_dialog_close_btn);
        TextView skipTv = newFeaturesDialog.findViewById(R.id.new_features_dialog_skip);

        RecyclerView dashboardRecyclerView = newFeaturesDialog.findViewById(R.id.new_features_dialog_rv);
        TextView newFeatureDialogTitleTv = newFeaturesDialog.findViewById(R.id.new_features_dialog_title_tv);

        if (loginMessageResponseData.size() == 0) {
            newFeatureDialogTitleTv.setText(getString(R.string.new_feature_added));
        } else {
            newFeatureDialogTitleTv.setText(loginMessageResponseData.size() + " " + getString(R.string.new_feature_added));
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        dashboardRecyclerView.setLayoutManager(linearLayoutManager);
        // The fragment fills both adapter interfaces: callMessageSeenStatusApi for seen reports
        // and dismissDialog for closing the dialog.
        newFeatureAdapter = new NewFeatureAdapter(getContext(), loginMessageResponseData, this, this);
        // A new ItemTouchHelper is attached on each show, binding to the freshly inflated
        // RecyclerView; all of them share the one simpleItemTouchCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(dashboardRecyclerView);
        dashboardRecyclerView.setAdapter(newFeatureAdapter);

        skipTv.setOnClickListener(v -> newFeaturesDialog.dismiss());
        dialogCloseBtn.setOnClickListener(v -> newFeaturesDialog.dismiss());

        newFeaturesDialog.show();

    }

    /**
     * Requests advertisement items with type_id "2", without the progress dialog. A success with
     * items shows the slider and hides the banner, an empty list does the reverse, and the slider
     * adapter is set in both cases.
     */
    private void getAdvertisementData() {
        JSONObject details2Submit = new JSONObject();

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("type_id", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);


        RestClient.getClient().getNewsEvents(
                "https://mobile-api.example/mobilebanking/api/v2/fetchNewsInformation",
                encodedString
        ).enqueue(new Callback<News_Events_Model>() {
            @Override
            public void onResponse(Response<News_Events_Model> response) {
                Log.d("response", new Gson().toJson(response));
                if (!isAdded()) {
                    return;
                }
                // isSuccess reflects the HTTP status; the body's own status string is checked
                // separately inside.
                if (response.isSuccess()) {
                    if (response.body().getStatus().equals("success")) {
                        imageList = response.body().getData();
                        if (imageList.size() != 0) {
                            binding.bannerImage.setVisibility(View.GONE);
                            binding.imageSlider.setVisibility(View.VISIBLE);
                        } else {
                            binding.bannerImage.setVisibility(View.VISIBLE);
                            binding.imageSlider.setVisibility(View.GONE);
                        }
                        advertisementSliderAdapter = new AdvertisementSliderAdapter(getActivity(), imageList);
                        binding.imageSlider.setSliderAdapter(advertisementSliderAdapter);
                    }

                } else {
                    // A non-success HTTP response has no body; its status is logged.
                    Log.d("slider_failure", response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }


    /**
     * Swipe-only callback for the new-features list (no drag directions, swipe left or right);
     * onMove returns false so rows are never reordered.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is captured at swipe time and both confirmation buttons act on it
            // later.
            int position = viewHolder.getAdapterPosition();

            Dialog seenAddDialog = new Dialog(viewHolder.itemView.getContext());
            seenAddDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seenAddDialog.setContentView(R.layout.chat_confirmation_dialog);
            // The dialog cannot be dismissed by back or an outside touch, so the swiped row stays
            // displaced until a button is chosen.
            seenAddDialog.setCancelable(false);


            Window window = seenAddDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView textView = seenAddDialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton noBtn = seenAddDialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton yesBtn = seenAddDialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
            textView.setText(R.string.want_to_make_as_seen);
            noBtn.setOnClickListener(view -> {
                // notifyItemChanged rebinds the row, which brings the swiped view back into place.
                newFeatureAdapter.notifyItemChanged(position);
                seenAddDialog.dismiss();
            });
            
            yesBtn.setOnClickListener(view -> {
                // removeAt on NewFeatureAdapter removes the row at the captured position.
                newFeatureAdapter.removeAt(position); 
                seenAddDialog.dismiss();
            });
            
            seenAddDialog.show();
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The row is drawn at a third of the finger's travel, while the red background below
            // is sized from the full dX.
            super.onChildDraw(c, recyclerView, viewHolder, dX / 3, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;
            int backgroundCornerOffset = 20;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // Margin between the icon and the item edges
                int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;

                // Get the top of icon
                int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;

                // Get the bottom of icon
                int iconBottom = iconTop + icon.getIntrinsicHeight();

                // Example with a 100 px row and a 24 px icon: iconMargin is 38, so a right swipe
                // puts the icon from left+12 to left+38 across and top+38 to top+62 down, and a
                // left swipe puts it from right-62 to right-38. backgroundCornerOffset stretches
                // the red area 20 px past the swipe distance.
                if (dX > 0) { // Swiping to the right
                    // Get the left border of the icon
                    int iconLeft = itemView.getLeft() + 12;

                    // Get the right border of the icon
                    int iconRight = itemView.getLeft() + iconMargin;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                    background.setBounds(itemView.getLeft(), itemView.getTop(),
                            itemView.getLeft() + ((int) dX) + backgroundCornerOffset, itemView.getBottom());

                } else if (dX < 0) {

                    // Get the left border of the icon
                    int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();

                    // Get the right border of the icon
                    int iconRight = itemView.getRight() - iconMargin;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                    background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset, itemView.getTop(),
                            itemView.getRight(), itemView.getBottom());
                } else {
                    // At dX 0 the background collapses to an empty rectangle, so no red is drawn.
                    background.setBounds(0, 0, 0, 0);
                }
            }

            background.draw(c);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                icon.draw(c);
        }
    };

    /**
     * OK clears the session through GlobalState.logoutUser, starts MainActivity and finishes the
     * host activity; cancel, back or an outside touch only close the dialog.
     */
    private void showLogoutConfirmationDialog() {
        exitDialog.setContentView(R.layout.dialog_logout_confirmation);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        Window window = exitDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        MaterialButton okBtn = exitDialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
        MaterialButton cancelBtn = exitDialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);


        okBtn.setOnClickListener(view -> {
            exitDialog.dismiss();

            GlobalState.singleton.logoutUser();

            startActivity(new Intent(getActivity(), MainActivity.class));
            requireActivity().finish();
        });

        cancelBtn.setOnClickListener(view -> exitDialog.dismiss());

        exitDialog.show();
    }

    /**
     * Fetches the user's deposit accounts, caches account numbers and access codes in preferences,
     * chooses the account label for the balance card and then requests the balance for access code
     * "a". A non-success status or a failure sets the label to "N/A" and requests no balance.
     */
    private void getDepositStatementAccountList() {
        mProgressDialog.show();
        JSONObject details2Submit = new JSONObject();

        try {
            GlobalState config = GlobalState.singleton;
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", new Gson().fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);


        RestClient.getClient().getDepositStatementAccounts(
                "https://mobile-api.example/mobilebanking/api/v2/fetchMyAccountList",
                encodedData
        ).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    ArrayList<String> accNumArray = new ArrayList<>();
                    ArrayList<String> accessCodeArray = new ArrayList<>();
                    ArrayList<String> accessToDisplayArray = new ArrayList<>();
                    ArrayList<String> accNumToDisplayArray = new ArrayList<>();
                    depositAccList = response.body().getData();

                    // Sorting ignores case on the access code, so codes "b", "A", "c" come out as
                    // "A", "b", "c"; the cached arrays and depositAccList then share that order,
                    // keeping index i of both arrays on the same account.
                    Collections.sort(depositAccList, new Comparator<DepositAccountListModel.Data>() {
                        @Override
                        public int compare(DepositAccountListModel.Data item1, DepositAccountListModel.Data item2) {
                            return item1.getAccessCode().compareToIgnoreCase(item2.getAccessCode());
                        }
                    });

                    for (DepositAccountListModel.Data item : depositAccList) {
                        accNumArray.add(item.getAccountNumber());
                        accessCodeArray.add(item.getAccessCode());
                    }

                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    Gson gson = new Gson();
                    String accNumJsonParameters = gson.toJson(accNumArray);
                    String accessCodeJson = gson.toJson(accessCodeArray);

                    // These two arrays feed showDepositAccountList and are overwritten on each
                    // successful fetch.
                    editor.putString(accNumKey, accNumJsonParameters);
                    editor.putString(accessCodeKey, accessCodeJson);
                    editor.apply();

                    if (!accessCodeArray.isEmpty() && accessCodeArray.size() > 0 && accessCodeArray.get(0) != null && accessCodeArray.get(0) != null) {
                        for (int i = 0; i < accessCodeArray.size(); i++) {
                            // Accounts with an empty access code are left out of the display
                            // arrays; the first remaining one becomes the card label.
                            if (!accessCodeArray.get(i).isEmpty()) {
                                accessToDisplayArray.add(accessCodeArray.get(i).toLowerCase());
                                accNumToDisplayArray.add(accNumArray.get(i));
                            }
                        }
                    }

                    if (accessToDisplayArray.size() != 0) {
                        // The suffix is the literal " (a)", matching the access code passed to
                        // getUserBalance below. Example: a first displayed account "001234"
                        // becomes "001234 (a)".
                        accNumToDisplay = accNumToDisplayArray.get(0) + " (a)";
                    } else {
                        accNumToDisplay = "N/A";
                    }

                    // Called after accNumToDisplay is set, so the balance callback renders the new
                    // label; the progress dialog dismissed above is shown again by getUserBalance.
                    getUserBalance("a");

                } else {
                    Log.d("accessCodeResponseError", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    accNumToDisplay = "N/A";
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                accNumToDisplay = "N/A";
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Plain PIN prompt that starts DepositStatementActivity with the "pin" and "account_number"
     * extras once at least five characters are entered; shorter input shows a toast and keeps the
     * dialog open. Cancel also dismisses the shared progress dialog if it is showing.
     */
    public void openPinAlertDialog(String accNum, ArrayList<DepositAccountListModel.Data> depositAccList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builder.setView(view);
        builder.setCancelable(false);

        EditText accNumberEt = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okBtn = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancelBtn = view.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = builder.create();

        okBtn.setOnClickListener(v -> {
            if (accNumberEt.getText().toString().isEmpty() || accNumberEt.getText().toString().length() < 5) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), DepositStatementActivity.class);
                intent.putExtra("pin", accNumberEt.getText().toString());
                intent.putExtra("account_number", accNum);
                startActivity(intent);
            }
        });

        cancelBtn.setOnClickListener(v -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Reads the cached account numbers rather than depositAccList; no cache yet or an empty list
     * shows the deposit-statement error toast. Picking an entry stores it in selected_acc_num and
     * opens PinOnlyFragment, whose result arrives in onPinEntered(String).
     */
    public void showDepositAccountList() {
        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String accNumJson = sharedPreferences.getString(accNumKey, null);
        if (accNumJson != null) {

            // The TypeToken gives Gson the generic element type, so the JSON array comes back as
            // ArrayList<String>.
            ArrayList<String> accNumList = new Gson().fromJson(accNumJson, new TypeToken<ArrayList<String>>() {}.getType());


            if (accNumList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getResources().getString(R.string.your_deposit_account));
                builder.setItems(accNumList.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selected_acc_num = accNumList.get(i);
                        showPinDialog();
                    }
                });
                builder.create().show();

            } else {
                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast(getActivity().getString(R.string.deposit_statement_error_msg));
            }
        } else {
            CustomToastNew customToastNew = new CustomToastNew(getActivity());
            customToastNew.showErrorToast(getActivity().getString(R.string.deposit_statement_error_msg));
        }
    }


    /**
     * Shows the PIN-only dialog under the "deposit_statement" tag on the activity's fragment
     * manager; its result arrives in onPinEntered(String pin).
     */
    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        pinOnlyFragment.show(fm, "deposit_statement");

    }

    /**
     * Shows the fuller PIN dialog used for "mst" and "bal"; it reports through onPinEntered(pin,
     * accessCode, accountNumber).
     */
    private void mobileBankingDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        pinDialogFragment.show(fm, "mobile_banking");

    }

    /**
     * Dialog with balance and top-up rows that hand a tel: URI built from the configured number to
     * ACTION_VIEW. The balance row is hidden when its number string is empty; the top-up row keeps
     * the layout's visibility.
     */
    private void missedCallBanking() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_missed_call_banking, null);
        builder.setView(view);
        // A local framework dialog, separate from the alertDialog field.
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        LinearLayout balanceInquiryBtn = view.findViewById(R.id.missed_call_banking_balance_inquiry);
        LinearLayout topUpBtn = view.findViewById(R.id.missed_call_banking_topup);
        ImageView closeBtn = view.findViewById(R.id.cancelBtn_missedCallBanking);

        closeBtn.setOnClickListener(v -> alertDialog.dismiss());

        if (getResources().getString(R.string.missed_call_balance).isEmpty()) {
            balanceInquiryBtn.setVisibility(View.GONE);
        } else {
            balanceInquiryBtn.setVisibility(View.VISIBLE);
        }

        balanceInquiryBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
            startActivity(intent);
        });

        topUpBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
            startActivity(intent);
        });
    }


    /**
     * Presenter success callback; the message goes into a non-cancelable dialog through
     * openSuccessDialog.
     */
    @Override
    public void onSuccessMobileBanking(MessageAndStatus messageAndStatus) {
        openSuccessDialog(messageAndStatus);
        Log.e("messageStatus", new Gson().toJson(messageAndStatus));

    }

    /**
     * Dismisses the shared progress dialog first, then shows the message with a single Okay button
     * that cancels the dialog; the built dialog also replaces the alertDialog field.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        mProgressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageAndStatus.getMessage());
        Log.e("askas",new Gson().toJson(messageAndStatus.getMessage()));
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Okay",
                (dialog, which) -> dialog.cancel());

        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus) {
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();

    }

    /**
     * Only the MOBILE_BANKING case is handled; other service cases leave the progress dialog
     * alone.
     */
    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case MOBILE_BANKING:
                mProgressDialog.show();
                break;
        }

    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case MOBILE_BANKING:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onScreenPause() {
        mobileBankingPresenter.onScreenPause();
    }

    /**
     * Shows the same fixed text whatever service case is passed.
     */
    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();

    }

    /**
     * Stores the code reported by AccessCodeFragmentAdapter.
     */
    @Override
    public void AccessCode(String access_code) {
        this.access_code = access_code;
    }



    /**
     * An empty PIN or an empty access code only shows a toast. For "dstatement" it opens
     * DepositStatementActivity with the access code, selected_acc_num, the PIN and depositAccList;
     * for "mst" and "bal" it calls callMobileBankingAPI with the PIN and access code.
     */
    @Override
    public void onPinEntered(String pin, String accessCode, String accountNumber) {
        if (pin.length() < 1) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (accessCode.isEmpty()) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {

            if (bankingType.equals("dstatement")) {
                Intent intent = new Intent(getActivity(), DepositStatementActivity.class);
                intent.putExtra("access_code", accessCode);
                intent.putExtra("account_number", selected_acc_num);
                intent.putExtra("pin", pin);
                intent.putExtra("account_list", depositAccList);
                startActivity(intent);
            } else {
                callMobileBankingAPI(pin, accessCode);
            }
        }
    }

    /**
     * Sends the PIN, access code, bankingType as "type" and the language. On success
     * MiniStatementDialog receives the data and bankingType; a non-success shows the server
     * message in an error toast, and a null body or a failure shows "Server/Network Issue".
     */
    private void callMobileBankingAPI (String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();

        try {
            GlobalState config = GlobalState.singleton;
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("access_code", accessCode);
            details2Submit.put("pin", pin);
            details2Submit.put("type", bankingType);
            details2Submit.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);

        RestClient.getClient().mobileBanking(
                "https://mobile-api.example/mobilebanking/api/v2/mobileBankingOnline",
                encodedData
        ).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                if (!isAdded()) {
                    mProgressDialog.dismiss();
                    return;
                }
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // bankingType is read when the response arrives, so it holds whatever the last
                    // button set.
                    miniStatementDialog = new MiniStatementDialog(getActivity(),  response.body().getData(), bankingType);
                    miniStatementDialog.show(getActivity().getSupportFragmentManager(), miniStatementDialog.getTag());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                if (!isAdded()) {
                    return;
                }
                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }


    /**
     * Called by NewFeatureAdapter with a message id to report it as seen; the response is only
     * logged and nothing on screen changes.
     */
    @Override
    public void callMessageSeenStatusApi(String id) {
        JSONObject details2Submit = new JSONObject();
        Gson gson = new Gson();
        GlobalState config = GlobalState.singleton;

        try {
            details2Submit.put("cooperativeID", (getResources().getString(R.string.COOPERATIVE_ID)));
            details2Submit.put("req_mobile", gson.fromJson(config.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            details2Submit.put("IMEI", imei);
            details2Submit.put("message_id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(details2Submit), 3);


        RestClient.getClient().updateSeenStatusOfLoginMessage(
                "https://mobile-api.example/mobilebanking/v2/api/ay123opdXBkYXRlTG9naW5NZXNzYWdlU2VlblN0YXR1cw==",
                encodedData
        ).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                Log.d("SeenStatusResponse", new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getStatus().equals("success")) {
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Adapter callback that closes the new-features dialog.
     */
    @Override
    public void dismissDialog() {
        newFeaturesDialog.dismiss();
    }

    /**
     * Result of PinOnlyFragment: with a non-empty PIN and bankingType "dstatement" it opens
     * DepositStatementActivity with selected_acc_num, the PIN and depositAccList but no access
     * code extra; other banking types do nothing here.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {
            if (bankingType.equals("dstatement")) {
                Intent intent = new Intent(getActivity(), DepositStatementActivity.class);
                intent.putExtra("account_number", selected_acc_num);
                intent.putExtra("pin", pin);
                intent.putExtra("account_list", depositAccList);
                startActivity(intent);
            }
        }
    }

    /**
     * Replaces characters from start (inclusive) to end (exclusive) with maskChar after clamping
     * start to 0 and end to the length. Example: "98765" with 1, 4 and 'X' gives "9" + "XXX" + "5"
     * = "9XXX5". Null or empty input returns "", equal indexes return the text unchanged, and
     * start beyond end throws.
     */
    private static String maskString(String strText, int start, int end, char maskChar)
            throws Exception{

        if(strText == null || strText.equals(""))
            return "";

        if(start < 0)
            start = 0;

        if( end > strText.length() )
            end = strText.length();

        if(start > end)
            throw new Exception("End index cannot be greater than start index");

        int maskLength = end - start;

        if(maskLength == 0)
            return strText;

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for(int i = 0; i < maskLength; i++){
            sbMaskString.append(maskChar);
        }

        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }

    /**
     * The pattern fixes two fraction digits and places grouping separators as written. Example:
     * 130.5 is formatted as "130.50".
     */
    public String formatDecimal(double number) {
        NumberFormat numberFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return numberFormat.format(number);
    }

    /**
     * Shows AccountNumberDialog under the "dashboard" tag; the chosen account comes back through
     * passData.
     */
    private void showAccountNumberDialog() {
        AccountNumberDialog accountNumberDialog = new AccountNumberDialog(this);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        accountNumberDialog.show(fm, "dashboard");
    }

    /**
     * Requests the balance for the chosen access code and sets the label to "number (code)", e.g.
     * "001234 (b)". The request completes asynchronously, so the label set on the next line is in
     * place when the response renders it.
     */
    @Override
    public void passData(String accountNumber, String accessCode) {
        getUserBalance(accessCode);
        accNumToDisplay = accountNumber + " (" + accessCode + ")";
    }

    /**
     * DashboardIconAdapter callback for the missed-call tile that callDynamicDashboardApi appends
     * to the second grid.
     */
    @Override
    public void showMissedCallBankingDialog() {
        missedCallBanking();
    }
}
