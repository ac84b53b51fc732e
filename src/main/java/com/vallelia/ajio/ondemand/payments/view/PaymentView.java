/*
 * Declares the calls the payment screen accepts once cart loading, stock checks, order creation
 * and credit redemption finish, plus the getters used to read screen state back. Each success
 * callback hands over the result object of one request, and paired methods keep the AJIO credit
 * and Jio credit flows separate. PaymentRecylerAdapter hands one instance to every holder it
 * creates and also calls isPrimeEnabled, which is inherited through BasePaymentView.
 */
package com.vallelia.ajio.ondemand.payments.view;

import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.CODAvailable;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartStockCheck;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.RedeemCreditResult;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Order.CartOrder;

public interface PaymentView extends BasePaymentView{
    void setOnLoadCartSuccess(Cart cart);
    void setOnOOSCheckSuccess(CartStockCheck cartStockCheck);
    void setOnCreateOrderSuccess(CartOrder cartOrder);
    void showOrderPaymentScreen(CartOrder cartOrder, String jppResponseCode);
    /**
     * Overload of the method above for when only the order id is at hand rather than the
     * CartOrder.
     */
    void showOrderPaymentScreen(String orderId, String jppResponseCode);
    void setOnCreditRequestSuccess(AvailableCredit availableCredit);
    /**
     * The redeemed amount is passed as text, while getRedeemedValue reports a redeemed value back
     * as a float.
     */
    void setOnRedeemCreditSuccess(RedeemCreditResult redeemCreditResult, String amountRedeemed);
    void setOnCreditResetSuccess();
    void redeemCredit(String redeemAmount);
    void redeemCreditJio(String redeemAmount);
    void resetCredit();
    void resetCreditJio();
    void setOnJioRedeemCreditSuccess(RedeemCreditResult redeemCreditResult, String amountRedeemed);
    void setOnJioCreditResetSuccess();
    void createCreditNotesSuccess(CartOrder orderModel);
    void setBalanceAmount(float balanceAmount);
    void setSelectIcon(int icon);
    float getRedeemedValue();
    boolean isRedeemed();
    boolean isJioRedeemed();
    void refreshScreen();
    void hideRedirectingView();
    void showNotification(String message);
    void showProgress();
    void disMissDialog();
    void checkCodAvailabilitySuccess(boolean isServiceAble,CODAvailable codAvailable, boolean isOutOfStockAvailable);
    void editAddress(CartDeliveryAddress cartDeliveryAddress);
    void setPostalData(PostalCheck postalCheck);
    void setAvailableJioCredit(float jioCreditTotal);
    String getJppResponseCode();
    boolean payThroughCreditEnabled();
    boolean payThroughJioCreditEnabled();
    /**
     * These setters mirror the two payThrough…Enabled getters above, one flag for AJIO credit and
     * one for Jio credit.
     */
    void setPayThroughCredit(boolean payThroughCredit);
    void setPayThroughJioCredit(boolean payThroughJioCredit);
    void sendAppsflyerEvent();
    void requestToMakeUserPrimeSuccess(boolean isPrimeAdded);
    void createCODOrdersSuccess(CartOrder cartOrder);
    void setPrimeSuccessFailureMsg(String message);
    boolean isPaytmPossible();
    int getPrevPaymentSelectionIndex();
    /**
     * Paired with the getter above to store which payment option was selected before.
     */
    void setPrevPaymentSelectionIndex(int prevSelectionIndex);
    void displayRedirectingView();
    void setRedeemMode(RedeemMode redeemMode);
    void popBackStack();
    void setPayment(UserPaymentInfo userPaymentInfo);
    Cart getCart();
    PaytmAvailable getPaytmAvailable();
}
