/*
 * Holds an order's points history as four separate lists of active, pending, spent and refund
 * entries. Every list starts empty, so a new instance reads as having no history rather than null.
 * Getters hand back the stored list itself, so a caller that adds to it changes this object's
 * state. Setters replace a whole list with the reference given.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPoints implements Serializable{

    /**
     * This starts empty, but calling its setter with null replaces it, after which the getter
     * returns null.
     */
    private ArrayList<OrderActivePoints> activePointHistoryResponses = new ArrayList<>();
    private ArrayList<OrderPendingPoints> pendingPointHistoryResponses = new ArrayList<>();
    private ArrayList<OrderSpendHistoryPoints> spendPointHistoryResponses = new ArrayList<>();
    private ArrayList<RefundHistory> refundHistoryResponses = new ArrayList<>();

    public ArrayList<OrderActivePoints> getActivePointHistoryResponses() {
        return activePointHistoryResponses;
    }

    public ArrayList<OrderPendingPoints> getPendingPointHistoryResponses() {
        return pendingPointHistoryResponses;
    }

    public ArrayList<RefundHistory> getRefundHistoryResponses() {
        return refundHistoryResponses;
    }

    public ArrayList<OrderSpendHistoryPoints> getSpendPointHistoryResponses() {
        return spendPointHistoryResponses;
    }

    public void setActivePointHistoryResponses(ArrayList<OrderActivePoints> activePointHistoryResponses) {
        this.activePointHistoryResponses = activePointHistoryResponses;
    }

    public void setPendingPointHistoryResponses(ArrayList<OrderPendingPoints> pendingPointHistoryResponses) {
        this.pendingPointHistoryResponses = pendingPointHistoryResponses;
    }

    public void setRefundHistoryResponses(ArrayList<RefundHistory> refundHistoryResponses) {
        this.refundHistoryResponses = refundHistoryResponses;
    }

    public void setSpendPointHistoryResponses(ArrayList<OrderSpendHistoryPoints> spendPointHistoryResponses) {
        this.spendPointHistoryResponses = spendPointHistoryResponses;
    }
}
