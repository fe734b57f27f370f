package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

/** A payout location of an agent; the spinner shows the agent and the place. */
public class ReturnLOCATIONLISTItem {
    private String agentName;
    private String locationID;
    private String locationName;

    public String getAgentName() {
        return agentName;
    }

    public String getLocationID() {
        return locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public String toString() {
        // This is the spinner text: agent "A" at place "B" shows as "A B". A missing part prints
        // as the word null.
        return agentName + " " + locationName;
    }
}
