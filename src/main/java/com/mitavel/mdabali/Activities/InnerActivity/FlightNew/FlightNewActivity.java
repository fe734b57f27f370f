/*
 * Hosts FlightSearchFragment in flight_search_container and opens FlightBookingActivity from the
 * bookings button.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.R;

/** Flight screen of the dashboard: the flight search, and the way to the member's bookings. */
public class FlightNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_new);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flight_search_container, new FlightSearchFragment()).commit();
        }
        findViewById(R.id.my_bookings_btn).setOnClickListener(v -> startActivity(new Intent(this, FlightBookingActivity.class)));
    }
}
