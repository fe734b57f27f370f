package com.mitavel.mdabali.ui.ETeller.Data;

/**
 * A payment-request code kept on the phone with the branch codes: who may draw how much from which account until when; it
 * has no transaction type.
 */
public class PaymentRequestCodeModel extends ETellerCodeModel {

    public PaymentRequestCodeModel(String e_teller_code, String beneficiary_name, String beneficiary_num, String date,
                                   String amount, String acc_num, String valid_days, String expiry_date) {
        // The transaction type is always null for these codes.
        super(e_teller_code, beneficiary_name, beneficiary_num, date, amount, acc_num, valid_days, expiry_date, null);
    }
}
