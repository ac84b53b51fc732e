/*
 * Contract for the checkout payment presenter. It covers store and Jio credit redemption and
 * reset, and COD and payment-option availability checks. It also covers the prime upgrade,
 * address, cart, stock and pincode checks, the gateway token requests, and order creation for COD
 * and credit notes.
 */
package com.vallelia.ajio.ondemand.payments.view;

import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;

public interface BasePaymentPresenter {

    void getAvailableCredit();

    void redeemCredit(String amount);

    void redeemJioCredit(String amount);

    void resetCredit();

    void resetJioCredit();

    void checkPaymentOptionAvailbility(String paymentOption, boolean value);

    void checkCodAvailbility(String pincode, boolean value);

    void requestToMakeUserPrime(JioPrimeMode jioPrimeMode);

    void updateAddress(QueryAddress address);

    void onActivityCreated();

    void getOrderDetails(String id, String serverMessage);

    void loadCart();

    void checkOutOfStock();

    void checkPostalCode(String s);

    /**
     * Sydavik and Paytm token requests both carry a message and an order tag.
     */
    void getSydavikToken(String msg, String orderTag);

    void getPayTmTokens(String msg, String orderTag);

    void createJioCreditNotesOrders();

    void reCalculateCart();

    void createCODOrders();

    void createCreditNotesOrders();
}
