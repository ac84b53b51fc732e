/*
 * Holds one refund history line: an amount, a points value, a description, and activation and
 * expiry dates kept as unparsed strings, plus an expiry flag. The flag is set separately from the
 * expiry date, so nothing here keeps the two consistent.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

public class RefundHistoryItem implements Serializable{

    private float amount;
    private String activationDate;
    private String transactionDescription;
    private String expiryDate;
    private float point;
    /**
     * This is exposed through isExpired() and setExpired(), following the JavaBeans naming for a
     * boolean, and it defaults to false.
     */
    private boolean isExpired;

    public String getActivationDate() {
        return activationDate;
    }

    public float getAmount() {
        return amount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public float getPoint() {
        return point;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }
}
