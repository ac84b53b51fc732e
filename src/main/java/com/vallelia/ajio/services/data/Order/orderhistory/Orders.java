package com.vallelia.ajio.services.data.Order.orderhistory;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order history: its item lines and the order-level values (payment mode, date,
 * totals) that the order list copies onto each line.
 */
public class Orders implements Serializable {

    private List<OrderItemLine> orderItemLines;
    private String paymentMode;
    private String orderDate;
    private float discount;
    private float totalAmount;
    private float shippingCharge;

    public List<OrderItemLine> getOrderItemLines() {
        return orderItemLines;
    }

    public void setOrderItemLines(List<OrderItemLine> orderItemLines) {
        this.orderItemLines = orderItemLines;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(float shippingCharge) {
        this.shippingCharge = shippingCharge;
    }
}
