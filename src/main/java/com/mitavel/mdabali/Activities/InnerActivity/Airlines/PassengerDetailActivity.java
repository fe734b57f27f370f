/*
 * Builds a summary from three extras: flightSearchInfo for the route and dates, passengerList as a
 * JSON array string, and total_amount for the fare. Confirm sets RESULT_OK and finishes, so the
 * activity that started this one for a result learns that the user agreed. Leaving by back keeps
 * the default cancelled result.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the trip, the passengers entered and the total fare; confirming returns to the passenger
 * screen, which asks for the contact, access code and PIN and books.
 */
public class PassengerDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_detail);
        FlightSearchInfo searchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        String trip = searchInfo.getFrom() + " - " + searchInfo.getTo() + ", " + searchInfo.getDepartDate();
        // Ways "2" appends the return date, giving for example "A - B, depart / return".
        if (searchInfo.getWays().equals("2")) {
            trip += " / " + searchInfo.getReturnDate();
        }
        ((TextView) findViewById(R.id.passenger_detail_flight_tv)).setText(trip);

        StringBuilder passengers = new StringBuilder();
        try {
            // Each item needs title, firstname, lastname and type, because getString throws on a
            // missing key.
            JSONArray list = new JSONArray(getIntent().getStringExtra("passengerList"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                // Numbers the lines from 1, for example "1. Mr First Last (Adult)", one passenger
                // per line.
                passengers.append(i + 1).append(". ").append(p.getString("title")).append(' ').append(p.getString("firstname"))
                        .append(' ').append(p.getString("lastname")).append(" (").append(p.getString("type")).append(")\n");
            }
        } catch (JSONException e) {
            // A bad item or bad JSON stops the loop, and the lines built up to that point still
            // show.
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.passenger_detail_list_tv)).setText(passengers.toString().trim());
        ((TextView) findViewById(R.id.passenger_detail_total_tv)).setText(getString(R.string.flight_total, getIntent().getStringExtra("total_amount")));

        findViewById(R.id.passenger_detail_confirm_btn).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
