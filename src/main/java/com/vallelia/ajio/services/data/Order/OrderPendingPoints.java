/*
 * Holds one order item's pending-points record as a mutable bean whose getters and setters store
 * and return each field as given, with no validation, parsing or defaults beyond Java's own (0.0f
 * for amount, null for every String).
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can travel whole through Java serialization; each field
 * is a float or String, which serialize without extra handling.
 */
public class OrderPendingPoints implements Serializable {

    /**
     * Kept as a float, unlike points, so sums on it may carry binary rounding; for example 0.1f is
     * not stored exactly.
     */
    private float amount;

    private String itemId;

    /**
     * This and the other date fields are plain strings, so their format is whatever the setter
     * received.
     */
    private String deliveredDate;

    private String imageUrl;

    /**
     * Stored as text; callers must parse it before doing arithmetic.
     */
    private String points;

    private String orderItemStatus;

    private String cancelledDate;

    private String activateOn;

    private String orderedDate;

    private String transactionDescription;

    private String orderId;

    public String getActivateOn() {
        return activateOn;
    }

    public float getAmount() {
        return amount;
    }

    public String getCancelledDate() {
        return cancelledDate;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderItemStatus() {
        return orderItemStatus;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public String getPoints() {
        return points;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setActivateOn(String activateOn) {
        this.activateOn = activateOn;
    }

    /**
     * Accepts any float, including negative values or NaN.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCancelledDate(String cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemStatus(String orderItemStatus) {
        this.orderItemStatus = orderItemStatus;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }
}
