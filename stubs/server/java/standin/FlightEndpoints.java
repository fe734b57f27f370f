// Stand-in for the cooperative's server, reached only on this machine: flight destinations, flight search, booking with payment, the member's bookings and their tickets.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.StandInServer.json;

final class FlightEndpoints {

    static final String DESTINATIONS = "/mobilebanking/api/v2/getFlightDesinations";
    static final String SEARCH = "/mobilebanking/api/v2/searchFlight";
    static final String BOOK = "/mobilebanking/api/v2/confirmbBookFlight";
    static final String BOOKINGS = "/mobilebanking/api/v2/fetchMyBookingsList";
    static final String PREVIEW = "/mobilebanking/api/v2/previewTicket";
    static final String TICKETS = "/mobilebanking/tickets/";

    private FlightEndpoints() {
    }

    static void register(StandInServer server) {
        // J50 FlightSearchFragment (coop.example) and FlightSearchActivity (cooperative.example)
        for (String host : new String[] {"https://coop.example", "https://cooperative.example"}) {
            server.post(host + DESTINATIONS, FlightEndpoints::destinations);
            server.post(host + SEARCH, FlightEndpoints::search);
        }
        // J53 AirlinesPassengerDetailActivity.postAirlinesDetailsWithPayment
        server.post("https://cooperative.example" + BOOK, FlightEndpoints::book);
        // J54 FlightBookingActivity.getBookingList
        server.post("https://cooperative.example" + BOOKINGS, FlightEndpoints::bookings);
        // J55 FlightBookingAdapter (preview and download), and the tickets its answer points to
        server.post("https://bank.example" + PREVIEW, FlightEndpoints::preview);
        server.get("https://bank.example" + TICKETS, FlightEndpoints::ticket);
    }

    /** FlightDestination {status, data:[{name, code}]}; no request body. */
    static Object destinations(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        data.destinations.forEach((code, name) -> items.add(json("name", name, "code", code)));
        return json("status", "success", "data", items);
    }

    /**
     * FlightListReturn {status, message, data:{status, outbound, inbound, booking_id, log_id, gateway_id}}: the flights of
     * the sector on the day with seats for all passengers, and for trip_type "R" those back on return_date; data.status
     * is false for a past or missing date or a return before the departure. Keys cooperativeID, req_mobile, flight_type,
     * flight_date, trip_type, return_date, nationality, adult, children, infants, from, to.
     */
    static Object search(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        int adults = count(request.get("adult"));
        int children = count(request.get("children"));
        if (adults < 1 || children < 0) {
            return json("status", "failed", "message", "Invalid number of passengers");
        }
        boolean roundTrip = "R".equals(request.get("trip_type"));
        LocalDate date = TransactionEndpoints.day(request.get("flight_date"), false);
        LocalDate back = roundTrip ? TransactionEndpoints.day(request.get("return_date"), false) : null;
        if (date == null || date.isBefore(LocalDate.now()) || roundTrip && (back == null || back.isBefore(date))) {
            return json("status", "success", "message", "No flights on these dates", "data", json("status", false));
        }
        StandInData.FlightSearch search = new StandInData.FlightSearch();
        search.mobile = user.mobile;
        search.date = date;
        search.returnDate = back;
        search.adults = adults;
        search.children = children;
        String type = request.get("flight_type");
        List<Object> outbound = flights(request, data, search, type, request.get("from"), request.get("to"), date, search.outbound);
        List<Object> inbound = roundTrip ? flights(request, data, search, type, request.get("to"), request.get("from"), back, search.inbound) : new ArrayList<>();
        if (outbound.isEmpty() || roundTrip && inbound.isEmpty()) {
            return json("status", "success", "message", "No flights found",
                    "data", json("status", true, "outbound", new ArrayList<>(), "inbound", new ArrayList<>()));
        }
        int n = data.nextFlightSearch++;
        search.bookingId = String.format("FB%05d", n);
        search.logId = String.format("LOG%05d", n);
        data.flightSearches.put(search.bookingId, search);
        return json("status", "success", "message", "Flights found", "data", json("status", true, "outbound", outbound, "inbound", inbound,
                "booking_id", search.bookingId, "log_id", search.logId, "gateway_id", data.flightGateway));
    }

