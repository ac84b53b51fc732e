/*
 * Contract the payment screen exposes to its presenter. It reports balances, available Jio credit
 * and the redeem mode, and tracks prime, linked and prime-enabled state with its success or
 * failure code and message. It also reports COD eligibility and restriction, forward and reverse
 * service possibility, and the delivery address.
 */
package com.vallelia.ajio.ondemand.payments.view;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;

public interface BasePaymentView {

    void setUserPrime(boolean value);

    void setDefaultPaymentText();

    float getBalanceAmount();

    float getAvailableJioCredit();

    String getPrimeSuccessFailureCode();

    String getPrimeSuccessFailureMsg();

    RedeemMode getRedeemMode();

    void requestToMakeUserPrime();

    void setCurrentJioMode(JioPrimeMode jioMode);

    void setPrimeSuccessFailureCode(String code);

    void calculateBalanceAmount(Price price);

    boolean isReverseServicePossible();

    boolean isFwdServicePossible();

    CartDeliveryAddress getAddress();

    void setUserLinked(boolean value);

    boolean isUserPrime();

    boolean isUserLinked();

    boolean isPrimeEnabled();

    boolean isCodPossible();

    boolean isCodRestricted();

    String getCodRestrictedMsg();

    String getAbsoluteUrl();


}
