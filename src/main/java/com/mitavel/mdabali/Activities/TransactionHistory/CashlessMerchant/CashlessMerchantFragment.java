/*
 * Fills the shared history tab with the QR payments received by the merchant account. request
 * targets the merchant history endpoint, and fixedKeys adds the stored account number to every
 * load. The filter sheet's callback returns only a range and a date type, so
 * passCashlessMerchantTransactionData reloads with no extra filter keys.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant;

import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter.CashlessMerchantFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.HistoryTabFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import retrofit.Call;

/** Transactions tab listing the QR payments received by the user's merchant account. */
public class CashlessMerchantFragment extends HistoryTabFragment<CashlessMerchantResponse> implements CashlessMerchantFilterFragment.callBackCashlessHistory {

    @Override
    protected Call<CashlessMerchantResponse> request(String encodedKeys) {
        return RestClient.getClient().fetchCashlessMerchantHistory("https://coop-bank.example/mobilebanking/fonepay/api/v1/fetchCashlessMerchantHistory", encodedKeys);
    }

    /** The merchant account whose receipts are listed. */
    @Override
    protected String[] fixedKeys() {
        // Read on each fetch, so a changed stored account number applies to the next load.
        return new String[] {"account_no", GlobalState.singleton.getPrefIsAccountNo()};
    }

    @Override
    protected void showFilter() {
        CashlessMerchantFilterFragment filter = new CashlessMerchantFilterFragment("Cashless_Merchant_History");
        filter.setmCallBack(this);
        filter.show(getActivity().getSupportFragmentManager(), "Cashless_Merchant_History");
    }

    @Override
    public void passCashlessMerchantTransactionData(String fromDate, String toDate, String dateType) {
        fetch(fromDate, toDate, dateType);
    }
}
