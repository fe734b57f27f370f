// Stand-in for the cooperative's server, reached only on this machine: a member's account list, balance, balance inquiry and mini statement.
package standin;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.StandInServer.json;

final class AccountEndpoints {

    static final String ACCOUNT_LIST = "/mobilebanking/api/v2/fetchMyAccountList";
    static final String BALANCE = "/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=";
    static final String MOBILE_BANKING = "/mobilebanking/api/v2/mobileBankingOnline";

    /** How many entries a mini statement shows. */
    static final int MINI_STATEMENT_ENTRIES = 5;

    private AccountEndpoints() {
    }

    static void register(StandInServer server) {
        // J19 DashboardFragment.getDepositStatementAccountList; J48 CityExpressSendActivity (cooperative.example)
        server.post("https://mobile-api.example" + ACCOUNT_LIST, AccountEndpoints::accountList);
        server.post("https://cooperative.example" + ACCOUNT_LIST, AccountEndpoints::accountList);
        // J19 DashboardFragment.getUserBalance
        server.post("https://mobile-api.example" + BALANCE, AccountEndpoints::balance);
        // J20 DashboardFragment.callMobileBankingAPI (type "bal" / "mst"); J39/J40 MobileBankingPresenterImpl (type "cs" / "cr")
        server.post("https://mobile-api.example" + MOBILE_BANKING, AccountEndpoints::mobileBanking);
    }

    /** DepositAccountListModel {status, data:[{accountNumber, accessCode}]}; keys cooperativeID, req_mobile, IMEI. */
    static Object accountList(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        List<Object> items = new ArrayList<>();
        for (StandInData.Account account : user.accounts) {
            items.add(json("accountNumber", account.number, "accessCode", account.accessCode));
        }
        return json("status", "success", "message", "Account list fetched", "data", items);
    }

    /** GetUserBalanceResponse {status, balance, message}; keys cooperativeID, req_mobile, IMEI, access_code. */
    static Object balance(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "balance", "", "message", "User not found");
        }
        StandInData.Account account = user.accountByCode(request.get("access_code"));
        if (account == null) {
            return json("status", "failed", "balance", "",
                    "message", "No account with access code '" + request.get("access_code") + "'");
        }
        return json("status", "success", "balance", money(account.balance), "message", "Balance fetched");
    }

    /**
     * MobileBankingResponse {status, data, message}; keys cooperativeID, req_mobile, IMEI, access_code, pin,
     * type ("bal" balance text, "mst" mini statement text, "cs" cheque stop of cheque_number, "cr" cheque book request), language ("NP" or "EN").
     */
    static Object mobileBanking(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN");
        }
        StandInData.Account account = user.accountByCode(request.get("access_code"));
        if (account == null) {
            return json("status", "failed", "message", "No account with access code '" + request.get("access_code") + "'");
        }
        boolean nepali = "NP".equalsIgnoreCase(request.get("language"));
        switch (request.get("type")) {
            case "bal":
                return json("status", "success", "data", balanceText(account, nepali), "message", "Balance inquiry successful");
            case "mst":
                return json("status", "success", "data", miniStatement(account, nepali), "message", "Mini statement fetched");
            case "cs":
                return AccountServiceEndpoints.chequeStop(account, request.get("cheque_number"), data);
            case "cr":
                return AccountServiceEndpoints.chequeBookRequest(account, data);
            default:
                return json("status", "failed", "message", "Unsupported request type '" + request.get("type") + "'");
        }
    }

    static String balanceText(StandInData.Account account, boolean nepali) {
        return nepali
                ? "खाता नं. " + account.number + " को उपलब्ध मौज्दात रु. " + money(account.balance) + " छ।"
                : "Available balance of A/C " + account.number + " is Rs. " + money(account.balance);
    }

    /** The last successful entries of the account, newest first, each with the balance after it. */
    static String miniStatement(StandInData.Account account, boolean nepali) {
        StringBuilder text = new StringBuilder();
        text.append(nepali ? "मिनी स्टेटमेन्ट, खाता नं. " : "Mini statement of A/C ").append(account.number).append('\n');
        int shown = 0;
        for (int i = account.transactions.size() - 1; i >= 0 && shown < MINI_STATEMENT_ENTRIES; i--) {
            StandInData.Transaction t = account.transactions.get(i);
            if (!t.succeeded()) {
                continue;
            }
            boolean credit = t.amount.signum() >= 0;
            text.append(t.date).append(' ').append(t.description).append(' ')
                    .append(credit ? (nepali ? "जम्मा " : "Cr ") : (nepali ? "खर्च " : "Dr "))
                    .append(money(t.amount.abs()))
                    .append(nepali ? " मौज्दात " : " Bal ").append(money(account.balanceAfter(t))).append('\n');
            shown++;
        }
        if (shown == 0) {
            text.append(nepali ? "कुनै कारोबार छैन" : "No transactions").append('\n');
        }
        text.append(nepali ? "हालको मौज्दात: रु. " : "Current balance: Rs. ").append(money(account.balance));
        return text.toString();
    }

    /** 1234567.5 -> "1,234,567.50". */
    static String money(BigDecimal amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }
}