    private static List<Object> flights(StandInServer.Request request, StandInData data, StandInData.FlightSearch search, String type, String from, String to,
                                        LocalDate date, List<String> found) {
        List<Object> items = new ArrayList<>();
        for (StandInData.Flight f : data.flights) {
            if (f.type.equals(type) && f.from.equals(from) && f.to.equals(to) && seatsLeft(data, f, date) >= search.adults + search.children) {
                found.add(f.id);
                items.add(json("flight_id", f.id, "airline_name", f.airline, "airline_logo", ImageEndpoints.url(request, f.logo),
                        "flight_no", f.flightNo, "flight_class_code", f.classCode, "departure_time", f.departure, "arrival_time", f.arrival,
                        "fare_total", f.fare(search.adults, search.children).toPlainString(), "adult_fare", f.adultFare.toPlainString(),
                        "child_fare", f.childFare.toPlainString(), "fuel_surcharge", f.fuelSurcharge.toPlainString(), "tax", f.tax.toPlainString(),
                        "free_baggage", f.baggage, "refundable", f.refundable));
            }
        }
        return items;
    }

    private static int seatsLeft(StandInData data, StandInData.Flight flight, LocalDate date) {
        return flight.seats - data.seatsSold.getOrDefault(flight.id + "/" + date, 0);
    }

