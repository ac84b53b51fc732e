/*
 * Represents one refund tied to an order and an item, with a refunded amount, a points value and a
 * list of per-item history entries. Amount and points start at zero, and the entry list starts
 * empty. Getters return the stored references, and setters replace them without checks.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundHistory implements Serializable {

    private float amount = 0;
    private String itemId;
    private String orderId;
    private float points = 0;
    /**
     * The getter hands back this same list, so appending through it changes the refund record.
     */
    private ArrayList<RefundHistoryItem> refundItemHistoryResponses = new ArrayList<>();

    public float getAmount() {
        return amount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getPoints() {
        return points;
    }

    public ArrayList<RefundHistoryItem> getRefundItemHistoryResponses() {
        return refundItemHistoryResponses;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setRefundItemHistoryResponses(ArrayList<RefundHistoryItem> refundItemHistoryResponses) {
        this.refundItemHistoryResponses = refundItemHistoryResponses;
    }
}
