/*
 * Builds a domestic flight search form inside a fragment and sends the search to a server.
 * onCreateView binds the views, builds a destination picker dialog whose list comes from
 * getAllDestinations, and wires listeners for the passenger counters, trip type, date pickers and
 * date chips. The picker writes place names into the From and To fields. On search, those names
 * are mapped back to codes by the two lookup methods, and the request is built as JSON, encoded
 * and posted. A non-empty outbound result opens DepartureListActivity with the response and the
 * form values. Fields such as checkEditText, startDate, wayValue and the two codes carry state
 * between these listeners.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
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
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FlightSearchFragment extends Fragment {

    /**
     * Holds "1" for one way and "2" for return. The trip radio group keeps it in step with the
     * return date's visibility, and it is passed on in FlightSearchInfo.
     */
    String wayValue = "1";     //default value is 1
    DatePickerDialog mDatePicker;
    List<FlightDestination.flightlist> destinationList;
    String toDestination;
    String fromDestination;
    String nationality;
    @BindView(R.id.activity_airlines_ticketing_main_to_edit_text)
    EditText mFlightToEditText;
    @BindView(R.id.activity_airlines_ticketing_main_seach_button)
    Button mSearchFlightButton;
    @BindView(R.id.activity_airlines_ticketing_main_return_date_edit_text)
    EditText mReturnDateEditText;
    @BindView(R.id.adult_passengers)
    TextView mAdultTv;
    @BindView(R.id.adult_increase_btn)
    ImageView mAdultIncreasebtn;
    @BindView(R.id.adult_decrease_btn)
    ImageView mAdultDecreasebtn;
    @BindView(R.id.child_increase_btn)
    ImageView mChildIncreasebtn;
    @BindView(R.id.child_passenger)
    TextView mChildTv;
    @BindView(R.id.child_decrease_btn)
    ImageView mChilddecreasebtn;
    @BindView(R.id.return_date_textview)
    TextView mReturnDateTextview;
    @BindView(R.id.locationInterchangeview)
    ImageView mlocationChangeView;
    /**
     * The buttons keep the adult count from 1 to 5 and the child count from 0 to 5. Their sum is
     * checked only at search time.
     */
    int counter = 1;             //default value is 1 adult
    int counterChild = 0;             //default value is no children
    @BindView(R.id.appCompatSpinner)
    AppCompatSpinner mNationalitySpinner;
    @BindView(R.id.tripRadioGroup)
    RadioGroup tripRadioGroup;
    @BindView(R.id.activity_airlines_ticketing_main_from_edit_text)
    EditText mFlightFromEditText;
    @BindView(R.id.activity_airlines_ticketing_main_depart_date_edit_text)
    EditText mDepartDateEditText;
    @BindView(R.id.chipGroupDate)
    ChipGroup chipGroupCal;
    MaterialDialog destinationMaterialDialog;
    RecyclerView mRecyclerView;
    ImageView mCloseBtn;
    TextView mDialogTitle;
    /**
     * Tells the shared destination picker which field it is filling: 0 for From, 1 for To. The
     * field click listeners set it before showing the dialog, and the adapter callback reads it.
     */
    int checkEditText = 0;
    EditText destinationSearch;
    DestinationAdapter destinationAdapter;
    /**
     * Epoch milliseconds of the chosen departure day, used as the return picker's minimum. It
     * stays 0 until a departure date is picked or a date chip is tapped, so the initial minimum is
     * the epoch.
     */
    long startDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flight_search, container, false);
        // Binding must come first, because every listener below uses the bound views.
        ButterKnife.bind(this, view);

        // One dialog is built once and reused for both From and To. Its title and checkEditText
        // are changed before each show.
        destinationMaterialDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.new_list_destination, true)
                .build();

        View mDestinationDialogView = destinationMaterialDialog.getCustomView();
        mRecyclerView = mDestinationDialogView.findViewById(R.id.item_searchable_recyclerview);
        mDialogTitle = mDestinationDialogView.findViewById(R.id.dialog_title);
        mCloseBtn = mDestinationDialogView.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destinationMaterialDialog.dismiss();
            }
        });
        destinationSearch = mDestinationDialogView.findViewById(R.id.item_searchable_edittext);
        destinationSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        destinationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // destinationAdapter is created only after destinations load; before that there is
                // nothing to filter.
                if (destinationAdapter != null) {
                    destinationAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clearing the search text on dismiss also fires onTextChanged with an empty string, so
        // the adapter filter is reset for the next opening.
        destinationMaterialDialog.setOnDismissListener(dialogInterface -> {
            destinationSearch.setText("");
        });

        mlocationChangeView.setOnClickListener(v -> {
            // Only the displayed names are swapped. The codes follow because they are looked up
            // again from the names when the search is pressed.
            alterlocation(mFlightFromEditText.getText().toString(), mFlightToEditText.getText().toString());
        });

        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("Nepali");
        spinnerArray.add("Indian");

        // Each pass installs the same two-item adapter and selects index 0, so "Nepali" starts
        // selected. The search maps that to "NP".
        for (int i = 0; i < spinnerArray.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    getActivity(), R.layout.spinner_item_layout, spinnerArray);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);

            mNationalitySpinner.setAdapter(adapter);
            mNationalitySpinner.setSelected(true);
            mNationalitySpinner.setSelection(0);

        }

        mAdultIncreasebtn.setOnClickListener(v -> {
            // At 5 adults, further taps do nothing. The same pattern holds the lower bound of 1
            // below.
            if (counter < 5) {
                counter++;
                mAdultTv.setText(Integer.toString(counter));
            }
        });

        mAdultDecreasebtn.setOnClickListener(v -> {
            if (counter > 1) {
                counter--;
                mAdultTv.setText(Integer.toString(counter));
            }
        });

        mChildIncreasebtn.setOnClickListener(v -> {
            if (counterChild < 5) {
                counterChild++;
                mChildTv.setText(Integer.toString(counterChild));
            }
        });

        mChilddecreasebtn.setOnClickListener(v -> {
            if (counterChild > 0) {
                counterChild--;
                mChildTv.setText(Integer.toString(counterChild));
            }
        });


        /// setTripTypeSetup
        tripRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The choice is made by comparing the button's label. Any label other than "One Way"
            // is treated as a return trip and shows the return date field.
            RadioButton radioButton = group.findViewById(checkedId);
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

        // The departure field starts at today's date in yyyy-MM-dd. startDate is not set here.
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        mDepartDateEditText.setText(currentDateTimeString);

        // connection detector to check if internet is available
        if (new ConnectionDetector(getActivity()).isConnected()) {
            getAllDestinations();
        } else {
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }

        mDepartDateEditText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The picker starts on today, built from the device's default time zone.
            final DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, (datePicker, year1, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, so one is added. The branches zero-pad month and day,
                // so month index 2 with day 5 gives "-03-05", and month index 10 with day 12 gives
                // "-11-12".
                int monthx = monthOfYear += 1;
                if (monthx < 10 && dayOfMonth < 10) {
                    mDepartDateEditText.setText(year1 + "-0" + monthx + "-0" + dayOfMonth);
                } else if (monthx >= 10 && dayOfMonth < 10) {
                    mDepartDateEditText.setText(year1 + "-" + monthx + "-0" + dayOfMonth);
                } else if (monthx < 10 && dayOfMonth >= 10) {
                    mDepartDateEditText.setText(year1 + "-0" + monthx + "-" + dayOfMonth);
                } else {
                    mDepartDateEditText.setText(year1 + "-" + monthx + "-" + dayOfMonth);
                }

                try {
                    String aDate = mDepartDateEditText.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Parsing the text just written gives midnight, local time, of the chosen day.
                    // That value becomes the return picker's minimum. The text always matches the
                    // pattern, so the catch is not expected to run.
                    startDate = sdf.parse(aDate).getTime();
                    Log.d("hmbssbsd", String.valueOf(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, year, month, day);
            // Past dates cannot be picked. The minimum is the start of today, the day of the initial
            // selection, which the picker holds at midnight; a later minimum would not precede it.
            dialog.getDatePicker().setMinDate(new GregorianCalendar(year, month, day).getTimeInMillis());
            dialog.setTitle(getResources().getString(R.string.select_departure_date));
            dialog.show();
        });

        mReturnDateEditText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Uses the same padding rules as the departure picker, but writes to the return field
            // and does not change startDate.
            mDatePicker = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, (datePicker, year1, monthOfYear, dayOfMonth) -> {
                int monthx = monthOfYear += 1;
                if (monthx < 10 && dayOfMonth < 10) {
                    mReturnDateEditText.setText(year1 + "-0" + monthx + "-0" + dayOfMonth);
                } else if (monthx >= 10 && dayOfMonth < 10) {
                    mReturnDateEditText.setText(year1 + "-" + monthx + "-0" + dayOfMonth);
                } else if (monthx < 10 && dayOfMonth >= 10) {
                    mReturnDateEditText.setText(year1 + "-0" + monthx + "-" + dayOfMonth);
                } else {
                    mReturnDateEditText.setText(year1 + "-" + monthx + "-" + dayOfMonth);
                }
            }, year, month, day);
            // The minimum is whatever startDate holds now. After a departure pick it is that day's
            // midnight. After the Tomorrow chip it is tomorrow at the current time of day. Before
            // either, it is 0.
            mDatePicker.getDatePicker().setMinDate(startDate);
            mDatePicker.setTitle("Select Return date");
            mDatePicker.show();
        });

        /// today and tomorrow date
        chipGroupCal.setOnCheckedChangeListener((chipGroup, checkId) -> {
            // When the checked chip is cleared, checkId matches no view, so chip is null and
            // nothing changes.
            Chip chip = chipGroup.findViewById(checkId);
            if (chip != null) {
                // Today resets the departure to today and startDate to today's midnight, and
                // leaves any return date as it was.
                if (chip.getText().toString().equals("Today")) {
                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    mDepartDateEditText.setText(todayDate);

                    try {
                        String aDate = mDepartDateEditText.getText().toString();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        startDate = sdf.parse(aDate).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any chip not labelled "Today" is taken as Tomorrow. The return date is
                    // cleared, since it may now fall before the new departure. startDate is set to
                    // this moment plus one day, not to midnight.
                    mReturnDateEditText.setText("");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                    Date date = cal.getTime();
                    startDate = date.getTime();
                    String tomorrowDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    mDepartDateEditText.setText(tomorrowDate);
                }
            }
        });

        mFlightFromEditText.setOnClickListener(v -> {
            // Setting checkEditText before show() makes the adapter callback write into the From
            // field.
            checkEditText = 0;
            mDialogTitle.setText(getResources().getString(R.string.select_departure));
            destinationMaterialDialog.show();
        });


        mFlightToEditText.setOnClickListener(v -> {
            // With checkEditText at 1, a pick goes only into the To field, with no automatic From
            // value.
            checkEditText = 1;
            mDialogTitle.setText(getResources().getString(R.string.select_destination));
            destinationMaterialDialog.show();
        });


        //// search flight button
        mSearchFlightButton.setOnClickListener(v -> {
            if (new ConnectionDetector(getActivity()).isConnected()) {
                // The names shown in the fields are mapped to codes here. If a name matches no
                // destination, fromDestination and toDestination keep their previous values, or
                // stay null, and that is what gets sent. Before the destinations load the fields
                // are empty and there is nothing to look up.
                if (destinationList != null) {
                    getSymbolValueofFromDestination(mFlightFromEditText.getText().toString());
                    getSymbolValueofToDestination(mFlightToEditText.getText().toString());
                }

                // The empty-field check runs after code lookup, so an empty field only leaves the
                // codes untouched before the error is shown.
                if (mFlightFromEditText.getText().length() < 1 || mFlightToEditText.getText().length() < 1 || mDepartDateEditText.getText().length() < 1 ||
                        mAdultTv.getText().length() < 1 || mChildTv.getText().length() < 1) {
                    new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
                } else if ((Integer.parseInt(mAdultTv.getText().toString()) + Integer.parseInt(mChildTv.getText().toString())) > 5) {
                    new CustomToastNew(getActivity()).showErrorToast("Maximum Passenger Number can only be 5");
                } else if (mFlightFromEditText.getText().toString().equals(mFlightToEditText.getText().toString())) {
                    new CustomToastNew(getActivity()).showErrorToast("Departure and Destination location cannot be same");
                } else {
                    RestClient.RetroApiInterface apiService = RestClient.getClient();
                    JSONObject mainJsonObject = new JSONObject();
                    try {
                        mainJsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                        // The mobile number comes from the stored user info string, parsed into a
                        // RegisterReturn with Gson.
                        mainJsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                        mainJsonObject.put("flight_type", "D");
                        mainJsonObject.put("flight_date", mDepartDateEditText.getText().toString());
                        // The trip type follows the return field's visibility, which the radio
                        // listener sets together with wayValue.
                        if(mReturnDateEditText.getVisibility()==View.VISIBLE){
                            mainJsonObject.put("trip_type", "R");
                            mainJsonObject.put("return_date", mReturnDateEditText.getText().toString());
                        }else {
                            mainJsonObject.put("trip_type", "O");
                        }
                        nationality = mNationalitySpinner.getSelectedItem().toString();
                        if (nationality.equals("Nepali")) {
                            mainJsonObject.put("nationality", "NP");
                        } else {
                            mainJsonObject.put("nationality", "IN");
                        }
                        mainJsonObject.put("adult", mAdultTv.getText().toString());
                        mainJsonObject.put("children", mChildTv.getText().toString());
                        mainJsonObject.put("infants", "0");
                        // These may be null or stale when no name matched. JSONObject.put with a
                        // null value removes the key rather than storing null.
                        mainJsonObject.put("from", fromDestination);
                        mainJsonObject.put("to", toDestination);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON is turned into a JWT and then base64-encoded three times. The
                    // decode lines below only undo this for the log and do not affect what is
                    // sent.
                    String jwt = AppFunction.encodeToJWT(mainJsonObject);
                    String encodedData = AppFunction.base64EncodeNtimes(jwt, 3);
                    Log.d("encodedData ->>", encodedData);
                    String decodedJwt = AppFunction.base64DecodeNtimes(encodedData, 3);
                    String decodedData = AppFunction.decodeToJWT(decodedJwt);
                    Log.d("decodedData ->>", decodedData);
                    String url = "https://coop.example/mobilebanking/api/v2/searchFlight";
                    Call<FlightListReturn> call = apiService.searchDomesticFlights(url, encodedData);
                    TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
                    pd.show();
                    // The progress dialog is dismissed in both callbacks before the activity
                    // check, so it is closed even if the screen has gone.
                    call.enqueue(new Callback<FlightListReturn>() {
                        @Override
                        public void onResponse(Response<FlightListReturn> response) {
                            Log.d("response", new Gson().toJson(response.body()));
                            pd.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            if (response.body() == null) {
                                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                                return;
                            }
                            // A result opens the list screen only when three things hold: the
                            // outer status is "success", data reports a true status, and the
                            // outbound list is non-empty. Each other case shows its own toast.
                            if (response.body().getStatus().equals("success")) {
                                if (response.body().getData().getStatus()) {
                                    if (!response.body().getData().getOutbound().isEmpty()) {
                                        Intent intent = new Intent(getActivity(), DepartureListActivity.class);
                                        intent.putExtra("depFlightList", response.body());
                                        // The return field's text is passed even for one-way
                                        // trips, alongside wayValue and the resolved codes, so the
                                        // next screen has both names and codes.
                                        intent.putExtra("searchData", new FlightSearchInfo(mFlightFromEditText.getText().toString(), mFlightToEditText.getText().toString(), mDepartDateEditText.getText().toString(), mReturnDateEditText.getText().toString(),
                                                nationality, wayValue, mChildTv.getText().toString(), mAdultTv.getText().toString(),fromDestination,toDestination));
                                        startActivity(intent);
                                    } else {
                                        new CustomToastNew(getActivity()).showErrorToast("No flights available.");
                                    }
                                } else {
                                    new CustomToastNew(getActivity()).showErrorToast("No flights available");
                                }
                            } else {
                                // A non-success status shows the server's own message.
                                new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            pd.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                        }
                    });
                }
            } else {
                new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
            }
        });
        return view;
    }

    /**
     * Swaps the From and To texts. Both arguments are read from those fields just before the call.
     */
    private void alterlocation(String flightFromLoc, String flightToLoc) {
        mFlightFromEditText.setText(flightToLoc);
        mFlightToEditText.setText(flightFromLoc);

    }


    /**
     * Fetches the destination list once, from onCreateView and only when online. On success,
     * setDestination fills the picker. Without it, the picker has no adapter, and searches skip
     * code lookup.
     */
    public void getAllDestinations() {
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        pd.show();
        RestClient.RetroApiInterface apiService = RestClient.getClient();
        Call<FlightDestination> call = apiService.getFlightDestination("https://coop.example/mobilebanking/api/v2/getFlightDesinations");
        call.enqueue(new Callback<FlightDestination>() {
            @Override
            public void onResponse(Response<FlightDestination> response) {
                pd.dismiss();
                // The screen may have been left before the answer came.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    // Without a destination list the form cannot resolve codes, so the screen is
                    // closed.
                    getActivity().onBackPressed();
                } else {
                    Log.d("getFlightDestination", new Gson().toJson(response.body()));
                    // The list is stored before the null check, so later searches see the same
                    // value that setDestination received.
                    destinationList = response.body().getData();
                    if (destinationList == null) {
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                        getActivity().onBackPressed();
                    } else {
                        setDestination(destinationList);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                // A failed request is treated like an empty response, and the screen is closed.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Turns the server list into display names for the picker. The adapter reports the chosen
     * name, and checkEditText decides which field receives it.
     */
    private void setDestination(List<FlightDestination.flightlist> flightDestination) {
        ArrayList<String> flightlist = new ArrayList<>();
        HashMap<String, String> flightsCode = new HashMap<>();
        try {
            for (int i = 0; i < flightDestination.size(); i++) {
                flightsCode.put(flightDestination.get(i).getName(), flightDestination.get(i).getCode());
                // Names are added in server order, so list positions match the server's list.
                flightlist.add(i, flightDestination.get(i).getName());
            }

            // The adapter is created only here, which enables filtering in the search field's
            // watcher.
            destinationAdapter = new DestinationAdapter(getActivity(), flightlist, (s, position) -> {
                if (checkEditText == 0) {
                    // Choosing From writes the name, closes the dialog, and then fills To with a
                    // default that overwrites any earlier To choice. Picking "Kathmandu" sets To
                    // to "Pokhara". Picking any other place, such as "Pokhara", sets To to
                    // "Kathmandu".
                    mFlightFromEditText.setText(s);
                    destinationMaterialDialog.dismiss();

                    //default selection of after from
                    if (checkEditText >= 0) {
                        if (mFlightFromEditText.getText().toString().equals("Kathmandu")) {
                            mFlightToEditText.setText("Pokhara");
                        } else {
                            mFlightToEditText.setText("Kathmandu");
                        }
                    }
                }

                // This check runs after the From branch. It cannot also match in the same call,
                // because the From branch leaves checkEditText at 0.
                if (checkEditText == 1) {
                    mFlightToEditText.setText(s);
                    destinationMaterialDialog.dismiss();
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(destinationAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSymbolValueofToDestination(String toLocation) {
        // destinationList is only set once getAllDestinations succeeds; the search calls this only
        // after that.
        for (FlightDestination.flightlist destination : destinationList) {
            // The loop does not stop at a match. If several destinations share a name, the code of
            // the last one is kept.
            if (toLocation.equals(destination.getName())) {
                toDestination = destination.getCode();
            }
        }
    }

    /**
     * Same lookup as for To, writing fromDestination. It runs just before the To lookup on each
     * search.
     */
    private void getSymbolValueofFromDestination(String fromLocation) {
        for (FlightDestination.flightlist destination : destinationList) {
            if (fromLocation.equals(destination.getName())) {
                fromDestination = destination.getCode();
            }
        }
    }
}