    /**
     * FlightReceipantPojo {status, message}: books the flights of a search for the passengers of the form field
     * passengerList ([{firstname, lastname, type, title, gender}]) and takes their fare from the account of the access
     * code. Keys cooperativeID, IMEI, req_mobile, access_code, pin, flight_id, return_flight_id, booking_id, total_amount,
     * log_id, gateway_id, contact_name, contact_phone.
     */
    static Object book(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN");
        }
        StandInData.FlightSearch search = data.flightSearches.get(request.get("booking_id"));
        if (search == null || search.booked || !search.mobile.equals(user.mobile) || !search.logId.equals(request.get("log_id"))
                || !data.flightGateway.equals(request.get("gateway_id"))) {
            return json("status", "failed", "message", "Booking session not found. Please search again.");
        }
        List<StandInData.Flight> legs = new ArrayList<>();
        legs.add(search.outbound.contains(request.get("flight_id")) ? data.flight(request.get("flight_id")) : null);
        if (search.returnDate != null) {
            legs.add(search.inbound.contains(request.get("return_flight_id")) ? data.flight(request.get("return_flight_id")) : null);
        }
        if (legs.contains(null)) {
            return json("status", "failed", "message", "The chosen flight is not in this search");
        }
        List<String> passengers = passengers(request.field("passengerList"));
        if (passengers == null || passengers.size() != search.adults + search.children) {
            return json("status", "failed", "message", "Please give the details of every passenger");
        }
        StandInData.Account account = user.accountByCode(request.get("access_code"));
        if (account == null) {
            return json("status", "failed", "message", "No account with access code '" + request.get("access_code") + "'");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < legs.size(); i++) {
            LocalDate date = i == 0 ? search.date : search.returnDate;
            if (seatsLeft(data, legs.get(i), date) < passengers.size()) {
                return json("status", "failed", "message", "Not enough seats left on " + legs.get(i).flightNo);
            }
            total = total.add(legs.get(i).fare(search.adults, search.children));
        }
        if (account.balance.compareTo(total) < 0) {
            return json("status", "failed", "message", "Insufficient balance");
        }
        search.booked = true;
        List<String> tickets = new ArrayList<>();
        for (int i = 0; i < legs.size(); i++) {
            StandInData.Flight flight = legs.get(i);
            StandInData.FlightBooking b = new StandInData.FlightBooking();
            b.responseId = String.format("TKT%05d", data.nextTicket++);
            b.mobile = user.mobile;
            b.flight = flight;
            b.date = i == 0 ? search.date : search.returnDate;
            b.amount = flight.fare(search.adults, search.children);
            b.passengers.addAll(passengers);
            b.contactName = request.get("contact_name");
            b.contactPhone = request.get("contact_phone");
            b.ticketIssued = true;
            data.flightBookings.add(b);
            data.seatsSold.merge(flight.id + "/" + b.date, passengers.size(), Integer::sum);
            tickets.add(b.responseId);
        }
        account.balance = account.balance.subtract(total);
        account.transactions.add(new StandInData.Transaction(tickets.get(0), LocalDate.now(), "Flight ticket " + String.join(", ", tickets),
                total.negate().toPlainString(), "FLIGHT", search.bookingId, "Success"));
        return json("status", "success", "message", "Flight booked. Ticket no. " + String.join(", ", tickets));
    }

    /** Each passenger as "Title First Last (Type, Gender)", or null when a name is missing or the list does not parse. */
    private static List<String> passengers(String list) {
        try {
            JsonArray array = JsonParser.parseString(list).getAsJsonArray();
            List<String> passengers = new ArrayList<>();
            for (JsonElement e : array) {
                JsonObject p = e.getAsJsonObject();
                String first = p.has("firstname") ? p.get("firstname").getAsString().trim() : "";
                String last = p.has("lastname") ? p.get("lastname").getAsString().trim() : "";
                if (first.isEmpty() || last.isEmpty()) {
                    return null;
                }
                passengers.add(p.get("title").getAsString() + " " + first + " " + last + " (" + p.get("type").getAsString() + ", " + p.get("gender").getAsString() + ")");
            }
            return passengers;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * MyBookingsModel {status, message, data:[{FLIGHT_FROM, FLIGHT_TO, PAYMENT_AMT, FLIGHT_DATE, RESPONSE_ID}]}: the member's
     * flights, latest date first, all of them or those flown from date_from to date_to. Keys cooperativeID, req_mobile,
     * IMEI, pin, service ("flt"), date_from, date_to.
     */
    static Object bookings(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN");
        }
        boolean all = request.get("date_from").isEmpty() && request.get("date_to").isEmpty();
        LocalDate from = TransactionEndpoints.day(request.get("date_from"), false);
        LocalDate to = TransactionEndpoints.day(request.get("date_to"), false);
        if (!all && (from == null || to == null)) {
            return json("status", "failed", "message", "Invalid date");
        }
        List<StandInData.FlightBooking> found = new ArrayList<>();
        for (StandInData.FlightBooking b : data.flightBookings) {
            if (b.mobile.equals(user.mobile) && (all || !b.date.isBefore(from) && !b.date.isAfter(to))) {
                found.add(b);
            }
        }
        found.sort(Comparator.comparing((StandInData.FlightBooking b) -> b.date).reversed());
        List<Object> items = new ArrayList<>();
        for (StandInData.FlightBooking b : found) {
            items.add(json("FLIGHT_FROM", data.destinations.get(b.flight.from), "FLIGHT_TO", data.destinations.get(b.flight.to),
                    "PAYMENT_AMT", b.amount.toPlainString(), "FLIGHT_DATE", b.date.toString(), "RESPONSE_ID", b.responseId));
        }
        return json("status", "success", "message", items.isEmpty() ? "No bookings found" : "Bookings fetched", "data", items);
    }

    /** PreviewTicketModel {status, message, data:{ticket_url}}; ticket_url is "" until the ticket is issued. Keys response_id, service. */
    static Object preview(StandInServer.Request request, StandInData data) {
        StandInData.FlightBooking b = booking(data, request.get("response_id"));
        if (b == null || !"flt".equals(request.get("service"))) {
            return json("status", "failed", "message", "Ticket not found");
        }
        String url = b.ticketIssued ? "https://" + request.host + TICKETS + b.responseId + ".pdf" : "";
        return json("status", "success", "message", b.ticketIssued ? "Ticket issued" : "The ticket is not issued yet", "data", json("ticket_url", url));
    }

    /** GET .../mobilebanking/tickets/{response id}.pdf: the issued ticket as a one-page PDF. */
    static Object ticket(StandInServer.Request request, StandInData data) {
        String file = request.path.substring(TICKETS.length());
        StandInData.FlightBooking b = file.endsWith(".pdf") ? booking(data, file.substring(0, file.length() - 4)) : null;
        if (b == null || !b.ticketIssued) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("E-ticket " + b.responseId);
        lines.add(b.flight.airline + " " + b.flight.flightNo + ", class " + b.flight.classCode);
        lines.add(data.destinations.get(b.flight.from) + " - " + data.destinations.get(b.flight.to) + ", " + b.date + " " + b.flight.departure + " - " + b.flight.arrival);
        lines.addAll(b.passengers);
        lines.add("Contact: " + b.contactName + ", " + b.contactPhone);
        lines.add("Paid: Rs. " + AccountEndpoints.money(b.amount));
        return new StandInServer.Raw("application/pdf", pdf(lines));
    }

    private static StandInData.FlightBooking booking(StandInData data, String responseId) {
        for (StandInData.FlightBooking b : data.flightBookings) {
            if (b.responseId.equals(responseId)) {
                return b;
            }
        }
        return null;
    }

    /** A one-page PDF that shows the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static int count(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
