// Stand-in for the cooperative's server, reached only on this machine: histories of transfers to banks and wallets and of QR payments, and the options of their filters.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import static standin.StandInServer.json;

final class HistoryEndpoints {

    static final String DFS = "/mobilebanking/dfs/api/v1/";
    static final String QR = "/mobilebanking/fonepay/api/v1/";
    static final String FILTER_OPTIONS = DFS + "ay123opZmV0Y2hERlNGaWx0ZXJPcHRpb25z";

    private HistoryEndpoints() {
    }

    static void register(StandInServer server) {
        // J35/J36 IBFTWalletFilterFragment.fetchBankAccountList
        server.post("https://mobile-coop.example" + FILTER_OPTIONS, HistoryEndpoints::filterOptions);
        // J38 FonepayHistoryFilterFragment.getMerchantData
        server.post("https://coop-bank.example" + FILTER_OPTIONS, HistoryEndpoints::filterOptions);
        // J35 IBFTHistoryFragment, J36 WalletHistoryFragment, J38 CashlessHistoryFragment, J37 CashlessMerchantFragment
        server.post("https://mobile-coop.example" + DFS + "fetchIBFTHistory", (request, data) -> history(request, data, "IBFT",
                (t, p) -> any(request.get("bank_code"), p.code) && any(request.get("account_number"), p.id)));
        server.post("https://mobile-coop.example" + DFS + "fetchWalletHistory", (request, data) -> history(request, data, "WALLET",
                (t, p) -> any(request.get("service_provider_id"), p.code) && any(request.get("wallet_id"), p.id)));
        server.post("https://coop-bank.example" + QR + "fetchFonepayQRHistory", (request, data) -> history(request, data, "QR",
                (t, p) -> t.amount.signum() < 0 && any(request.get("merchant_code"), p.code)));
        server.post("https://coop-bank.example" + QR + "fetchCashlessMerchantHistory", HistoryEndpoints::merchantHistory);
    }

    /** Whether a filter value asks for this value: "" and "0" ask for all. */
    private static boolean any(String asked, String value) {
        return asked.trim().isEmpty() || "0".equals(asked.trim()) || asked.trim().equals(value);
    }

    /**
     * The entries whose other side is of the kind and that wanted picks, named by that other side; debits or credits
     * alone for tran_type "DR" or "CR". See TransactionEndpoints.entries.
     */
    private static Object history(StandInServer.Request request, StandInData data, String kind,
                                  BiPredicate<StandInData.Transaction, StandInData.Party> wanted) {
        String type = request.get("tran_type");
        return TransactionEndpoints.entries(request, data, t -> {
            StandInData.Party p = data.parties.get(t);
            int sign = t.amount.signum();
            return p != null && p.kind.equals(kind) && wanted.test(t, p)
                    && (any(type, "") || ("DR".equals(type) && sign < 0) || ("CR".equals(type) && sign > 0));
        }, t -> data.parties.get(t).name);
    }

    /** The QR payments received into the user's account account_no. */
    static Object merchantHistory(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        StandInData.Account account = user == null ? null : user.account(request.get("account_no"));
        if (account == null) {
            return json("status", "failed", "message", "Merchant account not found");
        }
        return history(request, data, "QR", (t, p) -> t.amount.signum() > 0 && account.transactions.contains(t));
    }

    /**
     * FetchFilterOptionsResponse / MerchantDataResponse {status, message, data}: the other sides the user has dealt
     * with, once each; filter_type 1 banks {BANK_NAME, BANK_CODE}, 2 bank accounts {BANK_AC}, 3 wallets
     * {SERVICE_PROVIDER_NAME, SERVICE_PROVIDER_ID}, 4 wallet ids {WALLET_ID}, 5 QR merchants paid {MERCHANT_NAME, MERCHANT_CODE}.
     */
    static Object filterOptions(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        String type = request.get("filter_type");
        if (!type.matches("[1-5]")) {
            return json("status", "failed", "message", "Unknown filter type");
        }
        Map<String, Object> options = new LinkedHashMap<>();
        for (StandInData.Account account : user.accounts) {
            for (StandInData.Transaction t : account.transactions) {
                StandInData.Party p = data.parties.get(t);
                if (p == null) {
                    continue;
                }
                if (type.equals("1") && p.kind.equals("IBFT")) {
                    options.put(p.code, json("BANK_NAME", p.name, "BANK_CODE", p.code));
                } else if (type.equals("2") && p.kind.equals("IBFT")) {
                    options.put(p.id, json("BANK_AC", p.id));
                } else if (type.equals("3") && p.kind.equals("WALLET")) {
                    options.put(p.code, json("SERVICE_PROVIDER_NAME", p.name, "SERVICE_PROVIDER_ID", p.code));
                } else if (type.equals("4") && p.kind.equals("WALLET")) {
                    options.put(p.id, json("WALLET_ID", p.id));
                } else if (type.equals("5") && p.kind.equals("QR") && t.amount.signum() < 0) {
                    options.put(p.code, json("MERCHANT_NAME", p.name, "MERCHANT_CODE", p.code));
                }
            }
        }
        List<Object> items = new ArrayList<>(options.values());
        return json("status", "success", "message", "Filter options fetched", "data", items);
    }
}
