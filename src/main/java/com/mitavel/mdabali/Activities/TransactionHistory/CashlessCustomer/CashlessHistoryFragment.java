/*
 * Fills the shared history tab with QR payment history. request points the base class's fetch at
 * the QR history endpoint, and showFilter opens the merchant filter sheet with this fragment as
 * its callback. When the sheet passes back a range, a date type and a merchant code, passData
 * reloads with merchant_code added to the request keys.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer;

import com.mitavel.mdabali.Activities.TransactionHistory.HistoryTabFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.FonepayQR.FonepayHistoryFilterFragment;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import retrofit.Call;

/** Transactions tab listing payments made by scanning merchants' QR codes, filtered by merchant. */
public class CashlessHistoryFragment extends HistoryTabFragment<IBFTResponse> implements FonepayHistoryFilterFragment.callBackFonepayHistory {

    @Override
    protected Call<IBFTResponse> request(String encodedKeys) {
        return RestClient.getClient().fetchFonepayQRHistory("https://coop-bank.example/mobilebanking/fonepay/api/v1/fetchFonepayQRHistory", encodedKeys);
    }

    @Override
    protected void showFilter() {
        FonepayHistoryFilterFragment filter = FonepayHistoryFilterFragment.newInstance(getActivity());
        filter.setmCallBack(this);
        filter.show(getActivity().getSupportFragmentManager(), "Fonepay_History");
    }

    /** A merchant code of "0" asks for the payments to every merchant. */
    @Override
    public void passData(String fromDate, String todate, String merchantCode, String date_type) {
        // The merchant code goes in as a filter pair, so it is added after the base keys and any
        // fixed keys.
        fetch(fromDate, todate, date_type, "merchant_code", merchantCode);
    }
}
