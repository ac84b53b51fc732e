/*
 * Holds an order id with a gross amount and a net payable amount, both floats set independently of
 * each other.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class Order implements Serializable {
    
    public float amount;
    /**
     * Not derived from amount: after setAmount(500) alone, this still reads 0.0.
     */
    public float netPayableAmount;
    public String orderId;
    
    public Order(){}

    public float getAmount() {
        return amount;
    }

    public float getNetPayableAmount() {
        return netPayableAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setNetPayableAmount(float netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
