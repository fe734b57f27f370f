/*
 * Fills in the bank-transfer tab of HistoryTabFragment: request builds the server call from the
 * encoded keys, and showFilter opens the shared filter dialog in its IBFT mode. The dialog answers
 * through passIBFTData, which hands the dates, the date type and three named filters to the
 * inherited fetch.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import com.mitavel.mdabali.Activities.TransactionHistory.HistoryTabFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTWalletFilterFragment;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.util.ArrayList;

import retrofit.Call;

/** Transactions tab listing transfers from the user's account to other banks. */
public class IBFTHistoryFragment extends HistoryTabFragment<IBFTResponse> implements IBFTWalletFilterFragment.callBackIBFTWalletHistory {

    @Override
    protected Call<IBFTResponse> request(String encodedKeys) {
        return RestClient.getClient().fetchIBFTHistory("https://mobile-coop.example/mobilebanking/dfs/api/v1/fetchIBFTHistory", encodedKeys);
    }

    @Override
    protected void showFilter() {
        IBFTWalletFilterFragment filter = IBFTWalletFilterFragment.newInstanceIBFT("IBFT_History", new ArrayList<>());
        // Registering this fragment as the callback routes the dialog's choice to passIBFTData.
        filter.setmCallBack(this);
        filter.show(getActivity().getSupportFragmentManager(), "IBFT_History");
    }

    /** A "0" leaves that part unfiltered. */
    @Override
    public void passIBFTData(String fromdate, String todate, String bankCode, String accountNumber, String date_type, String tran_type) {
        // Each name is the request key that its value goes out under, e.g. bank_code paired with
        // the chosen bank's code.
        fetch(fromdate, todate, date_type, "bank_code", bankCode, "account_number", accountNumber, "tran_type", tran_type);
    }
}
