package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.content.Context;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;

import java.util.List;

/** The payment requests: as the branch requests, with the beneficiary in place of the type. */
public class ETellerPaymentHistoryAdapter extends ETellerHistoryAdapter {

    public ETellerPaymentHistoryAdapter(Context context, List<ETellerHistoryModel.Data> dataArrayList) {
        super(context, dataArrayList);
    }

    @Override
    String describe(ETellerHistoryModel.Data data) {
        // Shows the label, the name, then the mobile number in brackets. A null value prints as
        // "null".
        return context.getString(R.string.e_teller_beneficiary) + ": " + data.getBeneficiaryName() + " (" + data.getBeneficiaryMobileNo() + ")";
    }
}
