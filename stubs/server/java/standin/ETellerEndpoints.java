// Stand-in for the cooperative's e-Teller server, reached only on this machine: token, setup data, accounts, branch requests, payment requests and their histories.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.json;

/**
 * The e-Teller server answers plain forms (the token) and multipart calls whose Header and Data
 * parts are JSON; each answer is {"Data": "<the result as JSON text>"}. Every address the app
 * names for it is the same server.
 */
final class ETellerEndpoints {

    private static final String[] HOSTS = {"http://203.0.113.11:8021", "http://203.0.113.10:29111",
            "http://203.0.113.10:8021", "http://203.0.113.20:29111", "http://203.0.113.20:8021"};
    private static final Gson GSON = new Gson();

    private ETellerEndpoints() {
    }

    static void register(StandInServer server) {
        for (String host : HOSTS) {
            server.postPlain(host + "/token", ETellerEndpoints::token);
            server.postPlain(host + "/api/eteller/SetupData", (r, d) -> call(r, d, ETellerEndpoints::setupData));
            server.postPlain(host + "/api/eteller/GetAcInfo", (r, d) -> call(r, d, ETellerEndpoints::accounts));
            server.postPlain(host + "/api/eteller/Withdraw", (r, d) -> call(r, d, (p, data) -> branchRequest(p, data, "Withdraw")));
            server.postPlain(host + "/api/eteller/Deposit", (r, d) -> call(r, d, (p, data) -> branchRequest(p, data, "Deposit")));
            server.postPlain(host + "/api/eteller/Payment", (r, d) -> call(r, d, ETellerEndpoints::paymentRequest));
            server.postPlain(host + "/api/eteller/TransactionHistory", (r, d) -> call(r, d, ETellerEndpoints::history));
        }
    }

    /** The multipart parts of a call: JSON text by name, and the uploaded files. */
    static final class Parts {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Integer> files = new LinkedHashMap<>();

