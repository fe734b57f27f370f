/*
 * Holds a reply's status, message and nested Data, whose only field is the agent's id.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse;

/** The agent registered for a mobile number. */
public class AgentResponse {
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
        /**
         * An int, so it reads 0 when the reply leaves it unset.
         */
        private int agentId;

        public int getAgentId() {
            return agentId;
        }
    }
}
