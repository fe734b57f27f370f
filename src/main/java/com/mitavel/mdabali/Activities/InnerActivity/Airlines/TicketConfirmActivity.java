package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.R;

/** Shown once a flight is booked and paid; leads to the member's bookings, where the ticket is. */
public class TicketConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_confirm);
        findViewById(R.id.ticket_confirm_bookings_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, FlightBookingActivity.class));
            // Finishing here means back from the bookings does not return to this confirmation.
            finish();
        });
    }
}
