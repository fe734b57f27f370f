/*
 * Holds the details reply: status, message and a gateway id at the top, and under data.data the
 * participant name, Demat expiry date, holder name and a list of renewal options. Each Statement
 * pairs a number of years with two separate amounts, one for Demat and one for MeroShare, kept as
 * doubles.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse;

import java.util.List;

/** Reply with a user's MeroShare/Demat account and the renewal fees per number of years. */
public class MeroShareDetailsResponse {
    private String status;
    private String message;
    /**
     * The gateway id sits beside data at the top level, not inside the nested details.
     */
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Details data;

        public Details getData() {
            return data;
        }
    }

    public static class Details {
        private String depositoryParticipantName;
        private String dematExpiredDate;
        private String name;
        private List<Statement> statements;

        public String getDepositoryParticipantName() {
            return depositoryParticipantName;
        }

        public String getDematExpiredDate() {
            return dematExpiredDate;
        }

        public String getName() {
            return name;
        }

        public List<Statement> getStatements() {
            return statements;
        }
    }

    /** The fees for renewing for a number of years; shown in the spinner by that number. */
    public static class Statement {
        private int numberOfYears;
        /**
         * The two amounts are kept apart, so a total for an option has to be added from both
         * getters.
         */
        private double dematAmount;
        private double meroshareAmount;

        public int getNumberOfYears() {
            return numberOfYears;
        }

        public double getDematAmount() {
            return dematAmount;
        }

        public double getMeroshareAmount() {
            return meroshareAmount;
        }

        @Override
        public String toString() {
            // Labels the option by its year count only, e.g. a Statement for 2 years shows as "2",
            // with no amounts.
            return String.valueOf(numberOfYears);
        }
    }
}
