/*
 * Fills in the wallet-load tab of HistoryTabFragment: request builds the server call from the
 * encoded keys, and showFilter opens the shared filter dialog in its wallet mode. The dialog
 * answers through passIBFTData, the same callback the bank-transfer tab uses, so the slots named
 * bankCode and accountNumber there carry the service provider id and the wallet id here.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import com.mitavel.mdabali.Activities.TransactionHistory.HistoryTabFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTWalletFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.util.ArrayList;

import retrofit.Call;

/** Transactions tab listing loads from the user's account into digital wallets. */
public class WalletHistoryFragment extends HistoryTabFragment<WalletTransactionResponse> implements IBFTWalletFilterFragment.callBackIBFTWalletHistory {

    @Override
    protected Call<WalletTransactionResponse> request(String encodedKeys) {
        return RestClient.getClient().fetchWalletHistory("https://mobile-coop.example/mobilebanking/dfs/api/v1/fetchWalletHistory", encodedKeys);
    }

    @Override
    protected void showFilter() {
        IBFTWalletFilterFragment filter = IBFTWalletFilterFragment.newInstanceWallet("Wallet_History", new ArrayList<>());
        filter.setmCallBack(this);
        filter.show(getActivity().getSupportFragmentManager(), "Wallet_History");
    }

    /** The wallet's service provider id, the wallet id and the transaction type; a "0" leaves that part unfiltered. */
    @Override
    public void passIBFTData(String fromdate, String todate, String serviceProviderId, String walletId, String date_type, String tran_type) {
        // The same slots go out under wallet key names, e.g. the third argument as
        // service_provider_id rather than bank_code.
        fetch(fromdate, todate, date_type, "service_provider_id", serviceProviderId, "wallet_id", walletId, "tran_type", tran_type);
    }
}
