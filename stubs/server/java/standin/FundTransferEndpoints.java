// Stand-in for the cooperative's server, reached only on this machine: bank transfer, bank to cooperative, the WePay gateway and agent settlement.
package standin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.json;

final class FundTransferEndpoints {

    static final String API = "https://coop-bank.example/mobilebanking/api/v2/";
    static final String GATEWAY = "https://coop-bank.example/wepay/checkout";
    static final String GATEWAY_RETURN = "https://coop-bank.example/wepay/return";

    private FundTransferEndpoints() {
    }

    static void register(StandInServer server) {
        // J61 BankTransferBottomSheetDialogFragment
        server.post(API + "bankTransfer", FundTransferEndpoints::bankTransfer);
        // J62 BankToCooperativeActivity
        server.post(API + "btcBankList", FundTransferEndpoints::btcBankList);
        server.post(API + "btcPayment", FundTransferEndpoints::btcPayment);
        server.post(API + "btcStatus", FundTransferEndpoints::btcStatus);
        // J63 WePayActivity, then the gateway page that WePayWebViewActivity posts to
        server.post(API + "wePayTransaction", FundTransferEndpoints::wePayTransaction);
        server.postPlain(GATEWAY, FundTransferEndpoints::gatewayPage);
        server.get(GATEWAY_RETURN, (request, data) -> html("Payment finished", "<p>Returning to the app.</p>"));
        // J64 SettlementRequestBottomSheet
        server.post(API + "getBeneficiaryAccountInfo", FundTransferEndpoints::agent);
        server.post("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hBZ2VudFNldHRsZW1lbnRIaXN0b3J5", FundTransferEndpoints::settlements);
    }

    /** BankFundTransferResponse {status, message}; keys req_mobile, access_code, pin, bank_name, receiver_name, receiver_account, amount. */
    static Object bankTransfer(StandInServer.Request request, StandInData data) {
        BigDecimal amount = QrBillEndpoints.amount(request.get("amount"));
        if (amount == null) {
            return json("status", "failed", "message", "Invalid amount");
        }
        String bank = request.get("bank_name");
        String receiver = request.get("receiver_name") + ", " + request.get("receiver_account");
        String failure = QrBillEndpoints.pay(request, data, amount, "Bank transfer to " + receiver + " (" + bank + ")", null, request.get("receiver_account"),
                new StandInData.Party("IBFT", bank, bank, request.get("receiver_account")));
        if (failure != null) {
            return json("status", "failed", "message", failure);
        }
        data.bankTransfers.add(new StandInData.BankTransfer(request.get("req_mobile"), bank, request.get("receiver_name"), request.get("receiver_account"), amount));
        return json("status", "success", "message", "Rs. " + AccountEndpoints.money(amount) + " transferred to " + receiver);
    }

    /** BtcBankListResponse {status, message, data:[{institutionCode, institutionName, logoUrl}]}. */
    static Object btcBankList(StandInServer.Request request, StandInData data) {
        List<Object> banks = new ArrayList<>();
        for (StandInData.BtcBank bank : data.btcBanks) {
            banks.add(json("institutionCode", bank.code, "institutionName", bank.name,
                    "logoUrl", "https://mobile-api.example" + ImageEndpoints.UPLOADS + "bank-" + bank.code));
        }
        return json("status", "success", "message", "Banks", "data", banks);
    }

    /** BtcPaymentResponse {status, message, transactionId}; keys req_mobile, access_code, pin, institution_code, amount: credits the account. */
    static Object btcPayment(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.user(request.get("req_mobile"));
        if (user == null || !user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", user == null ? "User not found" : "Invalid PIN");
        }
        StandInData.Account account = user.accountByCode(request.get("access_code"));
        StandInData.BtcBank bank = data.btcBanks.stream().filter(b -> b.code.equals(request.get("institution_code"))).findFirst().orElse(null);
        BigDecimal amount = QrBillEndpoints.amount(request.get("amount"));
        if (account == null || bank == null || amount == null) {
            return json("status", "failed", "message", account == null ? "No account with this access code" : bank == null ? "Bank not found" : "Invalid amount");
        }
        String id = data.nextId("BTC");
        account.balance = account.balance.add(amount);
        account.transactions.add(new StandInData.Transaction(id, LocalDate.now(), "Load from " + bank.name, amount.toPlainString(), null, bank.code, "Success"));
        data.btcPayments.put(id, "Rs. " + AccountEndpoints.money(amount) + " loaded from " + bank.name);
        return json("status", "success", "message", "Payment accepted", "transactionId", id);
    }

    /** BtcStatusResponse {status, message}; key transaction_id. */
    static Object btcStatus(StandInServer.Request request, StandInData data) {
        String loaded = data.btcPayments.get(request.get("transaction_id"));
        return loaded == null ? json("status", "failed", "message", "Transaction not found") : json("status", "success", "message", loaded);
    }

