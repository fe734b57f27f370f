/*
 * Collects passenger details one form at a time, sends them to a review screen, and then submits a
 * paid flight booking. onCreate reads the chosen flights and search info from the intent, adds up
 * the fares, and builds the passenger forms. increaseFragment moves the static pos counter forward
 * to show the next form, and once pos reaches the passenger count it launches
 * PassengerDetailActivity with everything gathered. When that screen returns RESULT_OK, a dialog
 * collects the contact, access code and PIN, and postAirlinesDetailsWithPayment posts them with
 * the passenger list. passengerList grows through savePassengerDetail and is cleared after every
 * server reply or failure.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.AirlinesPassengerPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.MainFragment;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.QuestionPojo;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class AirlinesPassengerDetailActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    /**
     * Static, so every instance shares it. onCreate resets it to 0, and so does the network
     * failure path. It holds the index of the form now on screen.
     */
    static int pos;
    @BindView(R.id.iv_back_passenger_detail)
    LinearLayout mBackBtn;
    /**
     * Adult count plus child count, fixed in onCreate and compared with pos in increaseFragment.
     */
    private static int mTotalFragments;
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    FragmentManager mFragmentManager;
    String return_flight_ticket_id;
    FlightListReturn.Data.Outbound individualDepartFlightList;
    FlightListReturn.Data.Inbound individualReturnFlightList;
    List<QuestionPojo> questionPojoList;
    GlobalState state;
    RegisterReturn registerReturn;
    Gson gson = new Gson();
    FlightSearchInfo flightSearchInfo;
    String booking_id;
    AlertDialog alertDialog;

    String gateway_id;
    String log_id;
    Double departFare;
    Double returnFare;
    Double totalAmount;
    String wayValue;
    /**
     * Filled in entry order by savePassengerDetail. It is sent as JSON both to the review screen
     * and with the booking request.
     */
    List<AirlinesPassengerPojo.passengerList> passengerList = new ArrayList<>();
    String username;
    String mobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines_passenger_detail);
        ButterKnife.bind(this);
        pos = 0;
        mBackBtn.setOnClickListener(view -> onBackPressed());

        state = GlobalState.singleton;
        // The stored user info supplies the name and mobile number that prefill the confirmation
        // dialog.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        username = registerReturn.getUsername();
        mobileno = registerReturn.getMobile();

        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("individualDepartFlightList");
        individualReturnFlightList = (FlightListReturn.Data.Inbound) getIntent().getSerializableExtra("individualReturnFlightList");

        Log.d("individualReturightList", new Gson().toJson(individualReturnFlightList));

        Log.d("flightSearchInfo", new Gson().toJson(flightSearchInfo));

        // Double.valueOf throws if the departing fare is null or not numeric. Example: 4500 out
        // and 3200 back give totalAmount = 7700.0.
        departFare = Double.valueOf(individualDepartFlightList.getFare_total());
        // One-way searches may pass no return flight. Its fare then counts as 0.0, so the total
        // equals the departing fare.
        if (individualReturnFlightList == null) {
            returnFare = 0.0;

        } else {
            returnFare = Double.valueOf(individualReturnFlightList.getFare_total());

        }
        totalAmount = departFare + returnFare;
        Log.d("flight_total", String.valueOf(totalAmount));

        booking_id = getIntent().getStringExtra("booking_id");
        Log.d("bookingID", booking_id);
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");


        // "1" is treated as one-way and leaves the return id empty. Any other value reads the
        // return flight's id, so a null return flight throws here.
        wayValue = flightSearchInfo.getWays();
        if (wayValue.equals("1")) {
            return_flight_ticket_id = "";
        } else {
            return_flight_ticket_id = individualReturnFlightList.getFlight_id(); //get flight Ticket ID for return flight
        }

        questionPojoList = new ArrayList<>();
        // Example: adult "2" and child "1" give 3. parseInt throws on a non-numeric count.
        mTotalFragments = Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild());
        Log.d("----mTotalFragments----", String.valueOf(mTotalFragments));

        mFragmentManager = getSupportFragmentManager();
        mFragmentArrayList.clear();
        // The loop bound is inclusive, so 3 passengers get 4 fragments at positions 0 to 3.
        // increaseFragment increments pos before showing a form, so position 0 is never shown and
        // positions 1 to 3 are.
        for (int i = 0; i <= mTotalFragments; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("position", String.valueOf(i));
            MainFragment mMainFragment = new MainFragment();
            mMainFragment.setArguments(bundle);
            mFragmentArrayList.add(mMainFragment);
        }

        // The first call moves pos from 0 to 1 and shows the first form.
        increaseFragment();

    }


    /**
     * Appends one passenger without checking for duplicates, so two calls for the same form add
     * two entries.
     */
    public void savePassengerDetail(QuestionPojo passengerInfo) {
        Log.d("passengerInfo", new Gson().toJson(passengerInfo));
        passengerList.add(new AirlinesPassengerPojo().new passengerList(passengerInfo.getFirstname(), passengerInfo.getLastname(), passengerInfo.getType(), passengerInfo.getTitle(), passengerInfo.getGender()));

    }

    /**
     * Shows the next form or, once all forms are done, opens the review screen. Trace for 3
     * passengers: three calls move pos 0→1, 1→2 and 2→3. The fourth call sees 3 >= 3 and launches
     * the review with request code 1.
     */
    public void increaseFragment() {
        Log.d("sbksadjfbasf", String.valueOf(pos));
        Log.d("sbksadjfbasfd", String.valueOf(mTotalFragments));

        if (pos >= mTotalFragments) {
            Intent intent = new Intent(AirlinesPassengerDetailActivity.this, PassengerDetailActivity.class);
            intent.putExtra("flightSearchInfo", flightSearchInfo);
            intent.putExtra("individualDepartFlightList", individualDepartFlightList);
            intent.putExtra("individualReturnFlightList", individualReturnFlightList);
            intent.putExtra("booking_id", booking_id);
            intent.putExtra("gateway_id", gateway_id);
            intent.putExtra("log_id", log_id);
            intent.putExtra("return_flight_ticket_id", return_flight_ticket_id);
            // Passed as text, for example "7700.0".
            intent.putExtra("total_amount", String.valueOf(totalAmount));
            intent.putExtra("passengerList", new Gson().toJson(passengerList));
            startActivityForResult(intent, 1);
        } else {
            pos++;
            Log.e("Pos", "Start passenger detail: " + pos);
            setFragment(mFragmentArrayList.get(pos));
        }
    }


    /**
     * Shows the contact-and-credentials dialog, with the name and phone prefilled from the stored
     * user.
     */
    private void displayConfirmationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.activity_passenger_info, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        EditText passengerNameEditText = dialogView.findViewById(R.id.activity_passenger_name_edit_text);
        EditText passengerPhoneNumberEditText = dialogView.findViewById(R.id.activity_passenger_phone_number_edit_text);
        EditText passengerAccesscodeEditText = dialogView.findViewById(R.id.activity_passenger_accesscode);
        EditText passengerPinEditText = dialogView.findViewById(R.id.activity_passenger_pin);
        Button passengerDetailConfirmBtn = dialogView.findViewById(R.id.activity_passenger_confirmBtn);
        Button passengerDetailCancelBtn = dialogView.findViewById(R.id.activity_passenger_cancelBtn);


        passengerNameEditText.setText(username);
        passengerPhoneNumberEditText.setText(mobileno);

        // Returning false lets the EditText's normal touch handling run after focus is enabled.
        passengerNameEditText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
        passengerPhoneNumberEditText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });


        // Tapping the access code field opens a list picker, and the chosen entry fills the field.
        passengerAccesscodeEditText.setOnClickListener(v -> {
            String accessCode[] = {"a", "b", "c", "d", "e"};  //access code list []-> array
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Select Access Code");
            builder1.setItems(accessCode, (dialog1, which) -> {
                passengerAccesscodeEditText.setText(accessCode[which]);
                dialog1.dismiss();
            });
            AlertDialog dialog1 = builder1.create();
            dialog1.show();
        });

        passengerDetailConfirmBtn.setOnClickListener(v -> {

            // All four fields must be non-empty before the request is sent. The dialog is
            // dismissed in both branches.
            if (passengerNameEditText.getText().toString().isEmpty() || passengerPhoneNumberEditText.getText().toString().isEmpty()
                    || passengerAccesscodeEditText.getText().toString().isEmpty() || passengerPinEditText.getText().toString().isEmpty()) {
                Toast.makeText(AirlinesPassengerDetailActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } else {
                postAirlinesDetailsWithPayment(passengerNameEditText.getText().toString(), passengerPhoneNumberEditText.getText().toString(), passengerAccesscodeEditText.getText().toString(), passengerPinEditText.getText().toString());
                dialog.dismiss();
            }

        });

        passengerDetailCancelBtn.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Builds the booking JSON, encodes it, and posts it along with the passenger list as a
     * separate JSON string. Every callback path dismisses the progress dialog and clears
     * passengerList.
     */
    public void postAirlinesDetailsWithPayment(String passengerName, String passengerPhone, String accessCode, String pin) {
        Gson gson = new Gson();
        RegisterReturn registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        TelephonyInfo telephonyinfo = TelephonyInfo.getInstance(AirlinesPassengerDetailActivity.this);
        // Keeps the soft keyboard hidden while the request runs.
        AirlinesPassengerDetailActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String imeiSIM1 = telephonyinfo.getImsiSIM1();


        JSONObject confirm_flight_object = new JSONObject();
        try {
            confirm_flight_object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            confirm_flight_object.put("IMEI", imeiSIM1);
            confirm_flight_object.put("req_mobile", registerReturn.getMobile());
            confirm_flight_object.put("access_code", accessCode);
            confirm_flight_object.put("pin", pin);
            confirm_flight_object.put("flight_id", individualDepartFlightList.getFlight_id());
            confirm_flight_object.put("return_flight_id", return_flight_ticket_id);
            confirm_flight_object.put("booking_id", booking_id);
            // This is the summed fare from onCreate and is not recomputed here.
            confirm_flight_object.put("total_amount", totalAmount);
            confirm_flight_object.put("log_id", log_id);
            confirm_flight_object.put("gateway_id", gateway_id);
            confirm_flight_object.put("contact_name", passengerName);
            confirm_flight_object.put("contact_phone", passengerPhone);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON passes through AppFunction.encodeToJWT and then AppFunction.base64EncodeNtimes
        // with a count of 3. The result is the single data value in the request.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(confirm_flight_object), 3);

        Log.d("passenger_", new Gson().toJson(passengerList));

        Log.d("data_confirm_flight", new Gson().toJson(passengerList));

        final TransparentProgressDialog progressDialog = new TransparentProgressDialog(AirlinesPassengerDetailActivity.this);
        progressDialog.show();
        RestClient.getClient().sendFlightPassengerDetail("https://cooperative.example/mobilebanking/api/v2/confirmbBookFlight", encodedData, new Gson().toJson(passengerList)).enqueue(new Callback<FlightReceipantPojo>() {
            @Override
            public void onResponse(Response<FlightReceipantPojo> response) {
                Log.d("smanksbnas", new Gson().toJson(response));
                Log.d("smanksbnas1", new Gson().toJson(response.body()));
                try {
                    // A null body goes to the generic "Internal Server Error" branch.
                    if (response.body() != null) {
                        // A null status throws here and lands in the outer catch, which shows the
                        // exception's localized message.
                        if (response.body().getStatus().equals("success")) {
                            try {
                                passengerList.clear();
                                progressDialog.dismiss();
                                Toast.makeText(AirlinesPassengerDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                AirlinesPassengerDetailActivity.this.startActivity(new Intent(AirlinesPassengerDetailActivity.this, TicketConfirmActivity.class));
                                // Finishing removes this screen, so backing out of the ticket
                                // screen does not return to the filled-in forms.
                                AirlinesPassengerDetailActivity.this.finish();
                            } catch (Exception ex) {
                                passengerList.clear();
                                progressDialog.dismiss();
                                Toast.makeText(AirlinesPassengerDetailActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();


                            }

                        } else {
                            passengerList.clear();
                            progressDialog.dismiss();

                            Toast.makeText(AirlinesPassengerDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Log.d("errormessage", response.body().getMessage());

                        }
                    } else {
                        passengerList.clear();
                        progressDialog.dismiss();
                        // no body to read a message from
                        Toast.makeText(AirlinesPassengerDetailActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();


                    }
                } catch (Exception e) {
                    passengerList.clear();
                    progressDialog.dismiss();
                    Toast.makeText(AirlinesPassengerDetailActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("yyuyiuiuyyui", String.valueOf(e.getLocalizedMessage()));
                }

            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                passengerList.clear();

                Toast.makeText(AirlinesPassengerDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AirlinesPassengerDetailActivity.this.startActivity(new Intent(AirlinesPassengerDetailActivity.this, Dashboard_V2_Activity.class));
                pos = 0;
                AirlinesPassengerDetailActivity.this.finish();
            }
        });

    }

    /**
     * Encodes the UTF-8 bytes as Base64 with Android's DEFAULT flag, which wraps long output and
     * ends it with a newline. It returns null if the UTF-8 encoding is rejected.
     */
    public static String base64Encode(String stringToEncode) {
        String encodeString = null;
        try {
            encodeString = Base64.encodeToString(stringToEncode.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return encodeString;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /** Confirming on the passenger review screen asks for the contact, access code and PIN. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the review, leaves this screen as it is with no
        // dialog.
        if (resultCode == RESULT_OK) {
            displayConfirmationDialog();
        }
    }

    /**
     * replace keeps only one passenger form in the frame at a time. commit schedules the change,
     * so the FragmentManager applies it later.
     */
    private void setFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().replace(R.id.activity_main_frame_layout, fragment).commit();
    }

    /**
     * The dialog is not cancelable, so the only way out is Okay, which closes it and then backs
     * out of the activity.
     */
    private void showSuccessAlertDialog(String confirmMessage) {
        Log.d("notify", confirmMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(confirmMessage);
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", (dialog, which) -> {
            dialog.cancel();
            onBackPressed();

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onPinEntered(String cardNumberId, String pin, String requestType) {
    }


}
