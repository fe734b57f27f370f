/*
 * Mirrors a reply nested three deep: status and message at the top, then data, whose own data
 * holds the participant list. A caller reaches it through
 * getData().getData().getDepositoryParticipants(), and each level is null when it was never set.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse;

import java.util.List;

/** Reply listing the depository participants a MeroShare or Demat account can be renewed with. */
public class MeroShareDpResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Counter data;

        public Counter getData() {
            return data;
        }
    }

    public static class Counter {
        private List<DepositoryParticipant> depositoryParticipants;

        public List<DepositoryParticipant> getDepositoryParticipants() {
            return depositoryParticipants;
        }
    }

    /** Shown in the spinner by its name. */
    public static class DepositoryParticipant {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            // Returns the name alone, so the id never appears in the row text; a null name gives a
            // null label.
            return name;
        }
    }
}
