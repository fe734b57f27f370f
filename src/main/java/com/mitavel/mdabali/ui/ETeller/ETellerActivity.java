/*
 * Lets a signed-in user get a teller withdrawal or deposit code for a branch whose details come
 * from a scanned QR payload, with up to two document images attached. On creation it fetches an
 * access token. Each success callback then starts the next call: setup data (source-of-fund types,
 * document types, fund limit), then the user's account list and good balance. Submit validates the
 * amount and opens a PIN dialog; once the PIN is verified remotely, processTellerRequest sends a
 * multipart request to the withdraw or deposit endpoint. The returned code is saved locally
 * through StoreCodeViewModel and shown in a dialog. Fields such as token, acc_num, good_balance,
 * fund_limit, source_of_fund_id and etellerImageList are filled by these callbacks and read at
 * submit time.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ETeller.Model.AcListModel;
import com.mitavel.mdabali.Activities.ETeller.Model.CustomerCodeModel;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerImageListAdapter;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.ui.ETeller.Model.DepositFilesItem;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerImageModel;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataModel;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.ui.ETeller.Model.WithdrawDepositModel;
import com.mitavel.mdabali.ui.ETeller.Slip.ETellerSlipActivity;
import com.mitavel.mdabali.ui.ETeller.ViewModel.StoreCodeViewModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.content.ContentValues.TAG;

/**
 * Implements PinOnlyFragment.PinDialogCallback so the PIN dialog opened by showPinDialog reports
 * the entered PIN back through onPinEntered, which is the only path into the payment request.
 */
public class ETellerActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {

    /**
     * Shows the good balance of the account picked in mAcNumSpinner; its text is rewritten on each
     * account selection.
     */
    @BindView(R.id.good_balance_tv)
    TextView mGoodBalance;

    @BindView(R.id.image_list_rv)
    RecyclerView mImageListRv;

    @BindView(R.id.amount_edt)
    EditText mAmountEdt;

    @BindView(R.id.branch_name)
    TextView mBranchName;

    @BindView(R.id.branch_address)
    TextView mBranchAddress;

    @BindView(R.id.tran_type_chip_group)
    ChipGroup mTranTypeChipGroup;

    @BindView(R.id.source_of_fund_spinner)
    AppCompatSpinner mSourceOfFundSpinner;

    @BindView(R.id.ac_num_spinner)
    AppCompatSpinner mAcNumSpinner;

    @BindView(R.id.e_teller_submit_btn)
    Button mSubmitBtn;

    @BindView(R.id.e_teller_back_btn)
    LinearLayout mBackBtn;

    /**
     * Tapping this layout opens the document dialog, but only while fewer than two images are
     * attached.
     */
    @BindView(R.id.upload_layout)
    ConstraintLayout mUploadLayout;


