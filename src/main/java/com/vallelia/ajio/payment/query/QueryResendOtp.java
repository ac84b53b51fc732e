/*
 * Plain holder of a transaction id and split-up id, with getters and setters; both stay null until
 * set and nothing checks their values.
 */
package com.vallelia.ajio.payment.query;

public class QueryResendOtp {
    private String transactionId;
    private String splitUpId;

    public String getSplitUpId() {
        return splitUpId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSplitUpId(String splitUpId) {
        this.splitUpId = splitUpId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
