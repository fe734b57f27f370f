/*
 * Robolectric tests that walk the flight screens from the dashboard's flight tile through search,
 * choosing flights, entering passengers, paying, and the bookings list. They run against the
 * StandIn server and read its data to check PINs, balances and booking rows. Each screen is built
 * from the intent the previous screen recorded, so the helpers chain in a fixed order:
 * roundTripFound feeds flightsChosen, which feeds payDialog. Work that finishes later, such as
 * network replies, list rows and toasts, is waited for with StandIn.idleUntil rather than assumed
 * to be done.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.PassengerDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.TicketConfirmActivity;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import standin.StandInData;

/** J50–J55: flights, from the dashboard's flight tile. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    /**
     * Every test acts as this one user, and the expected PIN, username, balance and bookings are
     * read from its rows in the server data.
     */
    private static final String MOBILE = "9841000001";
    /**
     * The server changes this data while it handles calls, so reading it after a click shows the
     * effect, for example the debited balance.
     */
    private StandInData data;
    /**
     * The search screen built in setup; every test starts from it.
     */
    private FlightNewActivity flights;

    /**
     * Instead of launching the search screen directly, setup taps dashboard tile 6 and builds the
     * screen from the intent the dashboard recorded, so it receives the same extras the real tap
     * would give it.
     */
    @Before
    public void openFlightsFromTheDashboard() {
        data = StandIn.server().data();
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile(MOBILE, true, 6);
        Intent flight = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FlightNewActivity.class.getName(), flight.getComponent().getClassName());
        flights = Robolectric.buildActivity(FlightNewActivity.class, flight).setup().get();
    }

    /**
     * Checks the target class before building, so a wrong next screen fails as a clear class-name
     * mismatch instead of as a cast or null error later on.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Both text overloads cast to TextView, so they also read EditText fields and any other
     * TextView subclass.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter holds more than position items, then measures and lays out the list
     * by hand, because a RecyclerView only attaches row views during layout and getChildAt would
     * return null otherwise. The 1000 by 5000 area keeps the early rows attached, so child index
     * and adapter position match while nothing has scrolled.
     */
    private static View row(RecyclerView list, int position) {
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position);
    }

    /** Picks the place in the destination dialog that the field opens. */
    private void pick(int field, String place) {
        // The field's click opens the searchable dialog, which is found by its list id.
        flights.findViewById(field).performClick();
        RecyclerView places = StandIn.dialogWith(R.id.item_searchable_recyclerview).findViewById(R.id.item_searchable_recyclerview);
        // The loop has no stop condition of its own: it ends only on a match, and a place that is
        // not listed stops at the wait inside row() for the next index.
        for (int i = 0; ; i++) {
            View row = row(places, i);
            if (((TextView) row.findViewById(android.R.id.text1)).getText().toString().equals(place)) {
                row.performClick();
                return;
            }
        }
    }

    /** Sets the date in the date picker that the field opens; returns the first day the picker offers. */
    private static LocalDate pickDate(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a date in March is passed as 2. Calling the
        // listener directly takes the same path as the user confirming the dialog.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The picker's minimum date, converted in the device's zone, lets a test check which days
        // are disabled; a result of today means earlier days cannot be picked.
        return Instant.ofEpochMilli(picker.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private String search() {
        flights.findViewById(R.id.activity_airlines_ticketing_main_seach_button).performClick();
        // The search either opens a screen or shows a toast, so both are waited for.
        StandIn.idleUntil(() -> shadowOf(flights).peekNextStartedActivity() != null || StandIn.latestToast() != null);
        // peek leaves the started intent queued, so a caller can still take it with
        // getNextStartedActivity.
        if (shadowOf(flights).peekNextStartedActivity() != null) {
            return shadowOf(flights).peekNextStartedActivity().getComponent().getClassName();
        }
        String toast = StandIn.latestToast();
        // Clearing the toast stops the next search from reading this message again.
        ShadowToast.reset();
        return toast;
    }

    /** A round trip Kathmandu–Pokhara for an adult and a child, leaving tomorrow and back in three days. */
    private DepartureListActivity roundTripFound() {
        // Picking only the origin is enough, because choosing Kathmandu fills Pokhara as the
        // destination, as the first test checks.
        pick(R.id.activity_airlines_ticketing_main_from_edit_text, "Kathmandu");
        // One extra child next to the single adult gives the adult-plus-child fare that later
        // tests expect.
        flights.findViewById(R.id.child_increase_btn).performClick();
        flights.findViewById(R.id.round_trip_rb).performClick();
        flights.findViewById(R.id.tomorrow_chip).performClick();
        pickDate(flights.findViewById(R.id.activity_airlines_ticketing_main_return_date_edit_text), LocalDate.now().plusDays(3));
        assertEquals(DepartureListActivity.class.getName(), search());
        return open(DepartureListActivity.class, shadowOf(flights).getNextStartedActivity());
    }

    /** Chooses the first flight out and the first flight back; the passenger forms open. */
    private AirlinesPassengerDetailActivity flightsChosen() {
        DepartureListActivity list = roundTripFound();
        RecyclerView rows = list.findViewById(R.id.departure_list_rv);
        // The first select takes outbound row 0 and the list then shows the return flights, so row
        // 0 is looked up again before the second select picks the way back.
        row(rows, 0).findViewById(R.id.select_flight_btn).performClick();
        row(rows, 0).findViewById(R.id.select_flight_btn).performClick();
        return open(AirlinesPassengerDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static void enterPassenger(AirlinesPassengerDetailActivity activity, String first, String last) {
        // The form fields may appear after the screen is built, so typing waits for them.
        StandIn.idleUntil(() -> activity.findViewById(R.id.passenger_first_name_et) != null);
        type(activity, R.id.passenger_first_name_et, first);
        type(activity, R.id.passenger_last_name_et, last);
        activity.findViewById(R.id.passenger_next_btn).performClick();
        // Idling the main looper lets the form move on to the next passenger before the next call
        // types into it.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The passengers entered and confirmed on the review screen: the contact, access code and PIN dialog shows. */
    private Dialog payDialog(AirlinesPassengerDetailActivity activity) {
        // Two passengers match the one adult and one child searched for; an adult comes first,
        // then the child.
        enterPassenger(activity, "Ram", "Thapa");
        enterPassenger(activity, "Anu", "Thapa");
        Intent review = shadowOf(activity).getNextStartedActivity();
        PassengerDetailActivity reviewScreen = open(PassengerDetailActivity.class, review);
        reviewScreen.findViewById(R.id.passenger_detail_confirm_btn).performClick();
        assertTrue(reviewScreen.isFinishing());
        // The review screen was started for a result. Passing its result code back by hand is what
        // makes the form screen show the payment dialog, which is then found by its PIN field.
        shadowOf(activity).receiveResult(review, shadowOf(reviewScreen).getResultCode(), null);
        return StandIn.dialogWith(R.id.activity_passenger_pin);
    }

    /**
     * Waits for a toast, reads it through ShadowToast, and resets it so the next check starts
     * empty.
     */
    private static String plainToast() {
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    private FlightBookingActivity myBookings() {
        flights.findViewById(R.id.my_bookings_btn).performClick();
        return open(FlightBookingActivity.class, shadowOf(flights).getNextStartedActivity());
    }

    private static RecyclerView bookingsAfterPin(FlightBookingActivity bookings, String pin) {
        // The PIN dialog appears when the bookings screen opens. The returned list may still be
        // empty; row() waits for its items.
        Dialog dialog = StandIn.dialogWith(R.id.dialog_my_bookings_filter_pin);
        ((EditText) dialog.findViewById(R.id.dialog_my_bookings_filter_pin)).setText(pin);
        dialog.findViewById(R.id.dialog_my_bookings_filter_done_btn).performClick();
        return bookings.findViewById(R.id.activity_my_bookings_recyclerview);
    }

    @Test
    public void searchOpensTheFlightsFoundOneWayAndRoundTrip() {
        pick(R.id.activity_airlines_ticketing_main_from_edit_text, "Kathmandu");
        assertEquals("Pokhara", text(flights, R.id.activity_airlines_ticketing_main_to_edit_text));
        // past days cannot be picked
        assertEquals(LocalDate.now(), pickDate(flights.findViewById(R.id.activity_airlines_ticketing_main_depart_date_edit_text), LocalDate.now().plusDays(2)));
        assertEquals(LocalDate.now().plusDays(2).toString(), text(flights, R.id.activity_airlines_ticketing_main_depart_date_edit_text));
        assertEquals(DepartureListActivity.class.getName(), search());
        // A one-way search sends back two outbound flights and no inbound ones.
        FlightListReturn found = (FlightListReturn) shadowOf(flights).getNextStartedActivity().getSerializableExtra("depFlightList");
        assertEquals(2, found.getData().getOutbound().size());
        assertTrue(found.getData().getInbound().isEmpty());

        DepartureListActivity roundTrip = roundTripFound();
        // The round-trip search starts from the same screen and adds one inbound flight.
        FlightListReturn both = (FlightListReturn) roundTrip.getIntent().getSerializableExtra("depFlightList");
        assertEquals(1, both.getData().getInbound().size());
        // one adult and one child: (4500 + 1400) + (3400 + 1400)
        assertEquals("10700", both.getData().getOutbound().get(0).getFare_total());
    }

    @Test
    public void searchRefusesTheSamePlacesTooManyPassengersAndFindsNothingOffTheTable() {
        // Choosing the same place for origin and destination is refused before any request is
        // sent.
        pick(R.id.activity_airlines_ticketing_main_from_edit_text, "Kathmandu");
        pick(R.id.activity_airlines_ticketing_main_to_edit_text, "Kathmandu");
        assertEquals("Departure and Destination location cannot be same", search());

        // The swap keeps Kathmandu on one side, so only the destination is chosen again.
        // Bhairahawa has no flights in the server data, which gives the "No flights available."
        // toast.
        flights.findViewById(R.id.locationInterchangeview).performClick();
        pick(R.id.activity_airlines_ticketing_main_to_edit_text, "Bhairahawa");
        assertEquals("No flights available.", search());

        pick(R.id.activity_airlines_ticketing_main_to_edit_text, "Pokhara");
        // Three more adults and three more children push the total well past five.
        for (int i = 0; i < 3; i++) {
            flights.findViewById(R.id.adult_increase_btn).performClick();
            flights.findViewById(R.id.child_increase_btn).performClick();
        }
        assertEquals("Maximum Passenger Number can only be 5", search());
    }

    @Test
    public void beforeTheDestinationsLoadThePickerAndTheSearchStillAnswer() {
        // The current network info is kept so each round can go back online after opening the
        // screen offline.
        ConnectivityManager connectivity = (ConnectivityManager) flights.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Both search screens use the same view ids, so one loop checks both.
        for (Class<? extends Activity> type : Arrays.asList(FlightNewActivity.class, FlightSearchActivity.class)) {
            // opened offline, so the destinations are never asked for
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.findViewById(R.id.activity_airlines_ticketing_main_from_edit_text).performClick();
            Dialog picker = StandIn.dialogWith(R.id.item_searchable_edittext);
            ((EditText) picker.findViewById(R.id.item_searchable_edittext)).setText("Kath");
            picker.findViewById(R.id.close_btn).performClick();
            shadowOf(screen.getMainLooper()).idle();

            shadowOf(connectivity).setActiveNetworkInfo(online);
            ShadowToast.reset();
            screen.findViewById(R.id.activity_airlines_ticketing_main_seach_button).performClick();
            // With nothing picked, the search stops at the field check and shows this toast.
            assertEquals("Please fill all fields", StandIn.latestToast());
        }
    }

    @Test
    public void leavingBeforeTheDestinationsComeEndsQuietly() {
        // Settling first drains the work left from setup, and the reset makes sure any toast seen
        // later comes from this screen.
        StandIn.settle();
        ShadowToast.reset();
        StandIn.server().failNext("https://coop.example/mobilebanking/api/v2/getFlightDesinations", 500);
        // The screen is only created and started, so its destinations request is in flight while
        // the progress dialog shows.
        ActivityController<FlightNewActivity> left = Robolectric.buildActivity(FlightNewActivity.class).create().start();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Destroying the screen before the failed reply arrives must dismiss the progress dialog
        // without showing an error toast.
        left.stop().destroy();
        StandIn.idleUntil(() -> !progress.isShowing());
        assertNull(StandIn.latestToast());
    }

    @Test
    public void choosingTheFlightOutThenBackOpensThePassengerForms() {
        DepartureListActivity list = roundTripFound();
        RecyclerView rows = list.findViewById(R.id.departure_list_rv);
        View first = row(rows, 0);
        assertEquals("Buddha Air", text(first, R.id.list_flight_layout_airlines_name_text_view));
        // Tapping a row expands its details. The adult fare is shown with the currency string and
        // thousands grouping.
        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.flight_details_layout).getVisibility());
        assertEquals(list.getString(R.string.rs) + " 4,500.00", text(first, R.id.adult_fare));

        first.findViewById(R.id.select_flight_btn).performClick();
        // After the outbound pick, row 0 shows the return flight.
        assertEquals("U4102 Flight", text(row(rows, 0), R.id.list_flight_layout_airlines_flight_number_text_view));
        row(rows, 0).findViewById(R.id.select_flight_btn).performClick();

        Intent passengers = shadowOf(list).getNextStartedActivity();
        assertEquals(AirlinesPassengerDetailActivity.class.getName(), passengers.getComponent().getClassName());
        // The passenger screen receives both chosen flights and a booking id that starts with FB.
        assertEquals("U4101", ((FlightListReturn.Data.Outbound) passengers.getSerializableExtra("individualDepartFlightList")).getFlight_id());
        assertEquals("U4102", ((FlightListReturn.Data.Inbound) passengers.getSerializableExtra("individualReturnFlightList")).getFlight_id());
        assertTrue(passengers.getStringExtra("booking_id").startsWith("FB"));
    }

    @Test
    public void eachPassengerIsEnteredAndEmptyFieldsAreRefused() {
        AirlinesPassengerDetailActivity activity = flightsChosen();
        StandIn.idleUntil(() -> activity.findViewById(R.id.passenger_next_btn) != null);
        // Pressing next on an empty form is refused with a toast.
        activity.findViewById(R.id.passenger_next_btn).performClick();
        assertEquals("Please fill all fields", StandIn.latestToast());

        enterPassenger(activity, "Ram", "Thapa");
        // The heading moves on to the child after the adult is entered.
        assertEquals("Passenger 2 (Child)", text(activity, R.id.passenger_heading_tv));
        enterPassenger(activity, "Anu", "Thapa");

        // The review was started for a result. It lists both passengers with their titles and
        // types, and its total covers both legs.
        PassengerDetailActivity review = open(PassengerDetailActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent);
        assertEquals("1. Mr Ram Thapa (Adult)\n2. Master Anu Thapa (Child)", text(review, R.id.passenger_detail_list_tv));
        // 10700 out and 10700 back
        assertEquals(review.getString(R.string.flight_total, "21400.0"), text(review, R.id.passenger_detail_total_tv));
    }

    @Test
    public void confirmingPaysTheFareAndBooksTheTickets() {
        AirlinesPassengerDetailActivity activity = flightsChosen();
        Dialog pay = payDialog(activity);
        // The pay dialog comes with the user's name already filled in.
        assertEquals(data.user(MOBILE).username, ((EditText) pay.findViewById(R.id.activity_passenger_name_edit_text)).getText().toString());
        // The access code field opens a list dialog, and its first item is chosen.
        pay.findViewById(R.id.activity_passenger_accesscode).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) pay.findViewById(R.id.activity_passenger_pin)).setText(data.user(MOBILE).pin);
        // The balance and the booking count are read before confirming so the change can be
        // checked afterwards.
        BigDecimal before = data.user(MOBILE).accounts.get(0).balance;
        int bookings = data.flightBookings.size();
        pay.findViewById(R.id.activity_passenger_confirmBtn).performClick();

        assertTrue(plainToast().startsWith("Flight booked."));
        assertEquals(TicketConfirmActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The full 21400 for both legs is taken from the first account, and two booking rows are
        // added.
        assertEquals(before.subtract(new BigDecimal("21400")), data.user(MOBILE).accounts.get(0).balance);
        assertEquals(bookings + 2, data.flightBookings.size());
    }

    @Test
    public void payingRefusesEmptyFieldsAndAWrongPin() {
        AirlinesPassengerDetailActivity activity = flightsChosen();
        Dialog pay = payDialog(activity);
        // Confirming with the fields empty is refused.
        pay.findViewById(R.id.activity_passenger_confirmBtn).performClick();
        assertEquals("Please fill all fields", plainToast());

        // Sending the review result again reopens the pay dialog. The access code is typed
        // directly this time, so only the PIN is wrong.
        shadowOf(activity).receiveResult(new Intent(activity, PassengerDetailActivity.class), Activity.RESULT_OK, null);
        pay = StandIn.dialogWith(R.id.activity_passenger_pin);
        ((EditText) pay.findViewById(R.id.activity_passenger_accesscode)).setText("a");
        ((EditText) pay.findViewById(R.id.activity_passenger_pin)).setText("99999");
        BigDecimal before = data.user(MOBILE).accounts.get(0).balance;
        pay.findViewById(R.id.activity_passenger_confirmBtn).performClick();
        assertEquals("Invalid PIN", plainToast());
        // A wrong PIN opens no screen and leaves the balance as it was.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, data.user(MOBILE).accounts.get(0).balance);
    }

    @Test
    public void myBookingsAskForThePinAndFilterByDate() {
        FlightBookingActivity bookings = myBookings();
        Dialog pinDialog = StandIn.dialogWith(R.id.dialog_my_bookings_filter_pin);
        TextInputLayout pinLayout = pinDialog.findViewById(R.id.pin_TIP);
        // The empty-PIN error and the short-PIN error both appear on the layout, and the dialog
        // stays open.
        pinDialog.findViewById(R.id.dialog_my_bookings_filter_done_btn).performClick();
        assertEquals("Please enter pin", pinLayout.getError().toString());
        ((EditText) pinDialog.findViewById(R.id.dialog_my_bookings_filter_pin)).setText("123");
        pinDialog.findViewById(R.id.dialog_my_bookings_filter_done_btn).performClick();
        assertEquals("Please enter correct pin", pinLayout.getError().toString());

        // The correct PIN loads both bookings for this user, and the second row flies to Pokhara.
        RecyclerView list = bookingsAfterPin(bookings, data.user(MOBILE).pin);
        assertEquals("Pokhara", text(row(list, 1), R.id.flightTo));
        assertEquals(2, list.getAdapter().getItemCount());

        // the menu that fetches by date sits on the screen's action bar
        assertNotNull(bookings.getSupportActionBar());
        shadowOf(bookings).clickMenuItem(R.id.fetchFlight);
        Dialog fetch = StandIn.dialogWith(R.id.dialog_fetch_flight_Done);
        pickDate(fetch.findViewById(R.id.dialog_fetch_flight_pin_fromDate), LocalDate.now());
        pickDate(fetch.findViewById(R.id.dialog_fetch_flight_toDate), LocalDate.now().plusDays(30));
        ((EditText) fetch.findViewById(R.id.dialog_fetch_flight_pin)).setText("99999");
        // A wrong PIN in the date fetch empties the list and reports the error in a snackbar.
        fetch.findViewById(R.id.dialog_fetch_flight_Done).performClick();
        StandIn.idleUntil(() -> bookings.findViewById(R.id.activity_flight_booking_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("Invalid PIN", text(bookings.getWindow().getDecorView(), R.id.snackbar_text));

        shadowOf(bookings).clickMenuItem(R.id.fetchFlight);
        fetch = StandIn.dialogWith(R.id.dialog_fetch_flight_Done);
        pickDate(fetch.findViewById(R.id.dialog_fetch_flight_pin_fromDate), LocalDate.now());
        pickDate(fetch.findViewById(R.id.dialog_fetch_flight_toDate), LocalDate.now().plusDays(30));
        ((EditText) fetch.findViewById(R.id.dialog_fetch_flight_pin)).setText(data.user(MOBILE).pin);
        fetch.findViewById(R.id.dialog_fetch_flight_Done).performClick();
        // With the right PIN, the range from today to 30 days ahead returns only the booking dated
        // a week from now. The date text has its label and a space removed before comparing.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(LocalDate.now().plusDays(7).toString(), text(row(list, 0), R.id.flightDate).replace(bookings.getString(R.string.flight_date) + " ", ""));
        assertEquals(View.GONE, bookings.findViewById(R.id.activity_flight_booking_empty_layout).getVisibility());
    }

    @Test
    public void ticketsArePreviewedAndDownloadedOnceIssued() {
        FlightBookingActivity bookings = myBookings();
        RecyclerView list = bookingsAfterPin(bookings, data.user(MOBILE).pin);
        // latest first: next week's flight, whose ticket is not issued yet, then last month's
        row(list, 0).findViewById(R.id.previewTicket).performClick();
        // The latest booking has no issued ticket, so its preview shows a retry message instead of
        // a viewer.
        assertEquals("Sorry. Please try again.", StandIn.nextScreenOrToast(bookings));

        String ticket = "https://bank.example/mobilebanking/tickets/TKT00001.pdf";
        row(list, 1).findViewById(R.id.previewTicket).performClick();
        WebView viewer = StandIn.dialogWith(R.id.webview_rl).findViewById(R.id.webview_rl);
        // The issued ticket is shown through an online document viewer, with the ticket link
        // URL-encoded into its url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(ticket), shadowOf(viewer).getLastLoadedUrl());

        row(list, 1).findViewById(R.id.downloadTicket).performClick();
        DownloadManager downloads = (DownloadManager) bookings.getSystemService(Context.DOWNLOAD_SERVICE);
        // Downloading queues one request for the ticket link. The saved file is named after the
        // flight date, 20 days ago.
        StandIn.idleUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(ticket, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Flight Ticket-" + LocalDate.now().minusDays(20) + ".pdf"));
    }
}