    /**
     * WepayTransactionResponse {status, message, data:{sandboxUrl, username, password, amount, ...}}; keys req_mobile, amount, remarks.
     * Each data field is a 6-character prefix ahead of the Base64 of its value.
     */
    static Object wePayTransaction(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.user(request.get("req_mobile"));
        BigDecimal amount = QrBillEndpoints.amount(request.get("amount"));
        if (user == null || amount == null) {
            return json("status", "failed", "message", user == null ? "User not found" : "Invalid amount");
        }
        String txnId = data.nextId("WP");
        data.wePayTransactions.put(txnId, new StandInData.WePayTransaction(user.mobile, amount, request.get("remarks")));
        Map<String, String> fields = gatewayFields(txnId, data.wePayTransactions.get(txnId), user);
        Map<String, Object> encoded = new LinkedHashMap<>();
        encoded.put("sandboxUrl", encode(GATEWAY));
        encoded.put("username", encode("coopmerchant"));
        encoded.put("password", encode("sandbox"));
        String[] names = {"amount", "customerMobile", "customerName", "merchantApiUsername", "merchantId", "merchantName", "merchantTxId",
                "paymentType", "remarks", "returnUrl", "transactionId", "signature", "validityTime"};
        int i = 0;
        for (String value : fields.values()) {
            encoded.put(names[i++], encode(value));
        }
        return json("status", "success", "message", "Transaction created", "data", encoded);
    }

    /** The form fields the gateway page takes, in the order the app posts them; the signature covers the others. */
    private static Map<String, String> gatewayFields(String txnId, StandInData.WePayTransaction txn, StandInData.User user) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Amount", AccountEndpoints.money(txn.amount));
        fields.put("CustomerMobileNo", user.mobile);
        fields.put("CustomerName", user.username);
        fields.put("MerchantApiUsername", "coopmerchant");
        fields.put("MerchantId", "MER-866");
        fields.put("MerchantName", "Cooperative Wallet");
        fields.put("MerchantTxnId", txnId);
        fields.put("PaymentType", "WALLET");
        fields.put("Remarks", txn.remarks);
        fields.put("ReturnURL", GATEWAY_RETURN);
        fields.put("TransactionId", "T" + txnId);
        fields.put("Signature", signature(fields));
        fields.put("ValidityTime", "15");
        return fields;
    }

    private static String encode(String value) {
        return UUID.randomUUID().toString().substring(0, 6) + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    private static String signature(Map<String, String> fields) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join(",", fields.values()).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The gateway's page for the posted form: the payment to confirm, whose button goes back to ReturnURL with MerchantTxnId.
     * Every posted field must be the one the transaction was signed with.
     */
    static Object gatewayPage(StandInServer.Request request, StandInData data) {
        StandInData.WePayTransaction txn = data.wePayTransactions.get(request.field("MerchantTxnId"));
        StandInData.User user = txn == null ? null : data.user(txn.mobile);
        if (user == null || !gatewayFields(request.field("MerchantTxnId"), txn, user).entrySet().stream()
                .allMatch(f -> f.getValue().equals(request.field(f.getKey())))) {
            return html("Payment refused", "<p>The payment request is not valid.</p>");
        }
        return html("WePay", "<p>Pay Rs. " + AccountEndpoints.money(txn.amount) + " to " + request.field("MerchantName") + "</p>"
                + "<form method=\"get\" action=\"" + request.field("ReturnURL") + "\"><input type=\"hidden\" name=\"MerchantTxnId\" value=\""
                + request.field("MerchantTxnId") + "\"><button type=\"submit\">Pay</button></form>");
    }

    private static StandInServer.Raw html(String title, String body) {
        return new StandInServer.Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** AgentResponse {status, message, data:{agentId}}; key beneficiary_mobile_no. */
    static Object agent(StandInServer.Request request, StandInData data) {
        Integer agentId = data.agents.get(request.get("beneficiary_mobile_no"));
        return agentId == null ? json("status", "failed", "message", "Agent not found")
                : json("status", "success", "message", "Agent found", "data", json("agentId", agentId));
    }

    /** AgentSettlementRequestsResponse {status, message, data:[{requestedDate, amount, status}]}; keys agentId, fromDate, toDate (y-m-d or y/m/d). */
    static Object settlements(StandInServer.Request request, StandInData data) {
        LocalDate from = date(request.get("fromDate"));
        LocalDate to = date(request.get("toDate"));
        if (from == null || to == null) {
            return json("status", "failed", "message", "Invalid date");
        }
        List<Object> items = new ArrayList<>();
        for (StandInData.Settlement s : data.settlements) {
            if (String.valueOf(s.agentId).equals(request.get("agentId")) && !s.date.isBefore(from) && !s.date.isAfter(to)) {
                items.add(json("requestedDate", s.date.toString(), "amount", AccountEndpoints.money(s.amount), "status", s.status));
            }
        }
        return json("status", "success", "message", items.size() + " requests", "data", items);
    }

    private static LocalDate date(String text) {
        String[] parts = text.split("[-/]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
