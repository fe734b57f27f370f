// Stand-in for the cooperative's server, reached only on this machine: history of payments made through the app, and the services it can be filtered by.
package standin;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.StandInServer.json;

final class TransactionEndpoints {

    static final String HISTORY = "/mobilebanking/api/v2/fetchMobilePaymentTransactionList";
    static final String ACTION_CODES = "/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==";

    private TransactionEndpoints() {
    }

    static void register(StandInServer server) {
        // J33 TransactionHistoryFragment and TransHistoryPresenterImpl
        server.post("https://coop-server.example" + HISTORY, TransactionEndpoints::history);
        // J34 TransactionHistoryFilterFragment.fetchServiceList
        server.post("https://cooperative.example" + ACTION_CODES, TransactionEndpoints::actionCodes);
    }

    /**
     * TransactionHistoryResponse {status, message, data:[{serviceName, description, amount, transactionDate, status}]}:
     * the member's app payments from date_from to date_to (both included, newest first), for one service or all
     * (service_id "0"); keys cooperativeID, req_mobile, date_from, date_to, date_type ("AD" yyyy-MM-dd, "BS" yyyy/MM/dd), service_id.
     * Dates come back in the calendar of date_type.
     */
    static Object history(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        boolean bs = "BS".equalsIgnoreCase(request.get("date_type"));
        LocalDate from = day(request.get("date_from"), bs);
        LocalDate to = day(request.get("date_to"), bs);
        if (from == null || to == null) {
            return json("status", "failed", "message", "Invalid date");
        }
        if (from.isAfter(to)) {
            return json("status", "failed", "message", "From date must not be after to date");
        }
        String service = request.get("service_id").trim();
        boolean all = service.isEmpty() || "0".equals(service);

        List<StandInData.Transaction> found = new ArrayList<>();
        for (StandInData.Account account : user.accounts) {
            for (StandInData.Transaction t : account.transactions) {
                if (t.service != null && (all || t.service.equals(service))
                        && !t.date.isBefore(from) && !t.date.isAfter(to)) {
                    found.add(t);
                }
            }
        }
        found.sort(Comparator.comparing((StandInData.Transaction t) -> t.date).thenComparing(t -> t.id).reversed());

        List<Object> items = new ArrayList<>();
        for (StandInData.Transaction t : found) {
            StandInData.Service s = data.services.get(t.service);
            items.add(json("serviceName", s == null ? t.service : s.description,
                    "description", t.target.isEmpty() ? t.description : t.description + " (" + t.target + ")",
                    "amount", AccountEndpoints.money(t.amount.abs()),
                    "transactionDate", bs ? BsCalendar.toBs(t.date) : t.date.toString(),
                    "status", t.status));
        }
        return json("status", "success", "message", items.isEmpty() ? "No transactions found" : "Transactions fetched", "data", items);
    }

    /** ServiceListResponse {status, message, data:[{description, actionCode}]}; keys cooperativeID, req_mobile, IMEI. */
    static Object actionCodes(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (StandInData.Service s : data.services.values()) {
            items.add(json("description", s.description, "actionCode", s.actionCode));
        }
        return json("status", "success", "message", "Services fetched", "data", items);
    }

    /** "2026-12-05" (AD) or "2083/08/19" (BS; either separator is read), or null when it is no date. */
    static LocalDate day(String text, boolean bs) {
        String[] parts = text.trim().split("[-/]");
        if (parts.length != 3) {
            return null;
        }
        try {
            int y = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int d = Integer.parseInt(parts[2].trim());
            return bs ? BsCalendar.toAd(y, m, d) : LocalDate.of(y, m, d);
        } catch (IllegalArgumentException | DateTimeException e) {     // not a number, or no such day
            return null;
        }
    }
}
