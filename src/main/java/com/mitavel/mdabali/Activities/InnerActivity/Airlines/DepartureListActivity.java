/*
 * Reads the search result and the search itself from the Intent, titles the screen with the route
 * and date, and lists the outbound flights. On a two-way search, click keeps the first pick in
 * departFlight and switches the list to the inbound flights under a return title. The next pick,
 * or the only pick on a one-way search, starts AirlinesPassengerDetailActivity with the chosen
 * flights and the booking, gateway and log ids. departFlight is the one piece of state that tells
 * the two picks apart.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Adapter.FlightListAdapterNew;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * The flights found by the search. For a round trip the flight out is chosen first, then the list
 * shows the flights back; the chosen flights go on to the passenger forms.
 */
public class DepartureListActivity extends AppCompatActivity implements FlightListAdapterNew.FlightItemClickedInterface {

    FlightListReturn depFlightList;
    FlightSearchInfo searchData;
    /**
     * Null until the first pick of a round trip; once set, the next click is read as the return
     * flight.
     */
    FlightListReturn.Data.Outbound departFlight;
    FlightListAdapterNew adapter;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departure_list);
        depFlightList = (FlightListReturn) getIntent().getSerializableExtra("depFlightList");
        searchData = (FlightSearchInfo) getIntent().getSerializableExtra("searchData");

        title = findViewById(R.id.departure_list_title);
        title.setText(searchData.getFrom() + " - " + searchData.getTo() + ", " + searchData.getDepartDate());
        RecyclerView list = findViewById(R.id.departure_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FlightListAdapterNew(this, depFlightList.getData().getOutbound());
        list.setAdapter(adapter);
    }

    @Override
    public void click(FlightListReturn.Data.Outbound data) {
        // Ways "2" is a round trip. Only its first tap takes this branch: the flight is stored,
        // the title changes and the inbounds are shown.
        if (searchData.getWays().equals("2") && departFlight == null) {
            departFlight = data;
            title.setText(getString(R.string.flight_choose_return) + ": " + searchData.getTo() + " - " + searchData.getFrom() + ", " + searchData.getReturnDate());
            // Passes a fresh ArrayList copy of the inbound flights rather than the stored list
            // itself.
            adapter.updateData(new ArrayList<>(depFlightList.getData().getInbound()));
            return;
        }
        // On a one-way trip the tapped flight is the departure; on a round trip the stored flight
        // is the departure and data is the return.
        FlightListReturn.Data.Outbound depart = departFlight == null ? data : departFlight;
        Intent intent = new Intent(this, AirlinesPassengerDetailActivity.class);
        intent.putExtra("flightSearchInfo", searchData);
        intent.putExtra("individualDepartFlightList", depart);
        // The cast to Inbound works only because the list on screen at the second tap is the
        // inbound one; a one-way trip sends null.
        intent.putExtra("individualReturnFlightList", departFlight == null ? null : (FlightListReturn.Data.Inbound) data);
        intent.putExtra("booking_id", depFlightList.getData().getBooking_id());
        intent.putExtra("gateway_id", depFlightList.getData().getGateway_id());
        intent.putExtra("log_id", depFlightList.getData().getLog_id());
        startActivity(intent);
    }
}
