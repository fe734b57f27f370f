/*
 * Shows the signed-in user's advertisements and deletes one on request. onCreate sets up the list
 * and calls fetchMyAds. Both fetchMyAds and callDeleteAdApi build their body with request, which
 * packs the cooperative id, the user's mobile and an advertisement id into JSON, turns it into a
 * JWT and Base64-encodes that three times. A successful delete calls fetchMyAds again, so the list
 * is rebuilt from the server rather than edited in place.
 */
package com.mitavel.mdabali.Activities.OffersAds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.OffersAds.Adapter.MyOffersAdapter;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersDetailsResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/** The user's own advertisements with their status; a row swiped left is deleted. */
public class OffersAdsActivity extends AppCompatActivity implements MyOffersAdapter.AdDeletedInterface {

    /**
     * Both endpoints share this prefix; each call appends its own path to it.
     */
    private static final String BASE = "https://mobile-api.example/mobilebanking/api/v2/";
    RecyclerView mOffersRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_ads);
        mOffersRv = findViewById(R.id.my_offers_rv);
        mOffersRv.setLayoutManager(new LinearLayoutManager(this));
        fetchMyAds();
    }

    /**
     * For a fetch adId is null, and org.json's put with a null value removes the key, so that body
     * carries only the cooperative id and the mobile.
     */
    private String request(String adId) {
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            // The mobile comes from the stored user info JSON read as RegisterReturn, so a
            // signed-in user with stored info is required.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("advertisement_id", adId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
    }

    private void fetchMyAds() {
        RestClient.getClient().fetchAdvertisementDetails(BASE + "fetchMyAdvertisements", request(null)).enqueue(new Callback<OffersDetailsResponse>() {
            @Override
            public void onResponse(Response<OffersDetailsResponse> response) {
                if (response.body().getStatus().equals("success")) {
                    // A new adapter replaces any earlier one, so each successful fetch shows the
                    // full current list.
                    mOffersRv.setAdapter(new MyOffersAdapter(OffersAdsActivity.this, response.body().getData()));
                } else {
                    new CustomToastNew(OffersAdsActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure only a fixed message is shown; the list keeps whatever it
                // showed before.
                new CustomToastNew(OffersAdsActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void callDeleteAdApi(int advertisementId) {
        RestClient.getClient().deleteAdvertisement(BASE + "deleteAdvertisement", request(String.valueOf(advertisementId))).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                if (response.body().getStatus().equals("success")) {
                    new CustomToastNew(OffersAdsActivity.this).showSuccessToast(response.body().getMessage());
                    // Reloads instead of dropping the row locally, so the list matches what the
                    // server now holds.
                    fetchMyAds();
                } else {
                    new CustomToastNew(OffersAdsActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(OffersAdsActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
