/*
 * Holds one item of a wallet spend as a plain Serializable holder with getters and setters and no
 * derived values.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * One item of a wallet spend on an order: its amount, image and description.
 */
public class OrderSpendHistoryDetail implements Serializable {

    /**
     * A float that is 0 when never set.
     */
    private float amount;
    private String imageUrl;
    private String transactionDescription;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

}
