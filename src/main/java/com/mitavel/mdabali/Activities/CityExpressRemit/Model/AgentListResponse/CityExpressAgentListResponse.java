/*
 * Nested classes build a chain: Data wraps Result, Result wraps GetLocationListResult, and that
 * holds the list of ReturnLOCATIONLISTItem. Reaching the locations takes getData, getResult,
 * getGetLocationListResult and then getReturnLOCATIONLIST, and any link in that chain can be null.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

import java.util.List;

/** Reply listing the payout agents and their locations, nested as the remittance service returns them. */
public class CityExpressAgentListResponse {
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
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private GetLocationListResult getLocationListResult;

        public GetLocationListResult getGetLocationListResult() {
            return getLocationListResult;
        }
    }

    public static class GetLocationListResult {
        /**
         * Null until set, which is not the same as an empty list.
         */
        private List<ReturnLOCATIONLISTItem> returnLOCATIONLIST;

        public List<ReturnLOCATIONLISTItem> getReturnLOCATIONLIST() {
            return returnLOCATIONLIST;
        }
    }
}
