/*
 * Holds one active wallet credit tied to an order item as a plain Serializable holder. Callers
 * fill it through setters and read it through getters, and no member derives one value from
 * another.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * An active wallet entry of an order item: its amount, the dates it was activated and expires (epoch text), and whether it has expired.
 */
public class OrderActivePoints implements Serializable {

    /**
     * A float amount, so fractional sums can lose precision; it is 0 when never set.
     */
    private float amount;
    private String itemId;
    private String orderId;
    private String imageUrl;
    /**
     * The activation and expiry dates stay as text; this class never converts them to numbers or
     * times.
     */
    private String activationDate;
    private String expiryDate;
    /**
     * A stored flag that nothing here checks against expiryDate, so the two can disagree if the
     * sender sets them apart.
     */
    private boolean isExpired;
    private String transactionDate;
    private String transactionDescription;
    private String transactionReason;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Named getIsExpired rather than isExpired to match setIsExpired.
     */
    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * The transaction date, description and reason are text kept exactly as set.
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public String getTransactionReason() {
        return transactionReason;
    }

    public void setTransactionReason(String transactionReason) {
        this.transactionReason = transactionReason;
    }

}
