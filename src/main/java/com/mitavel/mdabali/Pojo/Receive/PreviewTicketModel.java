package com.mitavel.mdabali.Pojo.Receive;

/** Reply of the ticket request: where the ticket of a booking can be fetched. */
public class PreviewTicketModel {
    private String status;
    private String message;
    /**
     * Null when the reply carries no data; check it before reading ticket_url.
     */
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
        private String ticket_url;

        public String getTicket_url() {
            return ticket_url;
        }
    }
}
