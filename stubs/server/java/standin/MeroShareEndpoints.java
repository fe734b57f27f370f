// Stand-in for the cooperative's server, reached only on this machine: MeroShare/Demat renewal (depository participants, renewal details, payment).
package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.json;

final class MeroShareEndpoints {

    private static final String BASE = "https://cooperative.example/mobilebanking/api/v2/";

    private MeroShareEndpoints() {
    }

    static void register(StandInServer server) {
        // J49 MeroShareActivity: participants, renewal details, payment
        server.post(BASE + "getMeroShareDematCounter", MeroShareEndpoints::participants);
        server.post(BASE + "getMeroSharePaymentDetails", MeroShareEndpoints::details);
        server.post(BASE + "getMeroshareDematPayment", MeroShareEndpoints::payment);
    }

    /** MeroShareDpResponse {status, message, data:{data:{depositoryParticipants:[{id, name}]}}}; keys cooperativeID, req_mobile, service. */
    static Object participants(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, String> p : data.depositoryParticipants.entrySet()) {
            items.add(json("id", p.getKey(), "name", p.getValue()));
        }
        return json("status", "success", "message", "Depository participants fetched",
                "data", json("data", json("depositoryParticipants", items)));
    }

    /**
     * MeroShareDetailsResponse {status, message, gatewayId, data:{data:{depositoryParticipantName, dematExpiredDate, name,
     * statements:[{numberOfYears, dematAmount, meroshareAmount}]}}}: the fees for 1 to renewalYears years of the payment
     * type; keys std, service, userid, depositoryid, paymenttype ("MeroShare", "Demat" or "Both").
     */
    static Object details(StandInServer.Request request, StandInData data) {
        StandInData.DematAccount account = account(request, data);
        if (account == null) {
            return json("status", "failed", "message", "No account '" + request.get("userid") + "' with this depository participant");
        }
        String type = request.get("paymenttype");
        if (fee(data, type, 1) == null) {
            return json("status", "failed", "message", "Unknown payment type '" + type + "'");
        }
        List<Object> statements = new ArrayList<>();
        for (int years = 1; years <= data.renewalYears; years++) {
            BigDecimal[] fee = fee(data, type, years);
            statements.add(json("numberOfYears", years, "dematAmount", fee[0], "meroshareAmount", fee[1]));
        }
        String gateway = data.newReference();
        data.renewalGateways.put(gateway, account.userId);
        return json("status", "success", "message", "Details fetched", "gatewayId", gateway,
                "data", json("data", json("depositoryParticipantName", data.depositoryParticipants.get(account.participantId),
                        "dematExpiredDate", account.expiry.toString(), "name", account.name, "statements", statements)));
    }

    /**
     * Response {status, message}: takes the renewal fee from the account picked by access_code and moves the expiry on by
     * numberOfYears; keys std, access_code, service, pin, amount, gateway_id, depositoryid, userid, numberOfYears,
     * meroshareamount, dematamount, paymenttype, dp_name, customerName.
     */
    static Object payment(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN");
        }
        StandInData.Account from = user.accountByCode(request.get("access_code"));
        if (from == null) {
            return json("status", "failed", "message", "No account with access code '" + request.get("access_code") + "'");
        }
        StandInData.DematAccount account = account(request, data);
        if (account == null || !account.userId.equals(data.renewalGateways.get(request.get("gateway_id")))) {
            return json("status", "failed", "message", "Renewal details not found; look them up again");
        }
        int years;
        BigDecimal amount;
        try {
            years = Integer.parseInt(request.get("numberOfYears"));
            amount = new BigDecimal(request.get("amount"));
        } catch (NumberFormatException e) {
            return json("status", "failed", "message", "Invalid amount");
        }
        BigDecimal[] fee = years < 1 || years > data.renewalYears ? null : fee(data, request.get("paymenttype"), years);
        if (fee == null || fee[0].add(fee[1]).compareTo(amount) != 0) {
            return json("status", "failed", "message", "Amount does not match the renewal fee");
        }
        if (from.balance.compareTo(amount) < 0) {
            return json("status", "failed", "message", "Insufficient balance");
        }
        from.balance = from.balance.subtract(amount);
        from.transactions.add(new StandInData.Transaction("MS" + request.get("gateway_id"), LocalDate.now(),
                request.get("paymenttype") + " renewal " + account.userId, amount.negate().toPlainString(), null, "", "Success"));
        account.expiry = account.expiry.plusYears(years);
        data.renewalGateways.remove(request.get("gateway_id"));
        return json("status", "success", "message", request.get("paymenttype") + " of " + account.userId + " renewed for "
                + years + " year(s), until " + account.expiry);
    }

    /** The account of userid with the participant depositoryid, or null. */
    private static StandInData.DematAccount account(StandInServer.Request request, StandInData data) {
        for (StandInData.DematAccount a : data.dematAccounts) {
            if (a.userId.equals(request.get("userid").trim()) && String.valueOf(a.participantId).equals(request.get("depositoryid"))) {
                return a;
            }
        }
        return null;
    }

    /** {demat fee, MeroShare fee} for the years of the payment type, or null for an unknown type. */
    private static BigDecimal[] fee(StandInData data, String type, int years) {
        BigDecimal y = BigDecimal.valueOf(years);
        switch (type) {
            case "MeroShare":
                return new BigDecimal[] {BigDecimal.ZERO, data.meroShareFee.multiply(y)};
            case "Demat":
                return new BigDecimal[] {data.dematFee.multiply(y), BigDecimal.ZERO};
            case "Both":
                return new BigDecimal[] {data.dematFee.multiply(y), data.meroShareFee.multiply(y)};
            default:
                return null;
        }
    }
}
