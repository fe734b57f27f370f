/*
 * Shows the signed-in user's flight bookings, fetched from a remote service after the user enters
 * a pin. onCreate reads a SIM identifier into imei and then opens a pin dialog that cannot be
 * dismissed by tapping outside it. A valid pin there, or in the date-range dialog opened from the
 * options menu, reaches getBookingList. getBookingList builds a JSON request, encodes it and
 * enqueues it. Its callback replaces list and attaches a new FlightBookingAdapter to the
 * RecyclerView, or shows the empty text and a Snackbar. The progress dialog, list, imei and
 * mDatePicker are shared between the dialogs and the callback.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FlightBookingActivity extends BaseActivity {


    /**
     * Receives a new LinearLayoutManager and FlightBookingAdapter after each successful fetch that
     * returns rows.
     */
    @BindView(R.id.activity_my_bookings_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Made visible on empty results and on error statuses, and hidden when rows arrive.
     */
    @BindView(R.id.activity_flight_booking_empty_layout)
    TextView mEmptyLayout;

    @BindView(R.id.iv_back_flightBooking)
    AppCompatImageView ivBack;

    /**
     * Anchor view for every Snackbar the request callback shows.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Rebuilt on each non-empty response rather than updated in place.
     */
    FlightBookingAdapter flightBookingAdapter;
    /**
     * Shown when a request starts and dismissed in each branch of the response and failure
     * callbacks.
     */
    TransparentProgressDialog transparentProgressDialog;
    /**
     * Starts as an empty list, is cleared at the start of every response, and is then replaced by
     * the response's data list on success.
     */
    List<MyBookingsModel.Data> list = new ArrayList<>();
    /**
     * One field shared by both date fields in fetchFlights, so it holds whichever picker was
     * opened last.
     */
    DatePickerDialog mDatePicker;

    /**
     * Stays null if the lookup in onCreate throws; it is still put into the request under the IMEI
     * key.
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking);
        ButterKnife.bind(this);
        transparentProgressDialog = new TransparentProgressDialog(this);

        // The back arrow goes through onBackPressed, which finishes the activity outright.
        ivBack.setOnClickListener(v -> onBackPressed());

        // The lookup is wrapped so that a failure to read the SIM identifier only logs a stack
        // trace and does not stop the screen from opening.
        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Nothing is fetched until this dialog succeeds, so the list stays empty while the pin is
        // pending.
        displayBookingFilterDialog();
    }

    private void displayBookingFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_my_bookings_filter, null);
        builder.setView(view);

        LinearLayout linearLayout = view.findViewById(R.id.bookingLayout);
        AppCompatEditText pinET = view.findViewById(R.id.dialog_my_bookings_filter_pin);
        TextInputLayout pinTIP = view.findViewById(R.id.pin_TIP);
        Button doneBtn = view.findViewById(R.id.dialog_my_bookings_filter_done_btn);
        AppCompatImageView cancelIV = view.findViewById(R.id.dialog_my_booking_cancel);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Touches outside the dialog do not close it; the back key is handled separately by the
        // key listener below.
        dialog.setCancelable(false);


        pinET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Clears a shown error as soon as the field holds any text; an empty field keeps
                // its error.
                if (!pinET.getText().toString().isEmpty()) {
                    pinTIP.setError(null);
                    pinTIP.setErrorEnabled(false);
                }
            }
        });

        cancelIV.setOnClickListener(v -> onBackPressed());


        // An empty pin gets one message and a pin under five characters gets another; for example,
        // 1234 is rejected and 12345 is accepted. No upper length is checked.
        doneBtn.setOnClickListener(v -> {

            if (pinET.getText().toString().isEmpty()) {
                pinTIP.setError("Please enter pin");
                showError(pinTIP);
            } else {
                if (pinET.length() < 5) {
                    pinTIP.setError("Please enter correct pin");
                    showError(pinTIP);
                } else {
                    // Empty strings are sent for both dates, so this first fetch carries no date
                    // range.
                    getBookingList("", "", pinET.getText().toString());
                    dialog.dismiss();

                }
            }


        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back closes the whole activity, not only the dialog, and returning true stops
                // the dialog from handling the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                } else {
                    return false;
                }

            }
        });


    }

    /**
     * Opens the date-range search dialog from the fetchFlight menu item. Unlike the pin dialog,
     * its cancel icon only dismisses the dialog and leaves the current list on screen.
     */
    private void fetchFlights() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_fetch_flight, null);
        builder.setView(view);

        LinearLayout linearLayout = view.findViewById(R.id.bookingLayout);
        AppCompatEditText from = view.findViewById(R.id.dialog_fetch_flight_pin_fromDate);
        AppCompatEditText to = view.findViewById(R.id.dialog_fetch_flight_toDate);
        AppCompatEditText passwordOtp = view.findViewById(R.id.dialog_fetch_flight_pin);

        Button doneBtn = view.findViewById(R.id.dialog_fetch_flight_Done);
        TextInputLayout pinTIP = view.findViewById(R.id.pin_TIP);
        TextInputLayout fromdateTIP = view.findViewById(R.id.fromdate_TIP);
        TextInputLayout todateTIP = view.findViewById(R.id.todate_TIP);

        AppCompatImageView cancelIV = view.findViewById(R.id.dialog_my_booking_cancel);

        final AlertDialog dialog = builder.create();
        dialog.show();


        // With cancelable off and no key listener, back presses do not close this dialog; only the
        // cancel icon or a successful Done does.
        dialog.setCancelable(false);
        // The picker opens on today's date and writes the choice as year-month-day.
        from.setOnClickListener(view1 -> {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            mDatePicker = new DatePickerDialog(this, (view2, year, month, dayOfMonth) -> {
                // DatePicker months are zero-based, so picker month 2 becomes 3 and is written
                // with a leading zero as 03. The day is written as given, so day 5 appears as 5.
                int mMonth1 = month + 1;
                if (mMonth1 < 10) {
                    from.setText(year + "-0" + mMonth1 + "-" + dayOfMonth);
                } else {
                    from.setText(year + "-" + mMonth1 + "-" + dayOfMonth);
                }
            }, mYear, mMonth, mDay);

            mDatePicker.setTitle("Select from date");
            mDatePicker.show();



        });
        to.setOnClickListener(view1 -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Same formatting as the from picker, written into the to field.
            mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    int mMonth = month + 1;
                    if (mMonth < 10) {
                        to.setText(year + "-0" + mMonth + "-" + day);
                    } else {
                        to.setText(year + "-" + mMonth + "-" + day);

                    }

                }
            }, year, month, day);
            mDatePicker.setTitle("Select to date");
            mDatePicker.show();


        });

        // Runs once while the dialog is built, before any date has been picked, so it logs the
        // field's starting text.
        Log.d("snkaksankas", to.getText().toString());


        from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                if (!from.getText().toString().isEmpty()) {
                    fromdateTIP.setError(null);
                    fromdateTIP.setErrorEnabled(false);
                }
            }
        });

        to.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                if (!to.getText().toString().isEmpty()) {
                    todateTIP.setError(null);
                    todateTIP.setErrorEnabled(false);
                }
            }
        });

        passwordOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!passwordOtp.getText().toString().isEmpty()) {
                    pinTIP.setError(null);
                    pinTIP.setErrorEnabled(false);
                }


            }
        });

        cancelIV.setOnClickListener(v -> {
            dialog.dismiss();
        });


        // Checks run in order (from date, to date, pin), and only the first failing field gets an
        // error and a shake. The five-character pin minimum matches the pin dialog.
        doneBtn.setOnClickListener(v -> {

            if (from.getText().toString().isEmpty()) {

                fromdateTIP.setError("Please select from date");
                showError(fromdateTIP);


            } else if (to.getText().toString().isEmpty()) {
                todateTIP.setError("Please select to date");
                showError(todateTIP);


            } else if (passwordOtp.getText().toString().isEmpty()) {
                pinTIP.setError("Please enter pin");
                showError(pinTIP);

            } else {
                if (passwordOtp.length() < 5) {
                    pinTIP.setError("Please enter correct pin");
                    showError(pinTIP);
                } else {
                    // The field texts are passed as typed by the pickers, in the same
                    // year-month-day form the pickers produce.
                    getBookingList(from.getText().toString(), to.getText().toString(), passwordOtp.getText().toString());
                    dialog.dismiss();

                }
            }


        });


    }

    /**
     * Sends one booking-list request for the flight service. Empty date strings mean no range, and
     * pin is the user's entered pin. The result is applied to the screen asynchronously in the
     * callback.
     */
    private void getBookingList(String fromDate, String toDate, String pin) {
        transparentProgressDialog.show();

        // The stored user info is a JSON string parsed into RegisterReturn only to read the mobile
        // number for the request.
        String singleton_data = GlobalState.singleton.getPREFS_VALID_USER_INFO();
        RegisterReturn registerReturn = new Gson().fromJson(singleton_data, RegisterReturn.class);

        String url = "https://cooperative.example/mobilebanking/api/v2/fetchMyBookingsList";
        Log.d("url_flight", url);
        JSONObject jsonObject = new JSONObject();
        try {
            // The cooperative ID comes from string resources, and service is fixed to flt for
            // flight bookings.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
            jsonObject.put("service", "flt");
            jsonObject.put("date_from", fromDate);
            jsonObject.put("date_to", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is passed to AppFunction.encodeToJWT, and that result to
        // AppFunction.base64EncodeNtimes with a count of 3. The final string is the only payload
        // sent.
        String secure_data = AppFunction.encodeToJWT(jsonObject);
        secure_data = AppFunction.base64EncodeNtimes(secure_data, 3);

        Call<MyBookingsModel> call = RestClient.getClient().fetchMyBookingsList(url, secure_data);
        call.enqueue(new Callback<MyBookingsModel>() {
            @Override
            public void onResponse(Response<MyBookingsModel> response) {
                // Runs before the status is checked, so every response, including error ones,
                // starts by clearing the current list object.
                list.clear();
                Log.d("djfjkdfjkdfs", new Gson().toJson(list));
                try {
                    // The status must equal success. Any other status goes to the outer else
                    // branch and shows the server's message. Any exception in this block, such as
                    // a null body, ends in the catch branch with a toast.
                    if (response.body().getStatus().equals("success")) {
                        Log.d("bookingResponse", new Gson().toJson(response));

                        Log.d("bookingResponse1", new Gson().toJson(response.body()));
                        if (response.body() != null) {


                            if (response.body().getStatus().equals("success")) {

                                transparentProgressDialog.dismiss();
                                // The field now refers to the response's list. A null data list
                                // would throw at size() below and end in the catch branch.
                                list = response.body().getData();
                                Log.d("nkkjldckldsfsdfj", new Gson().toJson(list));

                                if (list.size() > 0) {

                                    mEmptyLayout.setVisibility(View.GONE);
                                    // A fresh layout manager and adapter are set on every
                                    // non-empty response, so the screen always shows exactly the
                                    // latest result.
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    flightBookingAdapter = new FlightBookingAdapter(FlightBookingActivity.this, list);
                                    mRecyclerView.setAdapter(flightBookingAdapter);

                                } else {

                                    // The empty view shows until a later fetch returns rows.
                                    mEmptyLayout.setVisibility(View.VISIBLE);

                                }
                            } else {
                                transparentProgressDialog.dismiss();
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                // All error Snackbars use yellow message text, found through the
                                // Material snackbar_text view ID.
                                Snackbar snackbar = Snackbar.make(linearLayout, "Internal Server Error. Please try again.", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(Color.RED);
                                View snackbarView = snackbar.getView();
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.YELLOW);
                                snackbar.show();
                            }

                        } else {

                            transparentProgressDialog.dismiss();
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            Snackbar snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(Color.RED);
                            View snackbarView = snackbar.getView();
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.YELLOW);
                            snackbar.show();
                        }
                    } else {
                        transparentProgressDialog.dismiss();
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        Snackbar snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(Color.RED);
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.YELLOW);
                        snackbar.show();
                    }

                } catch (Exception e) {
                    // The progress dialog is dismissed here too, because an exception can skip the
                    // dismiss calls in the branches above.
                    transparentProgressDialog.dismiss();
                    new CustomToastNew(FlightBookingActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // getLocalizedMessage() can return null; Snackbar.make is given null text in that
                // case.
                Log.d("sdkjsdhdsh", String.valueOf(t.getLocalizedMessage()));
                transparentProgressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(linearLayout, t.getLocalizedMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(Color.RED);
                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.YELLOW);
                snackbar.show();

            }
        });


    }


    /**
     * Every exit path ends here: the back arrow, the pin dialog's cancel icon and back key, and
     * the home menu item.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose fetchFlight item opens the date-range dialog.
        getMenuInflater().inflate(R.menu.fetch_flights, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // After opening the dialog this case breaks, so the result of the superclass handler
            // is returned rather than true.
            case R.id.fetchFlight:
                fetchFlights();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Fills the given field with a date picked no later than today, in year-month-day form with
     * both month and day padded to two digits.
     */
    private void showCalender(AppCompatEditText appCompatEditText) {
        Calendar newCalendar = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {


            Calendar newDate = new GregorianCalendar();
            newDate.setFirstDayOfWeek(Calendar.MONDAY);
            // The date is read back from the picker view, not from the callback arguments; month
            // stays zero-based until the +1 at formatting.
            newDate.set(Calendar.MONTH, view.getMonth());
            newDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            newDate.set(Calendar.YEAR, view.getYear());
            DecimalFormat decimalFormat = new DecimalFormat("00");

            // DecimalFormat 00 turns month index 2 into 03 and day 5 into 05. The %S conversion
            // uppercases its argument, which leaves digits unchanged.
            appCompatEditText.setText(String.format("%s-%S-%s", newDate.get(Calendar.YEAR), decimalFormat.format(newDate.get(Calendar.MONTH) + 1), decimalFormat.format(newDate.get(Calendar.DAY_OF_MONTH))));
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle("Select Date:");
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // The upper bound is the moment the calendar was created, so later dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());
        datePickerDialog.show();

    }


    /**
     * Only plays the shake animation; callers set the error text on the layout before calling it.
     */
    public void showError(TextInputLayout tip) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        tip.startAnimation(animation);
    }


    /**
     * Has an empty body; the progress dialog is dismissed directly on transparentProgressDialog in
     * the request callbacks.
     */
    private void hideProgressDialog() {

    }
}