    /**
     * Request codes that tell the gallery pick, the camera capture and the two permission requests
     * apart in onActivityResult and onRequestPermissionsResult.
     */
    private static final int IMAGE_PICK_GALLERY_CODE = 1000;
    private static final int IMAGE_PICK_CAMERA_CODE = 1001;
    private static final int CAMERA_REQUEST_CODE = 200;
    private static final int STORAGE_REQUEST_CODE = 400;
    /**
     * Media type used for every JSON string part from createPartFromString and for every image
     * file part.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Chosen in onCreate from the COOPERATIVE_ID resource and used as the base for the token,
     * setup, account list and payment calls.
     */
    String baseUrlForETeller;
    /**
     * tran_type is "w" for withdraw and "D" for deposit and picks the endpoint and validation
     * rule; transaction_type is the readable label stored with the code and passed to the slip
     * screen.
     */
    String tran_type = "w",transaction_type="Withdraw";
    RegisterReturn registerReturn;
    TransparentProgressDialog progressDialog;
    /**
     * Bearer token set by getToken; every later e-teller call sends it, so none of them can run
     * before the token response arrives.
     */
    String token;
    /**
     * Parsed from the "teller_qr_data" extra; supplies the branch id, name, address and the
     * cooperative id sent as the client alias.
     */
    ETellerQrModel eTellerQrModel;
    String branch_id = "";
    String cooperative_id;
    String[] cameraPermission;
    String[] storagePermission;
    /**
     * MediaStore entry created in pickCamera that the camera app writes into; onActivityResult
     * reads it back to start cropping.
     */
    Uri image_uri;
    /**
     * File parts built in processTellerRequest; each failure path clears it, so a retry does not
     * send the previous attempt's parts a second time.
     */
    ArrayList<MultipartBody.Part> imageMultipartList = new ArrayList<>();
    /**
     * Holds what TelephonyInfo returns from getImsiSIM1; it is sent under the "IMEI" key in the
     * PIN check.
     */
    String imei;
    /**
     * Empty while the "Select" row of the source-of-fund spinner is chosen, otherwise the id of
     * the chosen fund type.
     */
    String source_of_fund_id = "";
    ETellerImageListAdapter eTellerImageListAdapter;
    /**
     * Documents attached through the upload dialog, in the order added; the upload layout's click
     * guard stops it at two entries.
     */
    ArrayList<ETellerImageModel> etellerImageList = new ArrayList<>();
    /**
     * doc_code and doc_name follow the document type spinner; filePath is set by the crop result
     * and reset to null each time the upload dialog opens.
     */
    String doc_code, doc_name, filePath;
    /**
     * Views of the upload dialog that is currently open; they are reassigned on each
     * showUploadDialog so onActivityResult can show the cropped image in that dialog.
     */
    ImageView uploadedImage,uploadImg;
    TextView uploadTv;
    Bitmap image_bitmap, selectedImageBitmap;
    File compressed, file;
    /**
     * Size of the compressed image in whole kilobytes, stored as text in each ETellerImageModel.
     */
    long fileSizeInKB;
    private StoreCodeViewModel storeCodeViewModel;
    String source_of_fund;
    String acc_num = "";
    /**
     * Starts at "0.00" so, until an account is selected, any positive withdrawal amount fails the
     * good balance check in dataValidated.
     */
    String good_balance = "0.00";
    List<SetupDataModel.Data.SourceOfFundTypes> sourceOfFundTypes;
    List<SetupDataModel.Data.DocTypeList> docTypeLists;
    List<AcListModel.Data> acList;
    /**
     * Limit from the setup data above which a deposit needs a source of fund; null until setup
     * succeeds, and a value of zero turns the check off.
     */
    String fund_limit;
    Double fund_limit_double;
    /**
     * Raw spinner position of the source of fund, where 0 is the "Select" placeholder row.
     */
    int source_of_fund_position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because it looks up the @BindView fields
        // in the layout just inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller);
        ButterKnife.bind(this);

        // Permissions asked for before taking or picking an image
        cameraPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // The ViewModel that stores issued codes; storeCodeToDb uses it after a successful
        // request.
        storeCodeViewModel = ViewModelProviders.of(this)
                .get(StoreCodeViewModel.class);

