package com.vallelia.ajio.payment.listener;

import payment.ril.com.model.Card;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PriceValidation;

/**
 * Callbacks from the card payment section to its host. calculatePrice receives only the Card,
 * while dopayWithCreditCard also gets the instrument info.
 */
public interface CCListener {

    void onCardSelected(PaymentInstrumentInfo cardInfo);

    void onClick();

    void dopayWithCreditCard(Card cardInfo, PaymentInstrumentInfo instrumentInfo);

    void calculatePrice(Card cardInfo);

    void refreshPriceValidation(PriceValidation priceValidation);

    void showOfferFragment(OfferDetails offerDetail);

    void showalertDiaolog();
    void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance);
    void showLoyaltyInfoFragment();
}
