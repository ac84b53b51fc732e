/*
 * Callbacks through which card payment views hand events to an implementing host: card selection,
 * clicks, payment, price recalculation and refresh, and opening offer, alert, mobile number and
 * loyalty screens. No state or call order is declared here.
 */
package com.vallelia.ajio.payment.listener;

import com.vallelia.ajio.services.data.Payment.Card;
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance;
import com.vallelia.ajio.services.data.Payment.OfferDetails;
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo;
import com.vallelia.ajio.services.data.Payment.PriceValidation;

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
