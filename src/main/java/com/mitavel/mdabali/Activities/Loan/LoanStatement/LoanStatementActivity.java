package com.mitavel.mdabali.Activities.Loan.LoanStatement;

import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementBottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementData;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loan statement: the deposit statement screen with the loan filter sheet (extras account_list of
 * LoanStatementData, and pin); the entries are those of the chosen balance type.
 */
public class LoanStatementActivity extends DepositStatementActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected DepositStatementBottomSheetDialogFragment newFilterSheet() {
        // The unchecked cast expects an ArrayList of LoanStatementData under account_list. A
        // missing extra passes null to the sheet.
        return DepositStatementBottomSheetDialogFragment.newInstanceLoan("Loan_Statement",
                (ArrayList<LoanStatementData>) getIntent().getSerializableExtra("account_list"));
    }

    /** Asks for the loan entries of the balance type (I interest, P principal, All) between the two BS dates. */
    public void filterLoanData(String fromDate, String toDate, String balanceType, String accountNumber) {
        JSONObject request = statementRequest(fromDate, toDate, accountNumber);
        try {
            // balance_type goes on top of the shared statement keys. If the put fails, it is only
            // logged and the request goes out without it.
            request.put("balance_type", balanceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded like the other requests here: the JWT of the keys, then base64EncodeNtimes with
        // 3.
        send(RestClient.getClient().requestLoanStatementV2("https://mobile-api.example/mobilebanking/api/v2/fetchLoanStatement",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3)));
    }
}
