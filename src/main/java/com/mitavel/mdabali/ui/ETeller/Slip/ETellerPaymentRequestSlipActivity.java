/*
 * Keeps ETellerSlipActivity's onCreate but supplies the payment-request title and five rows, so
 * the parent writes these onto the intent in place of the branch-request ones.
 */
package com.mitavel.mdabali.ui.ETeller.Slip;

import android.content.Intent;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

/** The slip of a payment request: extras beneficiary_name, beneficiary_number, account_number, expiry_days and amount. */
public class ETellerPaymentRequestSlipActivity extends ETellerSlipActivity {

    @Override
    String title() {
        return getString(R.string.e_teller_payment_request);
    }

    /**
     * Rows appear in this order; an extra missing from the intent gives a null value in its row,
     * because getStringExtra returns null.
     */
    @Override
    BaseSlipModel[] rows(Intent intent) {
        return new BaseSlipModel[] {
                new BaseSlipModel(getString(R.string.e_teller_beneficiary_name), intent.getStringExtra("beneficiary_name")),
                new BaseSlipModel(getString(R.string.e_teller_beneficiary_mobile), intent.getStringExtra("beneficiary_number")),
                new BaseSlipModel(getString(R.string.account_number), intent.getStringExtra("account_number")),
                new BaseSlipModel(getString(R.string.e_teller_expiry_days), intent.getStringExtra("expiry_days")),
                new BaseSlipModel(getString(R.string.e_teller_amount), intent.getStringExtra("amount"))};
    }
}
