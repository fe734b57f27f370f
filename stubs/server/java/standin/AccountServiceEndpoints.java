// Stand-in for the cooperative's server, reached only on this machine: cheque stop and cheque book requests, fund transfer between its accounts, deposit and loan statements.
package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static standin.StandInServer.json;

final class AccountServiceEndpoints {

    static final String FUND_TRANSFER = "/mobilebanking/api/v2/fundTransfer";
    static final String DEPOSIT_STATEMENT = "/mobilebanking/api/v2/fetchDepositStatement";
    static final String LOAN_STATEMENT = "/mobilebanking/api/v2/fetchLoanStatement";

    private AccountServiceEndpoints() {
    }

    static void register(StandInServer server) {
        // J43 OnlineMobileBankingFragment.callFundTransferAPI
        server.post("https://banking-server.example" + FUND_TRANSFER, AccountServiceEndpoints::fundTransfer);
        // J44 DepositStatementActivity.filterData and LoanStatementActivity.filterLoanData
        server.post("https://mobile-api.example" + DEPOSIT_STATEMENT, AccountServiceEndpoints::depositStatement);
        server.post("https://mobile-api.example" + LOAN_STATEMENT, AccountServiceEndpoints::loanStatement);
    }

    /** J39 mobileBankingOnline type "cs": stops the cheque number of the account; a cheque is stopped once. */
    static Object chequeStop(StandInData.Account account, String chequeNumber, StandInData data) {
        if (!chequeNumber.trim().matches("\\d+")) {
            return json("status", "failed", "message", "Invalid cheque number");
        }
        if (!data.stoppedCheques.computeIfAbsent(account.number, k -> new HashSet<>()).add(chequeNumber.trim())) {
            return json("status", "failed", "message", "Cheque " + chequeNumber.trim() + " is already stopped");
        }
        return json("status", "success", "message", "Cheque " + chequeNumber.trim() + " of A/C " + account.number + " has been stopped");
    }

    /** J40 mobileBankingOnline type "cr": one pending cheque book request per account. */
    static Object chequeBookRequest(StandInData.Account account, StandInData data) {
        if (!data.chequeBookRequests.add(account.number)) {
            return json("status", "failed", "message", "A cheque book request for A/C " + account.number + " is already pending");
        }
        return json("status", "success", "message", "Cheque book requested for A/C " + account.number);
    }

    /**
     * MobileBankingResponse {status, data, message}; keys cooperativeID, req_mobile, IMEI, access_code (source),
     * pin, type, account_no (destination, any account of the data set), amount, description.
     */
    static Object fundTransfer(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null || !user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", user == null ? "User not found" : "Invalid PIN");
        }
        StandInData.Account from = user.accountByCode(request.get("access_code"));
        StandInData.Account to = null;
        for (StandInData.User u : data.users.values()) {
            to = to == null ? u.account(request.get("account_no").trim()) : to;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        String refusal = from == null ? "No account with access code '" + request.get("access_code") + "'"
                : to == null ? "No account with number '" + request.get("account_no") + "'"
                : to == from ? "Source and destination accounts are the same"
                : amount.signum() <= 0 ? "Invalid amount"
                : from.balance.compareTo(amount) < 0 ? "Insufficient balance" : null;
        if (refusal != null) {
            return json("status", "failed", "message", refusal);
        }
        String id = "FT" + data.nextTransfer++;
        String description = request.get("description");
        from.balance = from.balance.subtract(amount);
        from.transactions.add(new StandInData.Transaction(id, LocalDate.now(), "Transfer to " + to.number + ": " + description, amount.negate().toPlainString(), null, "", "Success"));
        to.balance = to.balance.add(amount);
        to.transactions.add(new StandInData.Transaction(id, LocalDate.now(), "Transfer from " + from.number + ": " + description, amount.toPlainString(), null, "", "Success"));
        return json("status", "success", "message", "Fund transfer successful",
                "data", "Rs. " + AccountEndpoints.money(amount) + " transferred from A/C " + from.number + " to A/C " + to.number);
    }

