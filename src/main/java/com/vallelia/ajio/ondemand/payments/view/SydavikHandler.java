package com.vallelia.ajio.ondemand.payments.view;

/**
 * status is SydaVikCallBack's success code 0 or failure code 1.
 */
public interface SydavikHandler {

    void handlePaymentStatus(int status);

}
