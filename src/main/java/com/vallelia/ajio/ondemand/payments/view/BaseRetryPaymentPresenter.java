/*
 * Contract for the presenter that retries payment on an existing order. Unlike the checkout
 * contract, its token requests take only a server message. It adds Paytm order placement, payment
 * confirmation for either gateway, and credit resets after a gateway failure by order number.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.os.Bundle;

import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;

public interface BaseRetryPaymentPresenter {
    void getAvailableCredit();

    void createJioCreditNotesOrders();

    void checkPaymentOptionAvailability(String paymentMode, boolean isPaymentFailed);

    void requestToMakeUserPrime(JioPrimeMode jioPrimeMode);

    void createCreditNotesOrders();

    void createCODOrders();

    void getSydavikToken(String serverMessage);

    void getPayTmTokens(String serverMessage);

    void placeOrderForPaytm(Bundle data);

    void confirmOrderPayment(boolean isSydaVik);

    void getOrderDetails(String orderNumber, boolean isCOD);

    void resetCreditFromOrderOnSydavikFailure(String orderNumber);

    void resetCreditFromOrderOnPaytmFailure(String orderNumber, boolean isCOD);


}
