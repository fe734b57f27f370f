/*
 * Holds the gateway fields of a WePay transaction. WePayActivity writes an instance back to JSON
 * with Gson for the gateway page, so each field name is the key that page receives; renaming a
 * field changes that key.
 */
package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

/** The gateway fields of a WePay transaction, each a 6-character prefix ahead of its Base64 value. */
public class WepayTransactionData {
    private String sandboxUrl;
    private String username;
    private String password;
    private String amount;
    private String customerMobile;
    private String customerName;
    private String merchantApiUsername;
    private String merchantId;
    private String merchantName;
    private String merchantTxId;
    private String paymentType;
    private String remarks;
    private String returnUrl;
    private String transactionId;
    private String signature;
    private String validityTime;

    /**
     * Each getter returns the stored string as received; to get a plain value, a caller drops the
     * first six characters and Base64-decodes the rest.
     */
    public String getSandboxUrl() {
        return sandboxUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMerchantApiUsername() {
        return merchantApiUsername;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantTxId() {
        return merchantTxId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSignature() {
        return signature;
    }

    public String getValidityTime() {
        return validityTime;
    }
}