    /**
     * DepositStatementModelV2 {status, message, data:[{date, description, debit, credit, balance}]}: the account's
     * entries from date_from to date_to (both included), oldest first; keys cooperativeID, req_mobile, pin,
     * account_number, date_from, date_to, date_type.
     */
    static Object depositStatement(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        Object refusal = refusal(request, user);
        if (refusal != null) {
            return refusal;
        }
        StandInData.Account account = user.account(request.get("account_number"));
        if (account == null) {
            return json("status", "failed", "message", "No account with number '" + request.get("account_number") + "'");
        }
        boolean bs = "BS".equalsIgnoreCase(request.get("date_type"));
        LocalDate[] period = period(request);
        LocalDate from = period[0];
        LocalDate to = period[1];
        List<Object> rows = new ArrayList<>();
        for (StandInData.Transaction t : account.transactions) {
            if (t.succeeded() && !t.date.isBefore(from) && !t.date.isAfter(to)) {
                rows.add(row(t.date, bs, t.description, t.amount, account.balanceAfter(t)));
            }
        }
        return statement(rows);
    }

    /**
     * LoanStatementModel, of the same form; the entries of balance_type ("I" interest, "P" principal, "All"), each
     * with what is owed of that type after it. Keys as the deposit statement's, plus balance_type.
     */
    static Object loanStatement(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        Object refusal = refusal(request, user);
        if (refusal != null) {
            return refusal;
        }
        StandInData.Loan loan = null;
        for (StandInData.Loan l : data.loans.getOrDefault(user.mobile, new ArrayList<>())) {
            loan = l.number.equals(request.get("account_number")) ? l : loan;
        }
        if (loan == null) {
            return json("status", "failed", "message", "No loan account with number '" + request.get("account_number") + "'");
        }
        boolean bs = "BS".equalsIgnoreCase(request.get("date_type"));
        LocalDate[] period = period(request);
        LocalDate from = period[0];
        LocalDate to = period[1];
        String type = request.get("balance_type");
        BigDecimal owed = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        for (StandInData.LoanEntry e : loan.entries) {
            if (!"All".equals(type) && !e.kind.equals(type) || e.date.isAfter(to)) {
                continue;
            }
            owed = owed.add(e.amount);
            if (!e.date.isBefore(from)) {
                rows.add(row(e.date, bs, e.description, e.amount.negate(), owed));
            }
        }
        return statement(rows);
    }

    /** The refusal of a statement request with an unknown user, a wrong PIN or dates that are none or out of order; else null. */
    private static Object refusal(StandInServer.Request request, StandInData.User user) {
        if (user == null || !user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", user == null ? "User not found" : "Invalid PIN");
        }
        LocalDate[] period = period(request);
        if (period == null) {
            return json("status", "failed", "message", "Invalid date");
        }
        if (period[0].isAfter(period[1])) {
            return json("status", "failed", "message", "From date must not be after to date");
        }
        return null;
    }

    /** date_from and date_to in the calendar of date_type ("BS" or "AD"), or null when either is no date. */
    private static LocalDate[] period(StandInServer.Request request) {
        boolean bs = "BS".equalsIgnoreCase(request.get("date_type"));
        LocalDate from = TransactionEndpoints.day(request.get("date_from"), bs);
        LocalDate to = TransactionEndpoints.day(request.get("date_to"), bs);
        return from == null || to == null ? null : new LocalDate[] {from, to};
    }

    /** A statement row; a positive amount is a credit. */
    private static Object row(LocalDate date, boolean bs, String description, BigDecimal amount, BigDecimal balance) {
        return json("date", bs ? BsCalendar.toBs(date) : date.toString(), "description", description,
                "debit", AccountEndpoints.money(amount.signum() < 0 ? amount.negate() : BigDecimal.ZERO),
                "credit", AccountEndpoints.money(amount.signum() > 0 ? amount : BigDecimal.ZERO),
                "balance", AccountEndpoints.money(balance));
    }

    private static Object statement(List<Object> rows) {
        return json("status", "success", "message", rows.isEmpty() ? "No transactions found" : "Statement fetched", "data", rows);
    }
}
