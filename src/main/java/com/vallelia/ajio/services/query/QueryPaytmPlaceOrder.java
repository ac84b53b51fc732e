package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Placing an order paid through Paytm: the order id and Paytm's payment response.
 */
public class QueryPaytmPlaceOrder implements Serializable {
    private String orderID;
    private String paytmPaymentResponse;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPaytmPaymentResponse() {
        return paytmPaymentResponse;
    }

    public void setPaytmPaymentResponse(String paytmPaymentResponse) {
        this.paytmPaymentResponse = paytmPaymentResponse;
    }
}
