/*
 * Declares the calls the retry-payment screen accepts and the state it exposes, built around an
 * existing CartOrder rather than a cart. It covers loading and confirming the order, the credit
 * balance and redeem mode, Paytm options, the failed-payment message flag and the previous payment
 * choice. RetryPaymentAdapter hands one instance to every holder it creates.
 */
package com.vallelia.ajio.ondemand.payments.view;

import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.Order.CartOrder;

public interface RetryPaymentView extends BasePaymentView{
    void setOnLoadOrderSuccess(CartOrder order);
    /**
     * Unlike PaymentView's version, this takes a second boolean flag alongside the order.
     */
    void setOnCreateOrderSuccess(CartOrder order, boolean mPdp);
    void setOnCODSuccess();
    void setOnCreditRequestSuccess(AvailableCredit availableCredit);
    float getRedeemedValue();
    String getOrderId();
    void setBalanceAmount(float balanceAmount);
    void setSelectIcon(int icon);
    void refreshScreen();
    void hideRedirectingView();
    String getJppResponseCode();
    void setCodAvailable(boolean isCodAvailable);
    void setPayment(UserPaymentInfo userPaymentInfo);
    void confirmOrderPayment(boolean checked);
    void confirmOrder();
    void handlePaytmTransactionFailedCase();
    void setPrevPaymentIndex(int prevPaymentIndex);
    CartOrder getCartOrder();
    void setPaymentFailedMessage();
    int getPrevPaymentIndex();
    void setRedeemMode(RedeemMode redeemMode);
    String getRedeemText();
    void setPrimeSuccessFailureMsg(String message);
    void displayRedirectingView();
    void setPaymentOptionAvailable(PaytmAvailable paymentOptionAvailable);
    /**
     * This setter and the getter below store whether the failed-payment message should be shown.
     */
    void setShouldShowFailedMsg(boolean shouldShowFailedMsg);
    boolean getShouldShowFailedMsg();
    void showNotification(String message);
    void showProgress();
    void setPaytmPayment(PaytmTokenInfo tokenInfo);
    boolean isPaytmAvailable();
    PaytmAvailable getPaymentOptionAvailable();
    void dismissProgress();
    void requestToMakeUserPrimeSuccess(JioPrimeSuccessPojo jioPrimeSuccessPojo);
}
