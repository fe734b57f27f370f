package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

/**
 * Reply of a Fonepay QR check: the payment's log and gateway ids and what the QR says.
 */
public class ValidateQrResponse {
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

    /**
     * Filled when the check succeeds; QrScannerActivity hands the whole reply to FonepayQRDialog.
     */
    public static class Data {
        private String logId;
        private String gatewayId;
        private QrMessage qrMessage;

        public String getLogId() {
            return logId;
        }

        public String getGatewayId() {
            return gatewayId;
        }

        public QrMessage getQrMessage() {
            return qrMessage;
        }
    }

    /**
     * qrType is "OFFLINE" (the payer enters the amount) or "ONLINE" (the QR carries the amount).
     */
    public static class QrMessage {
        /**
         * Compared as the text "OFFLINE" or "ONLINE", so the case must match.
         */
        private String qrType;
        private String merchantName;
        private String merchantCode;
        private String totalCalculatedAmount;

        public String getQrType() {
            return qrType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        /**
         * Carries the amount for an ONLINE QR and is kept as the string received.
         */
        public String getTotalCalculatedAmount() {
            return totalCalculatedAmount;
        }
    }
}
