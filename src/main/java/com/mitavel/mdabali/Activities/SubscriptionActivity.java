/*
 * Pays subscriptions through a two-step choice: it loads merchant shop types into a spinner, then
 * loads the shops of the picked type into a RecyclerView driven by SubscriptionAdapter. Both
 * requests are built from a HashMap holding the cooperative ID, SIM identifier, the mobile number
 * stored at registration and a language code. The map's toString is passed through the inherited
 * base64Encode and wrapped in a fixed prefix and suffix before it is sent. The progress dialog is
 * shown before each request, and every callback path hides it. The spinner position indexes the
 * parallel lists of names and IDs.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.SubscriptionAdapter;
import com.mitavel.mdabali.Helper.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.Pojo.Shoptypelist;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

public class SubscriptionActivity extends BaseActivity {
    /**
     * merchant_shop_type_id ends up holding the last type ID returned; merchantShopIndividualID is
     * set from the last shop that matches the chosen type.
     */
    String imei, merchant_shop_type_id, merchantShopIndividualID;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.isp_subscription)
    Spinner mISPSpinner;
    @BindView(R.id.activity_subscription_recycler_view)
    RecyclerView mrecyclerview;
    @BindView(R.id.subscriptionLayout)
    LinearLayout linearLayout;

    User user;

    SubscriptionAdapter subscriptionAdapter;
    Shoplist shoplistsData;
    /**
     * shoptypelists holds the spinner labels and shopTypeArrayList_ID the matching IDs at the same
     * positions, with a "SELECT" placeholder at index 0 in both.
     */
    ArrayList<String> shoptypelists = new ArrayList<>();
    ArrayList<String> shopTypeArrayList_ID = new ArrayList<>();
    ArrayList<String> shoplists = new ArrayList<>();
    /**
     * Holds only the shops whose type matches the current selection; it is cleared at the start of
     * each getMerchantShopList call.
     */
    ArrayList<Shoplist.Data> shoplistArrayList = new ArrayList<>();
    TransparentProgressDialog mProgressDialog;
    String account_no;
    String subscription_type_id;
    /**
     * The default "en" is replaced in onCreate by the stored preference.
     */
    String selectedLanguage = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Subscription Payment");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // If the SIM lookup throws, imei stays null and the requests carry IMEI=null in the
        // encoded map.
        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        mProgressDialog = new TransparentProgressDialog(this);
        // The dialog opened here is hidden by the getMerchantShopTypes callback, on every path.
        showProgressDialog(SubscriptionActivity.this);
        getMerchantShopTypes();
        handlingUI();
    }

    private void handlingUI() {

        // Choosing a real type starts the shop-list request. Setting the adapter can also report
        // position 0, and that placeholder path only hides the dialog.
        mISPSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                showProgressDialog(SubscriptionActivity.this);

                // Position 0 is the "SELECT" placeholder
                if (pos != 0) {
                    // The placeholder at position 0 is the string "SELECT", which parseInt would
                    // reject, so only positions from 1 up are parsed.
                    getMerchantShopList(Integer.parseInt(shopTypeArrayList_ID.get(pos)));
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void getMerchantShopTypes() {
        shoptypelists.clear();
        HashMap<String, String> data = new HashMap<>();
        data.put("COOPID", getResources().getString(R.string.COOPERATIVE_ID));
        data.put("IMEI", imei);

        // Needs the user info JSON saved at registration; the mobile number is read from it for
        // every request.
        RegisterReturn loggeduserData = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        String mobile_no = loggeduserData.getMobile();

        data.put("MOBILENO", mobile_no);
        data.put("LANG", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        // The payload is HashMap.toString, such as "{COOPID=…, IMEI=…}" in hash order, which is
        // then base64-encoded and wrapped.
        String encryptedData = base64Encode(data.toString());
        String encrypt = "aaa35zzz@#*({" + encryptedData + "||})%";
        Log.d("shopping_list", encrypt);
        RestClient.getClient().getMerchantShopTypes(encrypt).enqueue(new Callback<Shoptypelist>() {
            @Override
            public void onResponse(Response<Shoptypelist> response) {
                try {
                    Log.d("merchantShopTypes", new Gson().toJson(response.body()));
                    if (response.body() != null) {
                        hideProgressDialog();
                        Log.d("merchantShopTypesssss", new Gson().toJson(response.body().getData()));
                        // On "success", names and IDs are appended in server order and the server
                        // message is shown in a Snackbar with yellow text.
                        if (response.body().getStatus().equals("success")) {
                            hideProgressDialog();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                merchant_shop_type_id = response.body().getData().get(i).getID();
                                shoptypelists.add(response.body().getData().get(i).getNAME());
                                shopTypeArrayList_ID.add(response.body().getData().get(i).getID());
                            }
                            Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));

                            Snackbar snackbar;
                            snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(Color.RED);
                            View snackbarView = snackbar.getView();
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.YELLOW);
                            snackbar.show();

                        } else {
                            // Any other status shows the server message in a Snackbar with an Ok
                            // action that only dismisses it.
                            hideProgressDialog();
                            Snackbar snackbar;
                            snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG)
                                    .setAction("Ok", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                            snackbar.setActionTextColor(Color.RED);
                            View snackbarView = snackbar.getView();
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.YELLOW);
                            snackbar.show();
                        }
                        // The placeholder goes in at index 0 of both lists, shifting server
                        // entries to 1..n. For example, types A (id 5) and B (id 7) give labels
                        // [SELECT, A, B] and IDs [SELECT, 5, 7], so picking B at position 2
                        // requests type 7.
                        shoptypelists.add(0, "SELECT");
                        shopTypeArrayList_ID.add(0, "SELECT");
                        ArrayAdapter<String> shopTypeAdapter = new ArrayAdapter<String>(SubscriptionActivity.this, android.R.layout.simple_spinner_item, shoptypelists);
                        shopTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mISPSpinner.setAdapter(shopTypeAdapter);
                    } else {
                        hideProgressDialog();
                    }
                } catch (Exception ex) {
                    hideProgressDialog();
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgressDialog();
            }
        });
    }


    /**
     * The chosen type ID is kept as a string for the SHOP_TYPE field and for the adapter.
     */
    public void getMerchantShopList(int id) {
        Log.d("Sopty==>", String.valueOf(id));
        subscription_type_id = String.valueOf(id);
        shoplistArrayList.clear();
        HashMap<String, String> data = new HashMap<>();
        data.put("COOPID", getResources().getString(R.string.COOPERATIVE_ID));
        data.put("IMEI", imei);
        RegisterReturn user_info = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        data.put("MOBILENO", user_info.getMobile());
        data.put("LANG", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        data.put("SHOP_TYPE", subscription_type_id);

        String encryptedData = base64Encode(data.toString());
        String encrypt = "aaa35zzz@#*({" + encryptedData + "||})%";
        Log.d("merchantShopList", encrypt);


        RestClient.getClient().getMerchantShopLists(encrypt).enqueue(new Callback<Shoplist>() {
            @Override
            public void onResponse(Response<Shoplist> response) {
                try {
                    Log.d("response_merchant_list", new Gson().toJson(response.body()));

                    if (response.body() != null) {
                        Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));
                        if (response.body().getStatus().equals("success")) {
                            shoplistsData = response.body();
                            hideProgressDialog();
                            // The server list is filtered again by shop_type_id. Each match
                            // overwrites account_no and merchantShopIndividualID, so the adapter
                            // gets the values of the last matching shop.
                            if (shoplistsData.getData().size() > 0) {
                                hideProgressDialog();
                                mrecyclerview.setVisibility(View.VISIBLE);
                                for (int i = 0; i < shoplistsData.getData().size(); i++) {

                                    if (id == Integer.parseInt(shoplistsData.getData().get(i).getShop_type_id())) {
                                        shoplistArrayList.add(shoplistsData.getData().get(i));
                                        account_no = shoplistsData.getData().get(i).getShop_account_num();
                                        merchantShopIndividualID = shoplistsData.getData().get(i).getShop_id();
                                        Log.d("kjjdsjhdhsi", merchantShopIndividualID);
                                    }
                                }
                                mrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                // The adapter gets the filtered shops together with the last
                                // match's shop ID, account number and the chosen type ID.
                                subscriptionAdapter = new SubscriptionAdapter(shoplistArrayList, SubscriptionActivity.this, merchantShopIndividualID,account_no,subscription_type_id);
                                mrecyclerview.setAdapter(subscriptionAdapter);

                            } else {
                                // An empty list shows a toast and leaves the RecyclerView's
                                // current adapter in place.
                                mrecyclerview.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "No LoanStatementData Available", Toast.LENGTH_SHORT).show();
                                hideProgressDialog();
                            }
                        } else {
                            Toast.makeText(SubscriptionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            hideProgressDialog();
                        }

                    } else {
                        hideProgressDialog();
                    }
                } catch (Exception ex) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Opens the dashboard before the default back handling finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard_V2_Activity.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    /**
     * Help opens HelpActivity; the toolbar's home arrow goes through onBackPressed, so it also
     * lands on the dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_help:
                startActivity(new Intent(this, HelpActivity.class));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
