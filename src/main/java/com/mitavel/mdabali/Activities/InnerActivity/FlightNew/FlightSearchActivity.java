/*
 * Lets the user choose origin, destination, dates, nationality and passenger counts for a domestic
 * flight, then sends an encoded search request and opens the results screen. On start it loads the
 * destination list once, and that list feeds a single searchable dialog shared by the From and To
 * fields. checkEditText records which field the dialog is filling. Listeners registered in
 * onCreate share the activity's fields: the departure date listeners set startDate, which bounds
 * the return picker, and the radio group toggles the return-date views that later decide the trip
 * type. On search, display names are mapped back to codes, the inputs are validated, and the
 * request and a FlightSearchInfo are built from the same field values.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Adapter.DestinationAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightDestination;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FlightSearchActivity extends BaseActivity {
    @BindView(R.id.activity_airlines_ticketing_main_seach_button)
    Button mSearchFlightButton;
    @BindView(R.id.activity_airlines_ticketing_main_depart_date_edit_text)
    EditText mDepartDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_return_date_edit_text)
    EditText mReturnDateEditText;

    @BindView(R.id.return_date_textview)
    TextView mReturnDateTextview;
    @BindView(R.id.adult_passengers)
    TextView mAdultTv;
    @BindView(R.id.child_passenger)
    TextView mChildTv;
    @BindView(R.id.activity_airlines_ticketing_main_from_edit_text)
    EditText mFlightFromEditText;
    @BindView(R.id.activity_airlines_ticketing_main_to_edit_text)
    EditText mFlightToEditText;
    @BindView(R.id.appCompatSpinner)
    AppCompatSpinner mNationalitySpinner;

    @BindView(R.id.locationInterchangeview)
    ImageView mlocationChangeView;
    @BindView(R.id.adult_decrease_btn)
    ImageView mAdultDecreasebtn;

    @BindView(R.id.adult_increase_btn)
    ImageView mAdultIncreasebtn;

    @BindView(R.id.child_decrease_btn)
    ImageView mChilddecreasebtn;
    @BindView(R.id.child_increase_btn)
    ImageView mChildIncreasebtn;

    @BindView(R.id.tripRadioGroup)
    RadioGroup tripRadioGroup;
    @BindView(R.id.chipGroupDate)
    ChipGroup chipGroupCal;
    @BindView(R.id.iv_back_tv)
    LinearLayout mBackBtn;


    /**
     * Trip mode as sent onward in FlightSearchInfo: "1" for one way and "2" for round trip. Only
     * the trip radio listener changes it, and it defaults to one way.
     */
    String wayValue = "1";

    String nationality;

    DatePickerDialog mDatePicker;
    /**
     * Departure date in epoch millis, used only as the return picker's minimum date. The departure
     * picker and the date chips set it. The initial text set in onCreate does not, so it stays 0
     * until one of those runs.
     */
    long startDate;
    MaterialDialog destinationMaterialDialog;
    DestinationAdapter destinationAdapter;
    RecyclerView mRecyclerView;
    TextView mDialogTitle;
    ImageView mCloseBtn;
    /**
     * Passenger counts shown in mAdultTv and mChildTv. The buttons keep adults in 1..5 and
     * children in 0..5. The combined limit of 5 is only enforced when searching.
     */
    int counter = 1;
    int counterChild = 0;
    EditText destinationSearch;
    String fromDestination, toDestination;
    /**
     * Stays null until getAllDestinations succeeds. The name-to-code lookups run over it, which is
     * why the search handler checks it first.
     */
    List<FlightDestination.flightlist> destinationList;
    // 0 while picking the departure location, 1 while picking the destination
    int checkEditText = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // One dialog is built here and reused for both location fields. Its title and
        // checkEditText are set just before each show, so the selection callback knows which field
        // to fill.
        destinationMaterialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.new_list_destination, true).build();
        View destinationDialogView = destinationMaterialDialog.getCustomView();
        mRecyclerView = destinationDialogView.findViewById(R.id.item_searchable_recyclerview);
        mDialogTitle = destinationDialogView.findViewById(R.id.dialog_title);
        mCloseBtn = destinationDialogView.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destinationMaterialDialog.dismiss();
            }
        });
        destinationSearch = destinationDialogView.findViewById(R.id.item_searchable_edittext);
        destinationSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // Filters the list as the user types. The adapter is null until the destinations have
        // loaded, so typing before then does nothing.
        destinationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (destinationAdapter != null) {
                    destinationAdapter.getFilter().filter(charSequence);
                }
            }

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Emptying the search box on dismiss also fires onTextChanged, which runs the adapter's
        // filter with empty text before the dialog is next opened.
        destinationMaterialDialog.setOnDismissListener(dialog ->
                destinationSearch.setText("")
        );
        // Swaps only the displayed names. The codes do not need swapping because the search
        // handler looks them up again from the field text on every click.
        mlocationChangeView.setOnClickListener(v -> {
            alterlocation(mFlightFromEditText.getText().toString(), mFlightToEditText.getText().toString());
        });
        // Two nationality labels, with index 0 selected. At search time "Nepali" is sent as NP and
        // any other selection as IN.
        ArrayList<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("Nepali");
        spinnerArray.add("Indian");
        for (int i = 0; i < spinnerArray.size(); i++) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                    R.layout.spinner_item_layout, spinnerArray);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mNationalitySpinner.setAdapter(spinnerArrayAdapter);
            mNationalitySpinner.setSelected(true);
            mNationalitySpinner.setSelection(0);
        }
        // Adults can go up to 5. The decrease button below stops at 1, so a search always has at
        // least one adult.
        mAdultIncreasebtn.setOnClickListener(view -> {
            if (counter < 5) {
                counter++;
                mAdultTv.setText(Integer.toString(counter));
            }
        });
        mAdultDecreasebtn.setOnClickListener(view -> {
            if (counter > 1) {
                counter--;
                mAdultTv.setText(Integer.toString(counter));
            }
        });

        // Children range from 0 to 5 on their own. A mix such as 3 adults and 3 children passes
        // these caps but is rejected at search time.
        mChildIncreasebtn.setOnClickListener(view -> {
            if (counterChild < 5) {
                counterChild++;
                mChildTv.setText(Integer.toString(counterChild));
            }
        });
        mChilddecreasebtn.setOnClickListener(view -> {
            if (counterChild > 0) {
                counterChild--;
                mChildTv.setText(Integer.toString(counterChild));
            }
        });
        // The mode is chosen by comparing the checked button's label text. "One Way" hides the
        // return views and any other label shows them. That visibility is what later decides
        // trip_type in the request.
        tripRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(checkedId);
            if (radioButton.getText().toString().equals("One Way")) {
                wayValue = "1";
                mReturnDateEditText.setVisibility(View.INVISIBLE);
                mReturnDateTextview.setVisibility(View.INVISIBLE);
            } else {
                wayValue = "2";
                mReturnDateEditText.setVisibility(View.VISIBLE);
                mReturnDateTextview.setVisibility(View.VISIBLE);
            }
        });

        // Departure defaults to today in yyyy-MM-dd, the same format the pickers produce and the
        // request sends. startDate is not updated here.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String todayDate = df.format(new Date());
        mDepartDateEditText.setText(todayDate);
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.isConnected()) {
            getAllDestinations();
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
        // Opens a picker that starts at today's date and cannot go earlier, because its minimum
        // date is the current time.
        mDepartDateEditText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (view, year1, monthOfYear, dayOfMonth) -> {
                        // monthOfYear is zero-based, so one is added and single digits get a
                        // leading zero to keep yyyy-MM-dd. For example, month index 2 and day 5
                        // become -03-05, while index 10 and day 12 become -11-12.
                        if ((monthOfYear + 1) < 10 && dayOfMonth < 10) {
                            mDepartDateEditText.setText((year1 + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth));
                        } else if ((monthOfYear + 1) >= 10 && dayOfMonth < 10) {
                            mDepartDateEditText.setText((year1 + "-" + (monthOfYear + 1) + "-0" + dayOfMonth));
                        } else if ((monthOfYear + 1) < 10 && dayOfMonth >= 10) {
                            mDepartDateEditText.setText((year1 + "-0" + (monthOfYear + 1) + "-" + dayOfMonth));
                        } else {
                            mDepartDateEditText.setText((year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
                        }
                        // Parses the text just written back into millis at local midnight, so the
                        // return picker cannot go before this departure day. If parsing fails,
                        // startDate keeps its earlier value.
                        try {
                            String givenDateString = mDepartDateEditText.getText().toString();
                            Date selected_date = new SimpleDateFormat("yyyy-MM-dd").parse(givenDateString);
                            startDate = selected_date.getTime();
                            Log.d("hmbssbsd", String.valueOf(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, year, month, day);
            // Uses the current moment as the lower bound, so any earlier day cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            datePickerDialog.setTitle(getResources().getString(R.string.select_departure_date));
            datePickerDialog.show();
        });
        mReturnDateEditText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Builds the return picker the same way as the departure one, but keeps it in the
            // mDatePicker field.
            mDatePicker = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (view, year1, monthOfYear, dayOfMonth) -> {

                        // Same zero-padding rule as the departure picker, so the return date is
                        // also sent as yyyy-MM-dd.
                        if ((monthOfYear + 1) < 10 && dayOfMonth < 10) {
                            mReturnDateEditText.setText((year1 + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth));
                        } else if ((monthOfYear + 1) >= 10 && dayOfMonth < 10) {
                            mReturnDateEditText.setText((year1 + "-" + (monthOfYear + 1) + "-0" + dayOfMonth));
                        } else if ((monthOfYear + 1) < 10 && dayOfMonth >= 10) {
                            mReturnDateEditText.setText((year1 + "-0" + (monthOfYear + 1) + "-" + dayOfMonth));
                        } else {
                            mReturnDateEditText.setText((year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
                        }
                    }, year, month, day);
            // Bounded by startDate. If neither the departure picker nor a chip has run yet,
            // startDate is 0 and the departure date sets no lower bound.
            mDatePicker.getDatePicker().setMinDate(startDate);
            mDatePicker.setTitle("Select Return date");
            mDatePicker.show();
        });
        // A chip labelled "Today" resets departure to today. Any other chip sets it to tomorrow
        // and clears the return date. The tomorrow path stores the current time of day plus one
        // day in startDate, not midnight.
        chipGroupCal.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = group.findViewById(checkedId);
            // findViewById finds no chip when the group reports no checked chip, so a deselection
            // changes nothing.
            if (chip != null) {
                if (chip.getText().toString().equals("Today")) {
                    SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String todayDate1 = df1.format(new Date());
                    mDepartDateEditText.setText(todayDate1);
                    try {
                        String givenDateString = mDepartDateEditText.getText().toString();
                        Date selected_date = new SimpleDateFormat("yyyy-MM-dd").parse(givenDateString);
                        startDate = selected_date.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    mReturnDateEditText.setText("");

                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Date date = calendar.getTime();
                    startDate = date.getTime();
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
                    String tomorrowDate = df2.format(date);
                    mDepartDateEditText.setText(tomorrowDate);
                }
            }
        });
        // checkEditText must be set before the dialog opens, because the adapter callback reads it
        // when an item is tapped.
        mFlightFromEditText.setOnClickListener(v -> {
            checkEditText = 0;
            mDialogTitle.setText(getResources().getString(R.string.select_departure));
            destinationMaterialDialog.show();
        });
        mFlightToEditText.setOnClickListener(v -> {
            checkEditText = 1;
            mDialogTitle.setText(getResources().getString(R.string.select_destination));
            destinationMaterialDialog.show();
        });

        mSearchFlightButton.setOnClickListener(v -> {
            ConnectionDetector cd1 = new ConnectionDetector(this);
            if (cd1.isConnected()) {
                // Codes are looked up by display name before validation, so an unmatched name
                // leaves the previous code in place rather than clearing it; the request then
                // carries whatever code was last matched. Before the destinations load the fields
                // are empty and there is nothing to look up.
                if (destinationList != null) {
                    getSymbolValueofFromDestination(mFlightFromEditText.getText().toString());
                    getSymbolValueofToDestination(mFlightToEditText.getText().toString());
                }
                // Checks run in order and stop at the first failure: empty fields, then the
                // combined passenger total, then identical names. For example, 2 adults and 4
                // children sum to 6 and are rejected.
                if (mFlightFromEditText.getText().length() < 1 || mFlightToEditText.getText().length() < 1 || mDepartDateEditText.getText().length() < 1 || mAdultTv.getText().length() < 1 || mChildTv.getText().length() < 1) {
                    new CustomToastNew(FlightSearchActivity.this).showErrorToast("Please fill all fields");
                } else if (Integer.parseInt(mAdultTv.getText().toString()) + Integer.parseInt(mChildTv.getText().toString()) > 5) {
                    new CustomToastNew(FlightSearchActivity.this).showErrorToast("Maximum Passenger Number can only be 5");
                } else if (mFlightFromEditText.getText().toString().equals(mFlightToEditText.getText().toString())) {
                    new CustomToastNew(FlightSearchActivity.this).showErrorToast("Departure and Destination location cannot be same");
                } else {
                    RestClient.RetroApiInterface apiService = RestClient.getClient();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                        // The requesting mobile number comes from the stored user info, a JSON
                        // string parsed into RegisterReturn by Gson.
                        jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                        jsonObject.put("flight_type", "D");
                        jsonObject.put("flight_date", mDepartDateEditText.getText().toString());
                        // The trip type comes from the return field's visibility rather than
                        // wayValue. The radio listener changes both together, so they agree.
                        if (mReturnDateEditText.getVisibility() == View.VISIBLE) {
                            jsonObject.put("trip_type", "R");
                            jsonObject.put("return_date", mReturnDateEditText.getText().toString());
                        } else {
                            jsonObject.put("trip_type", "O");
                        }

                        nationality = mNationalitySpinner.getSelectedItem().toString();
                        // Any label other than "Nepali" is sent as IN.
                        if (nationality.equals("Nepali"))
                            jsonObject.put("nationality", "NP");
                        else
                            jsonObject.put("nationality", "IN");
                        jsonObject.put("adult", mAdultTv.getText().toString());
                        jsonObject.put("children", mChildTv.getText().toString());
                        // Infants are always sent as 0. If a code was never resolved,
                        // fromDestination or toDestination is null, and org.json's put with a null
                        // value leaves that key out of the object.
                        jsonObject.put("infants", "0");
                        jsonObject.put("from", fromDestination);
                        jsonObject.put("to", toDestination);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The request body is the JSON turned into a JWT and then base64-encoded three
                    // times. base64EncodeNtimes and base64DecodeNtimes take the round count as an
                    // argument, and it is 3 in both calls.
                    String jwt = AppFunction.encodeToJWT(jsonObject);
                    String encodedData = AppFunction.base64EncodeNtimes(jwt, 3);
                    Log.d("encodedData ->>", encodedData);

                    // Runs the inverse of the encoding only to log the decoded form. The request
                    // sends encodedData unchanged.
                    String decodedData = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedData, 3));
                    Log.d("decodedData ->>", decodedData);
                    Call<FlightListReturn> call = apiService.searchDomesticFlights("https://cooperative.example/mobilebanking/api/v2/searchFlight", encodedData);
                    // Shows a progress dialog that both callbacks dismiss, whether the call
                    // succeeds or fails.
                    TransparentProgressDialog pd = new TransparentProgressDialog(FlightSearchActivity.this);
                    pd.show();
                    call.enqueue(new Callback<FlightListReturn>() {
                        @Override
                        public void onResponse(Response<FlightListReturn> response) {
                            Log.d("response", new Gson().toJson(response.body()));
                            pd.dismiss();
                            // A missing body, for example from an error status, is treated the
                            // same as a network failure.
                            if (response.body() == null) {
                                new CustomToastNew(FlightSearchActivity.this).showErrorToast("Server/Network Issue");
                                return;
                            }
                            // Results open only when the top-level status is "success", the data
                            // status is true and the outbound list is non-empty. Each failed level
                            // shows its own message, and a top-level failure shows the server's
                            // message.
                            if (response.body().getStatus().equals("success")) {
                                if (response.body().getData().getStatus()) {
                                    if (response.body().getData().getOutbound().isEmpty()) {
                                        new CustomToastNew(FlightSearchActivity.this).showErrorToast("No flights available.");
                                    } else {
                                        // The next screen gets the raw response together with the
                                        // search inputs. The return date text is included even for
                                        // one-way trips, where it may be empty or left over from
                                        // an earlier choice.
                                        Intent intent = new Intent(FlightSearchActivity.this, DepartureListActivity.class);
                                        intent.putExtra("depFlightList", response.body());
                                        intent.putExtra("searchData",
                                                new FlightSearchInfo(
                                                        mFlightFromEditText.getText().toString(),
                                                        mFlightToEditText.getText().toString(),
                                                        mDepartDateEditText.getText().toString(),
                                                        mReturnDateEditText.getText().toString(),
                                                        nationality,
                                                        wayValue,
                                                        mChildTv.getText().toString(),
                                                        mAdultTv.getText().toString(),
                                                        fromDestination,
                                                        toDestination));
                                        startActivity(intent);
                                    }
                                } else {
                                    new CustomToastNew(FlightSearchActivity.this).showErrorToast("No flights available");
                                }
                            } else {
                                new CustomToastNew(FlightSearchActivity.this).showErrorToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            pd.dismiss();
                            new CustomToastNew(FlightSearchActivity.this).showErrorToast("Server/Network Issue");
                        }
                    });
                }
            } else {
                new CustomToastNew(FlightSearchActivity.this).showNetworkToast("Sorry, No Internet Connection");
            }
        });
    }

    /**
     * Writes each field with the other's current text. The arguments are read before either
     * setText, so nothing is overwritten too early.
     */
    private void alterlocation(String flightFrom, String flightTo) {
        mFlightFromEditText.setText(flightTo);
        mFlightToEditText.setText(flightFrom);
    }

    /**
     * Fetches the destination list once per screen. A null body, null data or a failed call closes
     * the screen through onBackPressed, because no location could be picked without the list.
     */
    public void getAllDestinations() {
        TransparentProgressDialog pd = new TransparentProgressDialog(this);
        pd.show();
        RestClient.RetroApiInterface apiService = RestClient.getClient();
        Call<FlightDestination> call = apiService.getFlightDestination("https://cooperative.example/mobilebanking/api/v2/getFlightDesinations");
        call.enqueue(new Callback<FlightDestination>() {
            @Override
            public void onResponse(Response<FlightDestination> response) {
                pd.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(FlightSearchActivity.this).showErrorToast("Server/Network Issue");
                    onBackPressed();
                } else {
                    Log.d("getFlightDestination", new Gson().toJson(response.body()));
                    // On success the list is kept for the name-to-code lookups, and its names feed
                    // the dialog adapter through setDestination.
                    destinationList = response.body().getData();
                    if (destinationList == null) {
                        new CustomToastNew(FlightSearchActivity.this).showErrorToast("Server/Network Issue");
                        onBackPressed();
                    } else {
                        setDestination(destinationList);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                pd.dismiss();
                new CustomToastNew(FlightSearchActivity.this).showErrorToast("Server/Network Issue");
                onBackPressed();
            }
        });
    }

    /**
     * Keeps the list order in destinationStringList, so the adapter shows names in the order the
     * server returned them.
     */
    private void setDestination(List<FlightDestination.flightlist> destinationList) {
        ArrayList<String> destinationStringList = new ArrayList<>();
        Map<String, String> destinationMap = new HashMap<>();
        try {
            for (int i = 0; i < destinationList.size(); i++) {
                destinationMap.put(destinationList.get(i).getName(), destinationList.get(i).getCode());
                destinationStringList.add(i, destinationList.get(i).getName());
            }

            // Picking a departure fills From and also pre-fills To: Kathmandu pairs with Pokhara,
            // and any other origin pairs with Kathmandu. Picking for the To field sets only that
            // field. Both paths close the dialog.
            destinationAdapter = new DestinationAdapter(FlightSearchActivity.this, destinationStringList, (s, clicked_pos) -> {
                if (checkEditText == 0) {
                    mFlightFromEditText.setText(s);
                    destinationMaterialDialog.dismiss();
                    if (checkEditText >= 0) {
                        if (mFlightFromEditText.getText().toString().equals("Kathmandu")) {
                            mFlightToEditText.setText("Pokhara");
                        } else {
                            mFlightToEditText.setText("Kathmandu");
                        }
                    }
                }
                if (checkEditText == 1) {
                    mFlightToEditText.setText(s);
                    destinationMaterialDialog.dismiss();
                }
            });
            // Attaches the adapter to the dialog's list only after it is built, so the list stays
            // empty until the destinations arrive.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(FlightSearchActivity.this));
            mRecyclerView.setAdapter(destinationAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the whole list and does not stop at a match, so if two entries share a name, the later
     * entry's code wins. Callers must ensure destinationList is not null.
     */
    private void getSymbolValueofToDestination(String s) {
        for (FlightDestination.flightlist destination : destinationList) {
            if (s.equals(destination.getName())) {
                toDestination = destination.getCode();
            }
        }
    }

    /**
     * Same lookup as for the destination but writes fromDestination. It matches exact names only,
     * so case or spacing differences find no match.
     */
    private void getSymbolValueofFromDestination(String s) {
        for (FlightDestination.flightlist destination : destinationList) {
            if (s.equals(destination.getName())) {
                fromDestination = destination.getCode();
            }
        }
    }

}
