// Stand-in for the cooperative's server, reached only on this machine: sending remittances (purposes, payout locations, service charge, sending).
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.json;

final class RemittanceEndpoints {

    private static final String BASE = "https://cooperative.example/mobilebanking/cityexpress/api/v1/";

    private RemittanceEndpoints() {
    }

    static void register(StandInServer server) {
        // J48 CityExpressSendActivity: purposes, agent list, service charge, send
        server.post(BASE + "ay123opZ2V0UmVtaXR0YW5jZQ==", RemittanceEndpoints::purposes);
        server.post(BASE + "ay123opZmV0Y2hBZ2VudExpc3Q=", RemittanceEndpoints::payoutLocations);
        server.post(BASE + "ay123opZmV0Y2hDaGFyZ2VEZXRhaWxz", RemittanceEndpoints::serviceCharge);
        server.post(BASE + "ay123opc2VuZFRyYW5zYWN0aW9u", RemittanceEndpoints::send);
    }

    /** CityExpressPurposeOfRemitResponse {status, message, data:[{text, value}]}; keys std, service_provider. */
    static Object purposes(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, String> p : data.remitPurposes.entrySet()) {
            items.add(json("text", p.getValue(), "value", p.getKey()));
        }
        return json("status", "success", "message", "Purposes fetched", "data", items);
    }

    /** CityExpressAgentListResponse {status, message, data:{result:{getLocationListResult:{returnLOCATIONLIST:[{agentName, locationID, locationName}]}}}}. */
    static Object payoutLocations(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (StandInData.PayoutLocation l : data.payoutLocations.values()) {
            items.add(json("agentName", l.agentName, "locationID", l.id, "locationName", l.locationName));
        }
        return json("status", "success", "message", "Agents fetched",
                "data", json("result", json("getLocationListResult", json("returnLOCATIONLIST", items))));
    }

    /**
     * CityExpressServiceChargeResponse {status, message, data:{result:{getServiceChargeResult:{SERVICECHARGE, COLLECTAMOUNT}}}}:
     * the charge for the amount and amount plus charge; keys std, amount, service_provider, payoutLocation.
     */
    static Object serviceCharge(StandInServer.Request request, StandInData data) {
        Object refused = refusal(request, data);
        if (refused != null) {
            return refused;
        }
        BigDecimal amount = new BigDecimal(request.get("amount").trim());
        BigDecimal charge = charge(data, amount);
        return json("status", "success", "message", "Service charge fetched",
                "data", json("result", json("getServiceChargeResult",
                        json("SERVICECHARGE", plain(charge), "COLLECTAMOUNT", plain(amount.add(charge))))));
    }

    /**
     * SendMoneyResponse {status, message, data:{SERVICECHARGE, COLLECTAMOUNT, PINNO}}: takes amount plus charge from the
     * sender's account source_ac and keeps the remittance; keys std, service_provider, source_ac, amount, payoutLocation,
     * senderName, senderMobile, purposeOfRemittance, receiverName, receiverMobile, receiverAddress, remarks, pin.
     */
    static Object send(StandInServer.Request request, StandInData data) {
        Object refused = refusal(request, data);
        if (refused != null) {
            return refused;
        }
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN");
        }
        StandInData.Account account = user.account(request.get("source_ac"));
        if (account == null) {
            return json("status", "failed", "message", "No account '" + request.get("source_ac") + "'");
        }
        if (!data.remitPurposes.containsKey(request.get("purposeOfRemittance"))) {
            return json("status", "failed", "message", "Unknown purpose of remittance");
        }
        BigDecimal amount = new BigDecimal(request.get("amount").trim());
        BigDecimal charge = charge(data, amount);
        BigDecimal total = amount.add(charge);
        if (account.balance.compareTo(total) < 0) {
            return json("status", "failed", "message", "Insufficient balance");
        }
        StandInData.Remittance r = new StandInData.Remittance();
        r.pinNo = data.newReference();
        r.senderMobile = user.mobile;
        r.sourceAccount = account.number;
        r.payoutLocation = request.get("payoutLocation");
        r.purpose = request.get("purposeOfRemittance");
        r.receiverName = request.get("receiverName");
        r.receiverMobile = request.get("receiverMobile");
        r.amount = amount;
        r.charge = charge;
        data.remittances.add(r);
        account.balance = account.balance.subtract(total);
        account.transactions.add(new StandInData.Transaction("RM" + r.pinNo, LocalDate.now(),
                "Remittance to " + r.receiverName, total.negate().toPlainString(), null, "", "Success"));
        return json("status", "success", "message", "Remittance sent",
                "data", json("SERVICECHARGE", plain(charge), "COLLECTAMOUNT", plain(total), "PINNO", r.pinNo));
    }

    /** The answer for an amount or payout location that cannot be sent, or null when both can. */
    private static Object refusal(StandInServer.Request request, StandInData data) {
        if (!data.payoutLocations.containsKey(request.get("payoutLocation"))) {
            return json("status", "failed", "message", "Unknown payout location");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("amount").trim());
        } catch (NumberFormatException e) {
            return json("status", "failed", "message", "Invalid amount");
        }
        if (amount.signum() <= 0) {
            return json("status", "failed", "message", "Invalid amount");
        }
        if (charge(data, amount) == null) {
            return json("status", "failed", "message", "Amount exceeds the remittance limit");
        }
        return null;
    }

    /** The charge of the first slab that covers the amount, or null above the last. */
    private static BigDecimal charge(StandInData data, BigDecimal amount) {
        for (Map.Entry<BigDecimal, BigDecimal> slab : data.remitCharges.entrySet()) {
            if (amount.compareTo(slab.getKey()) <= 0) {
                return slab.getValue();
            }
        }
        return null;
    }

    /** 5100 -> "5100.00", as the app parses it. */
    static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
