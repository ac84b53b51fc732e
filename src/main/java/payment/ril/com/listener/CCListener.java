/*
 * Callback contract whose nine methods take card, price-validation, saved-instrument, offer and
 * loyalty-balance models; none has a default body, so an implementer must supply every one.
 */
package payment.ril.com.listener;

import payment.ril.com.model.Card;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PriceValidation;

public interface CCListener {

    void dopayWithCreditCard(Card card, PriceValidation priceValidation);

    void calculatePrice(Card card);

    void refreshPriceValidation(PriceValidation priceValidation);

    void onCardSelected(PaymentInstrumentInfo paymentInstrumentInfo);

    void onClick();

    void showOfferFragment(OfferDetails offerDetails);

    void showLoyaltyInfoFragment();

    void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance);

    void showalertDiaolog();
}
