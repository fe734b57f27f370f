/*
 * A Room row of table e_teller_codes, inserted, listed and deleted through StoreCodeDao. Every
 * column except id is text, dates and amount included; PaymentRequestCodeModel reuses it with a
 * null transaction_type.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A payment code kept on the phone until its expiry date (yyyy/MM/dd). */
@Entity(tableName = "e_teller_codes")
public class ETellerCodeModel {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String e_teller_code;
    private String beneficiary_name;
    private String beneficiary_num;
    private String date;
    private String amount;
    private String acc_num;
    private String valid_days;
    /**
     * Stored as text; nothing in this class compares it with the current date.
     */
    private String expiry_date;
    private String transaction_type;

    public ETellerCodeModel(String e_teller_code, String beneficiary_name, String beneficiary_num, String date, String amount,
                            String acc_num, String valid_days, String expiry_date, String transaction_type) {
        this.e_teller_code = e_teller_code;
        this.beneficiary_name = beneficiary_name;
        this.beneficiary_num = beneficiary_num;
        this.date = date;
        this.amount = amount;
        this.acc_num = acc_num;
        this.valid_days = valid_days;
        this.expiry_date = expiry_date;
        this.transaction_type = transaction_type;
    }

    public int getId() {
        return id;
    }

    /**
     * Room uses this setter to fill the private id when it reads rows.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getE_teller_code() {
        return e_teller_code;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public String getBeneficiary_num() {
        return beneficiary_num;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getAcc_num() {
        return acc_num;
    }

    public String getValid_days() {
        return valid_days;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getTransaction_type() {
        return transaction_type;
    }
}
