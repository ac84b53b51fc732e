/*
 * Callback contract whose methods hand over toggle buttons, per-method pay requests (COD, internal
 * wallet, card, net banking, wallet, UPI), dialog and fragment requests, progress show and hide,
 * and order-summary updates. No method has a default body, so an implementer must provide all of
 * them, including both includeWalletPoints overloads.
 */
package payment.ril.com.listener;

import android.content.Intent;
import android.widget.ToggleButton;

import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.UPI;
import payment.ril.com.model.Wallet;

public interface ClickListener {
    void selectedView(ToggleButton mallCodToggle, int type);

    void doPayWIthCOD();

    void doPayWIthInternalWallet();

    void doPayWithCard(PayNowRequest payNowRequest);

    void showCODPopUp();

    void showInternalWalletDialog(PaymentInstrumentInfo paymentInstrumentInfo);

    void showInternalWalletDialogDesc(PaymentInstrumentInfo paymentInstrumentInfo);

    void addToggleView(ToggleButton view);

    void startNetBanking(RowListener rowListener);

    void doPayWithNB(NetBanking netBanking);

    void showOfferFragment(OfferDetails offerDetails);

    void showLoyaltyInfoFragment();

    void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance);

    void showOtpFragment();

    /**
     * Overloads the one-argument form below; a call passing a single boolean resolves to that
     * version, so both must be handled.
     */
    void includeWalletPoints(boolean isSelected, boolean isR1);

    void doPayWithWallet(Wallet walletInfo);

    void includeWalletPoints(boolean isSelected);

    void showWalletInfoDialog();

    void doPayWithUPI(UPI upIInfo);

    /**
     * Takes the target as two plain strings, a URL and a package name, rather than a UPI model as
     * doPayWithUPI does.
     */
    void doPayWithIntentUPI(String url,String packageName);

    void addNewCard();

    void showVerifyOTPBottomSheet();

    void showStaticlink(String url);

    void showProgressView();

    void hideProgressView();

    void validateOrderSummary(PriceValidation priceValidation);

    void refreshOrderSummary(PriceValidation priceValidation);

    void showOffersView();

    void showAlertDialog();

    void abortAsCartError(Intent data);
}
