package com.mitavel.mdabali.Activities.TransactionHistory.Model;

import java.util.ArrayList;

/**
 * Reply listing the choices of one history filter: the banks or accounts transferred to, or the
 * wallets and wallet ids loaded; each entry fills only the fields of its filter type.
 */
public class FetchFilterOptionsResponse {
    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One choice of a filter. The field names match the reply's upper-case keys, so renaming one
     * stops it being filled. A bank entry uses BANK_NAME, BANK_CODE and BANK_AC. A wallet entry
     * uses the SERVICE_PROVIDER and WALLET_ID fields. The rest stay null.
     */
    public static class Data {
        private String BANK_NAME;
        private String BANK_CODE;
        private String BANK_AC;
        private String SERVICE_PROVIDER_NAME;
        private String SERVICE_PROVIDER_ID;
        private String WALLET_ID;

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public String getBANK_CODE() {
            return BANK_CODE;
        }

        public String getBANK_AC() {
            return BANK_AC;
        }

        public String getSERVICE_PROVIDER_NAME() {
            return SERVICE_PROVIDER_NAME;
        }

        public String getSERVICE_PROVIDER_ID() {
            return SERVICE_PROVIDER_ID;
        }

        public String getWALLET_ID() {
            return WALLET_ID;
        }
    }
}
