/*
 * Nested classes build a chain: Data wraps Result, which wraps GetServiceChargeResult with the
 * charge and the collect amount. Reading either number takes getData, getResult and
 * getGetServiceChargeResult, and each of these may return null.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse;

/** Reply with the charge for sending an amount and the total taken from the sender. */
public class CityExpressServiceChargeResponse {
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
        private GetServiceChargeResult getServiceChargeResult;

        public GetServiceChargeResult getGetServiceChargeResult() {
            return getServiceChargeResult;
        }
    }

    public static class GetServiceChargeResult {
        /**
         * Both amounts are kept as strings, so a caller that needs numbers must parse them and
         * handle a bad or missing value.
         */
        private String SERVICECHARGE;
        private String COLLECTAMOUNT;

        public String getSERVICECHARGE() {
            return SERVICECHARGE;
        }

        public String getCOLLECTAMOUNT() {
            return COLLECTAMOUNT;
        }
    }
}
