/*
 * Opens a filter sheet on creation and again from the filter button, and fetches the statement
 * when filterData is called with a date range and an account number. filterData builds the JSON
 * request, turns it into a JWT, base64-encodes that three times and hands the call to send. send
 * shows a progress dialog around the asynchronous call, fills the list on success and dismisses
 * the sheet held in filterSheet. newFilterSheet, statementRequest and send are protected, so a
 * subclass can change the sheet, the request fields or the reply type.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Deposit statement: opens the filter sheet for the accounts it was started with (extras account_list
 * and pin) and shows the entries the sheet asks for.
 */
public class DepositStatementActivity extends AppCompatActivity {

    ListView statementLv;
    TransparentProgressDialog mProgressDialog;
    /**
     * Set by showFilter during onCreate, before any request can be made; send dismisses it on
     * success.
     */
    DepositStatementBottomSheetDialogFragment filterSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        statementLv = findViewById(R.id.statement_lv);
        mProgressDialog = new TransparentProgressDialog(this);
        findViewById(R.id.statement_back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.statement_filter_btn).setOnClickListener(v -> showFilter());
        showFilter();
    }

    /** The filter sheet of this statement. */
    @SuppressWarnings("unchecked")
    protected DepositStatementBottomSheetDialogFragment newFilterSheet() {
        // The unchecked cast holds only if the extra is an ArrayList of Data; a missing
        // account_list is passed on as null.
        return DepositStatementBottomSheetDialogFragment.newInstance("Deposit_Statement",
                (ArrayList<DepositAccountListModel.Data>) getIntent().getSerializableExtra("account_list"));
    }

    private void showFilter() {
        // Each call makes a new sheet and replaces the reference, so send dismisses only the
        // latest one.
        filterSheet = newFilterSheet();
        filterSheet.show(getSupportFragmentManager(), "statement_filter");
    }

    /** Asks for the entries of the account between the two BS dates (yyyy/MM/dd). */
    public void filterData(String fromDate, String toDate, String accountNumber) {
        JSONObject request = statementRequest(fromDate, toDate, accountNumber);
        send(RestClient.getClient().getDepositStatement("https://mobile-api.example/mobilebanking/api/v2/fetchDepositStatement",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3)));
    }

    protected JSONObject statementRequest(String fromDate, String toDate, String accountNumber) {
        JSONObject request = new JSONObject();
        try {
            request.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            // Parses the stored user JSON into RegisterReturn just to take the mobile number, so a
            // logged-in user must already be stored.
            request.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            request.put("pin", getIntent().getStringExtra("pin"));
            request.put("account_number", accountNumber);
            request.put("date_from", fromDate);
            request.put("date_to", toDate);
            // Tells the server that both dates are BS, the calendar that filterData takes them in.
            request.put("date_type", "BS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /** Shows the entries of a successful reply and closes the sheet; otherwise the sheet stays and the message shows. */
    protected <T extends DepositStatementModelV2> void send(Call<T> call) {
        mProgressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Response<T> response) {
                mProgressDialog.dismiss();
                T body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP reply, and that case is
                // shown as a generic error.
                if (body == null) {
                    new CustomToastNew(DepositStatementActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(body.getStatus())) {
                    // Needs a non-null data list on success; ArrayAdapter shows each entry through
                    // its toString.
                    statementLv.setAdapter(new ArrayAdapter<>(DepositStatementActivity.this, android.R.layout.simple_list_item_1, body.getData()));
                    // The sheet closes only here, so after an error it stays open for another try.
                    filterSheet.dismiss();
                    if (body.getData().isEmpty()) {
                        new CustomToastNew(DepositStatementActivity.this).showInfoToast(body.getMessage());
                    }
                } else {
                    new CustomToastNew(DepositStatementActivity.this).showErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
