/*
 * The history reply: ETellerResult typed with a list of Data, one Data per request.
 * @SerializedName maps each private field to the server's PascalCase key. ETellerHistoryAdapter
 * reads the common fields, and ETellerPaymentHistoryAdapter also reads the beneficiary name and
 * mobile.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The customer's branch requests or payment requests between two dates. */
public class ETellerHistoryModel extends ETellerResult<List<ETellerHistoryModel.Data>> {
    public static class Data {
        @SerializedName("PaymentCode")
        private String paymentCode;
        @SerializedName("TranDate")
        private String tranDate;
        @SerializedName("TranType")
        private String tranType;
        @SerializedName("AccountNo")
        private String accountNo;
        /**
         * Amount and date stay strings; the adapters print them unchanged.
         */
        @SerializedName("Amount")
        private String amount;
        @SerializedName("Status")
        private String status;
        /**
         * Read only by ETellerPaymentHistoryAdapter; Gson leaves the field null when the key is
         * missing from the reply.
         */
        @SerializedName("BeneficiaryName")
        private String beneficiaryName;
        @SerializedName("BeneficiaryMobileNo")
        private String beneficiaryMobileNo;

        public String getPaymentCode() {
            return paymentCode;
        }

        public String getTranDate() {
            return tranDate;
        }

        public String getTranType() {
            return tranType;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryMobileNo() {
            return beneficiaryMobileNo;
        }
    }
}
