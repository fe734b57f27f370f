/*
 * Holds a reply's status, message and list of DataItem entries; SettlementRequestAdapter shows
 * each entry's date, amount and status as text.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse;

import java.util.List;

/** An agent's settlement requests in a date range. */
public class AgentSettlementRequestsResponse {
    private String status;
    private String message;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }

    public static class DataItem {
        private String requestedDate;
        /**
         * Kept as a string and shown as is, so any formatting comes from the reply.
         */
        private String amount;
        private String status;

        public String getRequestedDate() {
            return requestedDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
