/*
 * Records one debit of points: the date as raw text, a description, the order it belongs to, the
 * cash and points spent, and a list of detail entries. Plain getters and setters give read and
 * write access, and nothing here validates or converts the values.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSpendHistoryPoints implements Serializable{

    private String debitedDate;
    private String description;
    private String orderId;
    /**
     * Both amounts start at zero, so an entry whose amounts are never set reads as nothing spent.
     */
    private float spendCash = 0;
    private float spendPoints = 0;
    /**
     * Unlike the lists in OrderPoints and RefundHistory, this has no initialiser, so it stays null
     * until its setter is called.
     */
    private ArrayList<OrderSpendHistoryDetail> orderHistoryResponses ;

    public String getDebitedDate() {
        return debitedDate;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<OrderSpendHistoryDetail> getOrderHistoryResponses() {
        return orderHistoryResponses;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getSpendCash() {
        return spendCash;
    }

    public float getSpendPoints() {
        return spendPoints;
    }

    public void setDebitedDate(String debitedDate) {
        this.debitedDate = debitedDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderHistoryResponses(ArrayList<OrderSpendHistoryDetail> orderHistoryResponses) {
        this.orderHistoryResponses = orderHistoryResponses;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSpendCash(float spendCash) {
        this.spendCash = spendCash;
    }

    public void setSpendPoints(float spendPoints) {
        this.spendPoints = spendPoints;
    }
}