        // Logged-in user details from global state; its customer code, username and mobile go into
        // requests and into the stored code record.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Cooperative id "715" gets its own e-teller host; every other id uses the default host.
        switch (getResources().getString(R.string.COOPERATIVE_ID)) {
            case "715":
                baseUrlForETeller = "http://203.0.113.11:8021/";
                break;
            default:
                baseUrlForETeller = "http://203.0.113.10:29111/";
                break;
        }

        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        progressDialog = new TransparentProgressDialog(this);
        // The extra must hold JSON for ETellerQrModel, since the branch and cooperative fields
        // below are read from the parsed object straight away.
        String etellerQr = getIntent().getStringExtra("teller_qr_data");
        eTellerQrModel = new Gson().fromJson(etellerQr, new TypeToken<ETellerQrModel>() {
        }.getType());
        branch_id = eTellerQrModel.getBranch_id();
        imei = TelephonyInfo.getInstance(ETellerActivity.this).getImsiSIM1();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ETellerActivity.this);
        mImageListRv.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; the list is filled later through updateData when a document is
        // attached.
        eTellerImageListAdapter = new ETellerImageListAdapter(ETellerActivity.this, new ArrayList<ETellerImageModel>());
        mImageListRv.setAdapter(eTellerImageListAdapter);
        // Normalises the amount when the field loses focus: empty or "." becomes "0.00", anything
        // else is rounded half up to two places, for example "12.345" becomes "12.35" and "7"
        // becomes "7.00".
        mAmountEdt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                //has lost focus
                String enteredText = mAmountEdt.getText().toString();
                if (enteredText.isEmpty() || enteredText.equals(".")) {
                    mAmountEdt.setText("0.00");
                } else {
                    String forward_amt = new BigDecimal(enteredText).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    mAmountEdt.setText(forward_amt);
                }
            }
        });
        // Pressing Done clears focus so the focus listener above formats the amount; returning
        // false lets the keyboard's default Done handling still run.
        mAmountEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mAmountEdt.clearFocus();
                }
                return false;
            }
        });

        mBranchName.setText(eTellerQrModel.getBranch_name());
        mBranchAddress.setText(eTellerQrModel.getBranch_address());
        cooperative_id = eTellerQrModel.getCooperative_id();
        // Compares the checked chip's text with the withdraw string; any other chip counts as
        // deposit. When no chip is checked, findViewById returns null and the previous type stays
        // in effect.
        mTranTypeChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = mTranTypeChipGroup.findViewById(checkedId);
            if (chip != null) {
                if (chip.getText().toString().equals(getResources().getString(R.string.withdraw_text))) {
                    tran_type = "w";
                    transaction_type="Withdraw";
                } else {
                    tran_type = "D";
                    transaction_type="Deposit";
                }
                Log.d("tran_type", tran_type);
            }
        });
        mUploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits attachments to two images; at the limit only an error toast appears.
                if (etellerImageList.size() < 2) {
                    showUploadDialog();
                } else {
                    new CustomToastNew(ETellerActivity.this).showErrorToast("Image limit reached");
                }
            }
        });


        // Starts the chain token, then setup data, then account list; the form lacks spinners and
        // limits until it completes.
        getToken();
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PIN dialog opens only when dataValidated passes; the request itself is sent
                // from the PIN callback chain.
                if (dataValidated()) {
                    showPinDialog();
                }
            }
        });
    }

    private void showPinDialog() {
        // The fragment gets this activity as its callback, so the entered PIN arrives in
        // onPinEntered.
        PinOnlyFragment pinDialogMpin = new PinOnlyFragment(ETellerActivity.this);
        pinDialogMpin.show(getSupportFragmentManager(), "e-teller-payment");
    }

    /**
     * Builds the request from the form state, sends it, and on success stores and shows the issued
     * code; the progress dialog shown here is dismissed on every response and failure path.
     */
    private void processTellerRequest() {
        progressDialog.show();
        // The cooperative id from the QR payload is sent as the client alias part, the same as in
        // the setup and account calls.
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(cooperative_id);
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));
        WithdrawDepositModel withdrawDepositModel = new WithdrawDepositModel();
        withdrawDepositModel.setBrCode(branch_id);
        withdrawDepositModel.setAccountNo(acc_num);
        withdrawDepositModel.setTranOption(tran_type);
        // Sends the text as typed, trimmed; it is normally already rounded to two places by the
        // focus listener.
        withdrawDepositModel.setAmount(mAmountEdt.getText().toString().trim());
        withdrawDepositModel.setSourceOfFund(source_of_fund_id);
        withdrawDepositModel.setCustomerCode(registerReturn.getCustomercode());
        // Metadata for each attached document, in the same order as etellerImageList and therefore
        // as the file parts below.
        List<DepositFilesItem> depositFiles = new ArrayList<DepositFilesItem>();
        for (ETellerImageModel imageModel : etellerImageList) {
            depositFiles.add(new DepositFilesItem(imageModel.getDocCode(), imageModel.getFilePath(),
                    imageModel.getImageName(), imageModel.getImageNumber()));
        }
        withdrawDepositModel.setDepositFiles(depositFiles);
        // Each attached image is sent as a part named "File", read from the compressed file path
        // saved when it was attached.
        for (int i = 0; i < etellerImageList.size(); i++) {
            file = new File(etellerImageList.get(i).getFilePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
            imageMultipartList.add(MultipartBody.Part.createFormData("File", file.getName(), requestFile));
        }
        Log.d("withdrawDepositModel", new Gson().toJson(withdrawDepositModel));
        Log.d("withdrawDepositModel===", new Gson().toJson(imageMultipartList));
        // A Retrofit instance with a Gson converter is built for each request against the e-teller
        // base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlForETeller)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestClient.RetroApiInterface retroApiInterface = retrofit.create(RestClient.RetroApiInterface.class);

        // "w" goes to the withdraw endpoint; any other value, in practice "D", goes to the deposit
        // endpoint.
        if (tran_type.equals("w")) {
            try {
                Call<SetupDataResponse> processWithdrawRequest = retroApiInterface.processTellerWithdraw("Bearer " + token,
                        createPartFromString(new Gson().toJson(clientAliasModel)),
                        createPartFromString(new Gson().toJson(withdrawDepositModel)), imageMultipartList);
                processWithdrawRequest.enqueue(new Callback<SetupDataResponse>() {
                    @Override
                    public void onResponse(Call<SetupDataResponse> call, Response<SetupDataResponse> response) {
                        // The body's data field is itself a JSON string, so it is parsed a second
                        // time into PaymentRequestResponse.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                            Log.d("withdraw_response", new Gson().toJson(response.body()));
                            progressDialog.dismiss();
                            PaymentRequestResponse paymentRequestResponse = new Gson().fromJson(response.body().getData(),
                                    new TypeToken<PaymentRequestResponse>() {
                                    }.getType());
                            // On "Success" the code is stored before the dialog is shown; a result
                            // type with neither "Success" nor "Failure" leaves only the dismissed
                            // progress dialog.
                            if (paymentRequestResponse.getResultType().contains("Success")) {
                                storeCodeToDb(paymentRequestResponse.getData(),withdrawDepositModel);
                                showSuccessDialog(paymentRequestResponse.getData());
                            } else if (paymentRequestResponse.getResultType().contains("Failure")) {
                                new CustomToastNew(ETellerActivity.this).showErrorToast(paymentRequestResponse.getMessage());
                                imageMultipartList.clear();
                            }
                        } else {
                            imageMultipartList.clear();
                            progressDialog.dismiss();
                            new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
                        }
                    }

                    @Override
                    public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                        imageMultipartList.clear();
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
            } catch (Exception e) {
                imageMultipartList.clear();
                progressDialog.dismiss();
                Log.i(TAG, "getSetupData: " + e.getLocalizedMessage());
                new CustomToastNew(ETellerActivity.this).
                        showErrorToast("Server/Network Issue");
            }
        } else {
            try {
                // Same flow as the withdraw branch, differing only in the endpoint and the log
                // tag.
                Call<SetupDataResponse> processDepositRequest = retroApiInterface.processTellerDeposit("Bearer " + token,
                        createPartFromString(new Gson().toJson(clientAliasModel)),
                        createPartFromString(new Gson().toJson(withdrawDepositModel)), imageMultipartList);
                processDepositRequest.enqueue(new Callback<SetupDataResponse>() {
                    @Override
                    public void onResponse(Call<SetupDataResponse> call, Response<SetupDataResponse> response) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                            Log.d("deposit_response", new Gson().toJson(response.body()));
                            progressDialog.dismiss();
                            PaymentRequestResponse paymentRequestResponse = new Gson().fromJson(response.body().getData(),
                                    new TypeToken<PaymentRequestResponse>() {
                                    }.getType());
                            if (paymentRequestResponse.getResultType().contains("Success")) {
                                storeCodeToDb(paymentRequestResponse.getData(),withdrawDepositModel);
                                showSuccessDialog(paymentRequestResponse.getData());
                            } else if (paymentRequestResponse.getResultType().contains("Failure")) {
                                new CustomToastNew(ETellerActivity.this).showErrorToast(paymentRequestResponse.getMessage());
                                imageMultipartList.clear();
                            }
                        } else {
                            imageMultipartList.clear();
                            progressDialog.dismiss();
                            new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
                        }

                    }

                    @Override
                    public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                        imageMultipartList.clear();
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerActivity.this).
                                showErrorToast("Server/Network Issue");
                    }
                });

            } catch (Exception e) {
                imageMultipartList.clear();
                progressDialog.dismiss();
                Log.i(TAG, "getSetupData: " + e.getLocalizedMessage());
                new CustomToastNew(ETellerActivity.this).
                        showErrorToast("Server/Network Issue");
            }
        }
    }

    /**
     * Builds the local record for an issued code: the request time as "yyyy/MM/dd hh:mm a" and an
     * expiry date one calendar day later.
     */
    private void storeCodeToDb(String code,WithdrawDepositModel model) {
        Date currentDateandTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
        String strDate = simpleDateFormat.format(currentDateandTime);
        Calendar calendar = Calendar.getInstance();
        try {
            // Setting the date to the given date
            calendar.setTime(simpleDateFormat.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Number of Days to add
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Date after adding the days to the given date
        SimpleDateFormat sdf1 =
                new SimpleDateFormat("yyyy/MM/dd");
        // Only the date is kept; Calendar rolls over month and year ends, so a request on the last
        // day of a month expires on the first of the next.
        String expiryDate = sdf1.format(calendar.getTime());
        // The record holds the code, username, mobile, request time, amount, account number, the
        // literal "1", the expiry date and the transaction label.
        ETellerCodeModel eTellerCodeModel=new ETellerCodeModel(code,registerReturn.getUsername(),
                registerReturn.getMobile(),strDate,model.getAmount(),model.getAccountNo(),"1",expiryDate,transaction_type);
        Log.d("eTellerCodeModel", new Gson().toJson(eTellerCodeModel));
        storeCodeViewModel.insertETellerCode(eTellerCodeModel);
    }

    /**
     * Shows the issued code in bold inside a dialog the user must close with a button, since
     * touching outside does not cancel it.
     */
    private void showSuccessDialog(String code) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ETellerActivity.this);
        View view = getLayoutInflater().inflate(R.layout.e_teller_code_dialog, null);
        alertDialog.setView(view);
        TextView okayBtn = view.findViewById(R.id.e_teller_code_okay);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView codeTv = view.findViewById(R.id.e_teller_code_tv);
        TextView viewSlipBtn = view.findViewById(R.id.e_teller_code_view_slip);
        final AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        String message = "Your payment code is <b>" + code + "</b>";
        codeTv.setText(Html.fromHtml(message));
        // Tapping the code copies only the raw code, not the surrounding sentence, to the
        // clipboard.
        codeTv.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", code);
            clipboard.setPrimaryClip(clip);
            new CustomToastNew(ETellerActivity.this).showSuccessToast("Code copied to clipboard");
        });

        // Finishing and restarting with the same intent reloads the screen with the same QR
        // payload and a blank form.
        okayBtn.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });
        // Passes the values now in the form to the slip screen and finishes without restarting
        // this screen.
        viewSlipBtn.setOnClickListener(v -> {
            startActivity(new Intent(ETellerActivity.this,ETellerSlipActivity.class)
            .putExtra("transaction_type",transaction_type)
            .putExtra("branch_name",mBranchName.getText().toString())
            .putExtra("account_number",acc_num)
            .putExtra("source_of_fund",source_of_fund)
            .putExtra("amount",mAmountEdt.getText().toString()));
            finish();
        });
        dialog.show();
    }

    /**
     * Requests an access token from the "token" path under the e-teller base URL with the password
     * grant type, using RestClient's client, whose callbacks take a single response.
     */
    private void getToken() {
        progressDialog.show();
        RestClient.getClient().getETellerToken(baseUrlForETeller + "token", "ETELLER_USERNAME_PLACEHOLDER", "ETELLER_PASSWORD_PLACEHOLDER", "password").enqueue(new retrofit.Callback<GetTokenResponse>() {
            @Override
            public void onResponse(retrofit.Response<GetTokenResponse> response) {
                if (response.body() != null) {
                    progressDialog.dismiss();
                    // Only after the token is stored does the setup call start, because it needs
                    // the token in its Authorization header.
                    token = response.body().getAccessToken();
                    getSetupData();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Loads source-of-fund types, document types and the source-of-fund limit, then fills the
     * source-of-fund spinner.
     */
    private void getSetupData() {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(cooperative_id);
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlForETeller)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestClient.RetroApiInterface retroApiInterface = retrofit.create(RestClient.RetroApiInterface.class);
        try {
            Call<SetupDataResponse> getSetupData = retroApiInterface.getSetupData("Bearer " + token, createPartFromString(new Gson().toJson(clientAliasModel)));
            getSetupData.enqueue(new Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, Response<SetupDataResponse> response) {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                        Log.d("e_teller_setup_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        // The account list call starts as soon as a non-empty setup body arrives,
                        // before the setup data is checked for success.
                        getAccountListAndGoodBalance();
                        SetupDataModel setupDataModel = new Gson().fromJson(response.body().getData(), new TypeToken<SetupDataModel>() {
                        }.getType());
                        Log.d("setupDataModel", new Gson().toJson(setupDataModel));
                        //set spinner adapter and get value
                        ArrayList<String> items = new ArrayList<>();
                        // "Select" sits at index 0, so spinner position p maps to
                        // sourceOfFundTypes entry p - 1.
                        items.add("Select");
                        if (setupDataModel.getResultType().contains("Success")) {
                            sourceOfFundTypes = setupDataModel.getData().getSourceOfFundTypes();
                            docTypeLists = setupDataModel.getData().getDocTypeList();

                            fund_limit = setupDataModel.getData().getSourceOfFundLimitAmount();
                            // Kept as the string in fund_limit too, which dataValidated parses
                            // again at submit time.
                            fund_limit_double = Double.parseDouble(fund_limit);
                            Log.d("fund_limit_double", String.valueOf(fund_limit_double));
                            if (setupDataModel.getData().getSourceOfFundTypes().size() > 0) {
                                for (SetupDataModel.Data.SourceOfFundTypes fundTypes : setupDataModel.getData().getSourceOfFundTypes()) {
                                    items.add(fundTypes.getSourceFundName());
                                }
                            }

                        } else if (setupDataModel.getResultType().contains("Failure")) {
                            new CustomToastNew(ETellerActivity.this).showErrorToast(setupDataModel.getMessage());
                        }
                        // Each pass installs an adapter over the full items list with index 0
                        // selected, leaving the spinner on "Select".
                        for (int i = 0; i < items.size(); i++) {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ETellerActivity.this, R.layout.spinner_item_layout, items);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                            mSourceOfFundSpinner.setAdapter(adapter);
                            mSourceOfFundSpinner.setSelected(true);
                            mSourceOfFundSpinner.setSelection(0);
                        }

                        mSourceOfFundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                source_of_fund_position = position;
                                if (position != 0) {
                                    // Position 0 clears only source_of_fund_id; source_of_fund
                                    // keeps the name last chosen.
                                    source_of_fund = sourceOfFundTypes.get(position - 1).getSourceFundName();
                                    source_of_fund_id = sourceOfFundTypes.get(position - 1).getId();
                                    Log.d("source_of_fund_id", source_of_fund_id);
                                } else {
                                    source_of_fund_id = "";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerActivity.this).
                                showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerActivity.this).
                            showErrorToast("Server/Network Issue");
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(ETellerActivity.this).
                    showErrorToast("Server/Network Issue");
        }

    }

    /**
     * Loads the user's accounts with their good balances for the cooperative and customer code,
     * then fills the account spinner.
     */
    private void getAccountListAndGoodBalance() {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(cooperative_id);
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));
        CustomerCodeModel customerCodeModel = new CustomerCodeModel();
        customerCodeModel.setCustomerCode(registerReturn.getCustomercode());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlForETeller)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestClient.RetroApiInterface retroApiInterface = retrofit.create(RestClient.RetroApiInterface.class);
        try {
            Call<SetupDataResponse> getACListAndGoodBalance = retroApiInterface.getAccountListAndGoodBalance("Bearer " + token,
                    createPartFromString(new Gson().toJson(clientAliasModel)), createPartFromString(new Gson().toJson(customerCodeModel)));
            getACListAndGoodBalance.enqueue(new Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, Response<SetupDataResponse> response) {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                        Log.d("ac_list_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        AcListModel acListModel = new Gson().fromJson(response.body().getData(), new TypeToken<AcListModel>() {
                        }.getType());
                        Log.d("acListModel", new Gson().toJson(acListModel));

                        //set spinner adapter and get value
                        ArrayList<String> items = new ArrayList<>();
                        if (acListModel.getResultType().contains("Success")) {
                            acList = acListModel.getData();
                            if (acListModel.getData().size() > 0) {
                                for (AcListModel.Data data : acListModel.getData()) {
                                    items.add(data.getAccountNo());
                                }
                            }

                        } else if (acListModel.getResultType().contains("Failure")) {
                            new CustomToastNew(ETellerActivity.this).showErrorToast(acListModel.getMessage());
                        }
                        for (int i = 0; i < items.size(); i++) {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ETellerActivity.this, R.layout.spinner_item_layout, items);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                            mAcNumSpinner.setAdapter(adapter);
                            mAcNumSpinner.setSelected(true);
                            mAcNumSpinner.setSelection(0);
                        }

                        mAcNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Android delivers the initial selection to this listener too, so
                                // the first account sets acc_num and the good balance shown
                                // without any tap.
                                acc_num = acList.get(position).getAccountNo();
                                // This balance is the upper bound that dataValidated applies to
                                // withdrawals.
                                good_balance = acList.get(position).getGoodBalance();
                                mGoodBalance.setText("Your good balance is " + getString(R.string.rs) + " " + good_balance);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerActivity.this).
                                showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerActivity.this).
                            showErrorToast("Server/Network Issue");
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(ETellerActivity.this).
                    showErrorToast("Server/Network Issue");
        }

    }

    /**
     * Opens a dialog that collects a document type, a document number and one cropped image, and
     * appends them to etellerImageList.
     */
    private void showUploadDialog() {
        // Document types come from the setup call, so the dialog cannot open before that call
        // succeeds.
        if (docTypeLists == null) {
            new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
            return;
        }
        // Cleared so an image chosen in an earlier dialog cannot be attached again without picking
        // a new one.
        filePath = null;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ETellerActivity.this);
        View view = getLayoutInflater().inflate(R.layout.upload_document_layout, null);
        alertDialog.setView(view);
        MaterialButton uploadButton = view.findViewById(R.id.upload_btn);
        AppCompatSpinner mDocTypeSpinner = view.findViewById(R.id.doc_type_spinner);
        EditText mDocNoEdt = view.findViewById(R.id.document_no_edt);
        ImageView mCloseBtn = view.findViewById(R.id.close_btn);
        ConstraintLayout mImageLayout = view.findViewById(R.id.upload_layout);
        // Stored in fields because the crop result arrives later in onActivityResult, which
        // updates these views.
        uploadedImage = view.findViewById(R.id.uploaded_image);
        uploadImg=view.findViewById(R.id.upload_img);
        uploadTv=view.findViewById(R.id.upload_tv);

        ArrayList<String> items = new ArrayList<>();
        // No placeholder row, so spinner positions index docTypeLists directly.
        for (SetupDataModel.Data.DocTypeList docTypeList : docTypeLists) {
            items.add(docTypeList.getDocTypeName());
        }

        final AlertDialog dialog = alertDialog.create();
        for (int i = 0; i < items.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ETellerActivity.this, R.layout.spinner_item_layout, items);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mDocTypeSpinner.setAdapter(adapter);
            mDocTypeSpinner.setSelected(true);
            mDocTypeSpinner.setSelection(0);
        }
        mDocTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                doc_code = docTypeLists.get(position).getDocCode();
                doc_name = docTypeLists.get(position).getDocTypeName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        uploadButton.setOnClickListener(v -> {
            // Needs a document number and a cropped image; in every case the press also closes the
            // dialog.
            if (TextUtils.isEmpty(mDocNoEdt.getText().toString())) {
                mDocNoEdt.setError("This field is required");
            } else if (filePath == null) {
                new CustomToastNew(ETellerActivity.this).showErrorToast(getString(R.string.lbl_tap_to_choose_image));
            } else {
                mImageListRv.setVisibility(View.VISIBLE);
                // Each entry carries the document type name, the typed number, the size in
                // kilobytes, the compressed file path, the type code and the preview bitmap.
                etellerImageList.add(new ETellerImageModel(doc_name, mDocNoEdt.getText().toString(),
                        String.valueOf(fileSizeInKB), filePath, doc_code, selectedImageBitmap));
                eTellerImageListAdapter.updateData(etellerImageList);
            }
            dialog.dismiss();
        });
        // Tapping the image area asks for camera or gallery; the picked image comes back through
        // onActivityResult.
        mImageLayout.setOnClickListener(v -> showImageImportDialog());
        mCloseBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // Asks whether to take the image from the camera or the gallery
    private void showImageImportDialog() {
        String[] items = {"Camera", "Gallery"};
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(ETellerActivity.this);
        dialog.setTitle("Select image");
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Index 0 is "Camera" and index 1 is "Gallery"; each asks for its permissions
                // first, and the picker opens from onRequestPermissionsResult once they are
                // granted.
                if (i == 0) {
                    if (!checkCameraPermission()) {
                        requestCameraPermission();
                    } else {
                        pickCamera();
                    }
                }
                if (i == 1) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission();
                    } else {
                        pickGallery();
                    }
                }
            }
        });
        dialog.create().show();
    }

    private void pickGallery() {
        // The chosen image URI comes back in onActivityResult under IMAGE_PICK_GALLERY_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_GALLERY_CODE);
    }

    /**
     * Inserts an empty MediaStore image row and asks the camera to write the full photo there, so
     * image_uri holds the picture when the result comes back.
     */
    private void pickCamera() {
        //intent to pick image from camera
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "NewPic");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Citizenship");
        image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(cameraIntent, IMAGE_PICK_CAMERA_CODE);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(ETellerActivity.this,
                storagePermission,
                STORAGE_REQUEST_CODE);
    }

    /**
     * The gallery path only needs write access to external storage.
     */
    private boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(ETellerActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(ETellerActivity.this,
                cameraPermission,
                CAMERA_REQUEST_CODE);
    }

    /**
     * The camera path needs both camera and write storage access, matching the two entries in
     * cameraPermission.
     */
    private boolean checkCameraPermission() {
        return (ContextCompat.checkSelfPermission(ETellerActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(ETellerActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Opens the camera or the gallery once the matching request is granted; an empty grantResults,
     * as when the request is cancelled, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // The camera request asked for CAMERA then WRITE_EXTERNAL_STORAGE, so index 1
                    // is the storage result and both must be granted.
                    boolean writeStorageAccepted = grantResults.length > 1
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && writeStorageAccepted) {
                        pickCamera();
                    } else {
                        new CustomToastNew(ETellerActivity.this).showErrorToast(getString(R.string.permission_denied));
                    }
                }
            }
            break;
            case STORAGE_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageAccepted) {
                        pickGallery();
                    } else {
                        new CustomToastNew(ETellerActivity.this).showErrorToast(getString(R.string.permission_denied));
                    }
                }
            }
            break;
        }
    }

    /**
     * Sends a gallery or camera image to the cropper, then compresses the cropped result and shows
     * it in the open upload dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_PICK_GALLERY_CODE) {
                //got image from gallery now crop it
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON) //enable image guidlines
                        .start(ETellerActivity.this);

            }
            if (requestCode == IMAGE_PICK_CAMERA_CODE) {
                //got image from camera now crop it
                CropImage.activity(image_uri)
                        .setGuidelines(CropImageView.Guidelines.ON) //enable image guidlines
                        .start(ETellerActivity.this);
            }
        }
        // Checked separately because the cropper returns here with its own request code, after the
        // pick result above has already been handled.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                file = new File(resultUri.getPath());
                try {
                    image_bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Scales to at most 400 by 400 pixels and writes a quality-75 JPEG into the
                    // public Pictures directory; that copy is the one uploaded later.
                    compressed = new Compressor(ETellerActivity.this)
                            .setMaxWidth(400)
                            .setMaxHeight(400)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Null here makes the check below skip the preview and leaves filePath null,
                    // so the upload button refuses to attach.
                    compressed = null;
                }
            }
            if (resultCode == RESULT_OK && compressed != null) {
                filePath = compressed.getAbsolutePath();
                selectedImageBitmap = BitmapFactory.decodeFile(filePath);
                // Integer division rounds down, so a 51,000-byte file is recorded as 49 KB.
                fileSizeInKB = new File(filePath).length() / 1024; // Size in KB
                uploadedImage.setVisibility(View.VISIBLE);
                uploadedImage.setImageBitmap(selectedImageBitmap);
                uploadTv.setVisibility(View.GONE);
                uploadImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps a JSON string as a request body with the multipart/form-data media type; a null string
     * gives a null part.
     */
    public static RequestBody createPartFromString(final String data) {
        if (data == null) {
            return null;
        }
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), data
        );
    }


    /**
     * Rules for the amount before the PIN dialog opens; only the first failing rule reports an
     * error.
     */
    private boolean dataValidated() {

        boolean validated = true;
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            validated = false;
            mAmountEdt.setError(getResources().getString(R.string.enter_amount));
        } else if (mAmountEdt.getText().toString().equals("0.00") || mAmountEdt.getText().toString().equals("0")
                || mAmountEdt.getText().toString().equals(".")) {
            validated = false;
            mAmountEdt.setError(getResources().getString(R.string.amount_error));
        } else {
            // A withdrawal may not exceed the selected account's good balance, for example 500.00
            // against a balance of 450.00 is rejected.
            if (tran_type.equals("w")) {
                if (Double.parseDouble(mAmountEdt.getText().toString()) > Double.parseDouble(good_balance)) {
                    validated = false;
                    new CustomToastNew(ETellerActivity.this).showErrorToast("Amount should not be more than good balance");
                }
            } else {
                // For deposits, a limit that is missing or zero skips the check; above the limit a
                // source of fund must be chosen. With a limit of 100000, 150000.00 with "Select"
                // still chosen fails, while 90000.00 passes without a source.
                if (fund_limit != null && Double.parseDouble(fund_limit) != 0) {
                    if (Double.parseDouble(mAmountEdt.getText().toString()) > Double.parseDouble(fund_limit)) {
                        if (source_of_fund_position == 0) {
                            validated = false;
                            new CustomToastNew(ETellerActivity.this).showErrorToast("Please specify source of fund");
                        }
                    }
                }
            }
        }

        return validated;
    }


    /**
     * Receives the PIN from PinOnlyFragment; an empty PIN shows a toast and nothing is sent.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            callVerifyPinApi(pin);
        }
    }

    /**
     * Verifies the PIN remotely and, only on a "success" status, goes on to processTellerRequest.
     */
    private void callVerifyPinApi(String pin) {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            // The payload holds the cooperative id resource, the user's mobile, the value from
            // getImsiSIM1 and the PIN.
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON becomes a token through AppFunction.encodeToJWT and is then passed through
        // base64EncodeNtimes with a count of 3 before sending.
        String encoded_data = AppFunction.encodeToJWT(object);
        String final_encoded_data = AppFunction.base64EncodeNtimes(encoded_data, 3);

        RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin", final_encoded_data)
                .enqueue(new retrofit.Callback<ValidatePinModel>() {
                    @Override
                    public void onResponse(retrofit.Response<ValidatePinModel> response) {
                        // The progress dialog is dismissed here; processTellerRequest shows it
                        // again when the PIN is accepted.
                        progressDialog.dismiss();
                        ValidatePinModel model = response.body();
                        if (response.isSuccess() && model != null && model.getStatus() != null) {
                            // The status is compared case-insensitively; any other status shows
                            // the server's message and no request is sent.
                            if (model.getStatus().equalsIgnoreCase("success")) {
                                processTellerRequest();
                            } else {
                                new CustomToastNew(ETellerActivity.this).showErrorToast(model.getMessage());
                            }
                        } else {
                            new CustomToastNew(ETellerActivity.this).showErrorToast("No response from Server");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new CustomToastNew(ETellerActivity.this).showErrorToast("Server/Network Issue");
                        progressDialog.dismiss();
                    }
                });

    }


}
