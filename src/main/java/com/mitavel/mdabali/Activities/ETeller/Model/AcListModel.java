/*
 * Extends ETellerResult with a List of Data as its type argument. Each Data maps the JSON keys
 * AccountNo and GoodBalance onto its fields through Gson's SerializedName.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

import com.google.gson.annotations.SerializedName;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerResult;

import java.util.List;

/** The customer's accounts with the balance that may be drawn from each. */
public class AcListModel extends ETellerResult<List<AcListModel.Data>> {
    public static class Data {
        @SerializedName("AccountNo")
        private String accountNo;
        @SerializedName("GoodBalance")
        private String goodBalance;

        public String getAccountNo() {
            return accountNo;
        }

        public String getGoodBalance() {
            return goodBalance;
        }
    }
}
