package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Loyalty point status request: the order number and the payment engine's token data.
 */
public class QueryLoyaltyPointStatus implements Serializable {
    private String orderNo;
    private String pETokenData;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getpETokenData() {
        return pETokenData;
    }

    public void setpETokenData(String pETokenData) {
        this.pETokenData = pETokenData;
    }
}