        JsonObject json(String name) {
            JsonElement e = JsonParser.parseString(fields.getOrDefault(name, "{}"));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    interface PartsHandler {
        Map<String, Object> answer(Parts parts, StandInData data);
    }

    /** Password grant: the user name and password must be one of the server's clients. */
    static Object token(StandInServer.Request request, StandInData data) {
        String password = data.etellerClients.get(request.field("username"));
        if (!request.field("grant_type").equals("password") || password == null || !password.equals(request.field("password"))) {
            return json("error", "invalid_grant", "error_description", "The user name or password is incorrect.");
        }
        String token = UUID.randomUUID().toString();
        data.etellerTokens.add(token);
        return json("access_token", token, "token_type", "bearer", "expires_in", 86399);
    }

    /** Checks the bearer token and the cooperative, then answers with the handler's result as JSON text; null (refused) without a good token. */
    private static Object call(StandInServer.Request request, StandInData data, PartsHandler handler) {
        String auth = String.valueOf(request.headers.getFirst("Authorization"));
        if (!auth.startsWith("Bearer ") || !data.etellerTokens.contains(auth.substring(7))) {
            return null;
        }
        Parts parts = multipart(request);
        Map<String, Object> result;
        if (!data.etellerCooperatives.contains(str(parts.json("Header"), "ClientAlias"))) {
            result = failure("Unknown client");
        } else {
            result = handler.answer(parts, data);
        }
        return json("Data", GSON.toJson(result));
    }

    private static Map<String, Object> success(String message, Object value) {
        return json("ResultType", "Success", "Message", message, "Data", value);
    }

    private static Map<String, Object> failure(String message) {
        return json("ResultType", "Failure", "Message", message);
    }

    static Map<String, Object> setupData(Parts parts, StandInData data) {
        List<Object> funds = new ArrayList<>();
        data.sourcesOfFund.forEach((id, name) -> funds.add(json("Id", id, "SourceFundName", name)));
        List<Object> docs = new ArrayList<>();
        data.documentTypes.forEach((code, name) -> docs.add(json("DocCode", code, "DocTypeName", name)));
        return success("", json("SourceOfFundTypes", funds, "DocTypeList", docs, "SourceOfFundLimitAmount", data.sourceOfFundLimit.toPlainString()));
    }

    static Map<String, Object> accounts(Parts parts, StandInData data) {
        StandInData.User user = data.customer(str(parts.json("Data"), "CustomerCode"));
        if (user == null) {
            return failure("Customer not found");
        }
        List<Object> accounts = new ArrayList<>();
        for (StandInData.Account account : user.accounts) {
            accounts.add(json("AccountNo", account.number, "GoodBalance", account.balance.setScale(2).toPlainString()));
        }
        return success("", accounts);
    }

    /** A withdraw or deposit to be made at the branch: each listed document comes with its file. */
    static Map<String, Object> branchRequest(Parts parts, StandInData data, String type) {
        JsonObject body = parts.json("Data");
        StandInData.User user = data.customer(str(body, "CustomerCode"));
        StandInData.Account account = user == null ? null : account(user, str(body, "AccountNo"));
        BigDecimal amount = amount(str(body, "Amount"));
        if (account == null) {
            return failure("Account not found");
        }
        if (amount == null || amount.signum() <= 0) {
            return failure("Invalid amount");
        }
        if (type.equals("Withdraw") && amount.compareTo(account.balance) > 0) {
            return failure("Insufficient good balance");
        }
        String source = str(body, "SourceOfFund");
        if (type.equals("Deposit") && amount.compareTo(data.sourceOfFundLimit) > 0 && !data.sourcesOfFund.containsKey(source)) {
            return failure("Please specify source of fund");
        }
        JsonArray documents = body.has("DepositFiles") && body.get("DepositFiles").isJsonArray() ? body.getAsJsonArray("DepositFiles") : new JsonArray();
        if (documents.size() != parts.files.size()) {
            return failure("Each document needs its file");
        }
        for (JsonElement document : documents) {
            if (!data.documentTypes.containsKey(str(document.getAsJsonObject(), "DocCode"))) {
                return failure("Unknown document type");
            }
        }
        StandInData.ETellerRequest request = new StandInData.ETellerRequest(data.newReference(), user.customercode, type, account.number, amount, LocalDate.now());
        request.branch = str(body, "BrCode");
        request.sourceOfFund = source;
        request.files.putAll(parts.files);
        data.etellerRequests.add(request);
        return success(type + " request received", request.code);
    }

    static Map<String, Object> paymentRequest(Parts parts, StandInData data) {
        JsonObject body = parts.json("Data");
        StandInData.User user = data.customer(str(body, "CustomerCode"));
        StandInData.Account account = user == null ? null : account(user, str(body, "AccountNo"));
        BigDecimal amount = amount(str(body, "Amount"));
        int days;
        try {
            days = Integer.parseInt(str(body, "ValidDays"));
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (account == null) {
            return failure("Account not found");
        }
        if (amount == null || amount.signum() <= 0 || days <= 0) {
            return failure("Invalid amount or validity");
        }
        StandInData.ETellerRequest request = new StandInData.ETellerRequest(data.newReference(), user.customercode, "Payment", account.number, amount, LocalDate.now());
        request.beneficiaryName = str(body, "BeneficiaryName");
        request.beneficiaryMobile = str(body, "BeneficiaryMobileNo");
        request.validDays = days;
        data.etellerRequests.add(request);
        return success("Payment request received", request.code);
    }

    /** TranType "E": branch requests, "P": payment requests, of the customer between the dates (yyyy-MM-dd), newest first. */
    static Map<String, Object> history(Parts parts, StandInData data) {
        JsonObject body = parts.json("Data");
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(str(body, "FromDate"));
            to = LocalDate.parse(str(body, "ToDate"));
        } catch (DateTimeParseException e) {
            return failure("Invalid date");
        }
        boolean payments = str(body, "TranType").equals("P");
        List<StandInData.ETellerRequest> found = new ArrayList<>();
        for (StandInData.ETellerRequest r : data.etellerRequests) {
            if (r.customerCode.equals(str(body, "CustomerCode")) && r.type.equals("Payment") == payments
                    && !r.date.isBefore(from) && !r.date.isAfter(to)) {
                found.add(0, r);
            }
        }
        found.sort(java.util.Comparator.comparing((StandInData.ETellerRequest r) -> r.date).reversed());
        List<Object> rows = new ArrayList<>();
        for (StandInData.ETellerRequest r : found) {
            rows.add(json("PaymentCode", r.code, "TranDate", r.date.toString(), "TranType", r.type, "AccountNo", r.accountNo,
                    "Amount", r.amount.setScale(2).toPlainString(), "Status", "Pending",
                    "BeneficiaryName", r.beneficiaryName, "BeneficiaryMobileNo", r.beneficiaryMobile));
        }
        if (rows.isEmpty()) {
            return failure("No transactions found");
        }
        return success("", rows);
    }

    private static StandInData.Account account(StandInData.User user, String number) {
        for (StandInData.Account account : user.accounts) {
            if (account.number.equals(number)) {
                return account;
            }
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Splits a multipart/form-data body into its named text parts and its files (name and size). */
    static Parts multipart(StandInServer.Request request) {
        Parts parts = new Parts();
        String type = String.valueOf(request.headers.getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so file sizes stay exact
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                parts.files.put(file, content.length());
            } else if (name != null) {
                parts.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
