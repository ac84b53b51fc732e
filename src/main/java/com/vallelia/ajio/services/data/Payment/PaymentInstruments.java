/*
 * Serializable answer of the payment-options call, read mostly through getters. The list of
 * instrument types drives the computed methods. internalWallets finds the internal-wallet kind by
 * a case-insensitive code match, isIWAvailable checks that this kind has wallets, and
 * getTotalInternalWalletAmountUsed sums the selected wallets. Each of these scans the list again
 * on every call, and nothing is cached between calls.
 */
package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;
import java.util.List;

/**
 * The payment options the engine offers for an order: each kind with its instruments, the order and
 * its summary, cash on delivery, the bank offer banners, the fraud engine's verdict, and the texts and
 * settings of the payment page (stored card notes, card tokenisation consent, card encryption key,
 * e-gift card, how to find a UPI id).
 */
public class PaymentInstruments implements Serializable {
    /**
     * Holds one entry per payment kind; when more than one entry has the internal-wallet code, the
     * list order decides which one internalWallets returns.
     */
    private List<PaymentInstrumentType> paymentInstrumentDetails;
    private Order order;
    private OrderSummary orderSummary;
    private CashOnDeliveryInformation cashOnDeliveryInformation;
    private List<BannerInfo> banners;
    private FraudEngineResponse fraudEngineResponseDetails;
    /**
     * This field and those below it have getters but no setters, so only deserialization or
     * reflection fills them.
     */
    private Error error;
    private String message;
    private Notes notes;
    private CardTokenizeConsentDetails cardTokenizeConsentDetails;
    private EncryptionData encryptionData;
    private EGiftCard eGiftCard;
    private List<HowToFindUpiSteps> howToFindUPISteps;

    public List<PaymentInstrumentType> getPaymentInstrumentDetails() {
        return paymentInstrumentDetails;
    }

    public void setPaymentInstrumentDetails(List<PaymentInstrumentType> paymentInstrumentDetails) {
        this.paymentInstrumentDetails = paymentInstrumentDetails;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public CashOnDeliveryInformation getCashOnDeliveryInformation() {
        return cashOnDeliveryInformation;
    }

    public void setCashOnDeliveryInformation(CashOnDeliveryInformation cashOnDeliveryInformation) {
        this.cashOnDeliveryInformation = cashOnDeliveryInformation;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public FraudEngineResponse getFraudEngineResponseDetails() {
        return fraudEngineResponseDetails;
    }

    public void setFraudEngineResponseDetails(FraudEngineResponse fraudEngineResponseDetails) {
        this.fraudEngineResponseDetails = fraudEngineResponseDetails;
    }

    public Error getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Notes getNotes() {
        return notes;
    }

    public CardTokenizeConsentDetails getCardTokenizeConsentDetails() {
        return cardTokenizeConsentDetails;
    }

    public EncryptionData getEncryptionData() {
        return encryptionData;
    }

    public EGiftCard getEGiftCard() {
        return eGiftCard;
    }

    public List<HowToFindUpiSteps> getHowToFindUPISteps() {
        return howToFindUPISteps;
    }

    /**
     * The internal wallets kind, or null when the order cannot use them.
     */
    private PaymentInstrumentType internalWallets() {
        // A null list, or a list without the code, gives null rather than throwing.
        if (paymentInstrumentDetails != null) {
            for (PaymentInstrumentType type : paymentInstrumentDetails) {
                // Calling equalsIgnoreCase on the constant keeps a null entry code from throwing,
                // and codes in any letter case match.
                if (type != null && "INTERNAL_WALLET".equalsIgnoreCase(type.getPaymentInstrumentCode())) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * True when the order offers internal wallets with at least one wallet in them.
     */
    public boolean isIWAvailable() {
        PaymentInstrumentType type = internalWallets();
        // A kind that is present but has a null or empty instrument list counts as unavailable.
        return type != null && type.getPaymentInstrumentsInfo() != null && !type.getPaymentInstrumentsInfo().isEmpty();
    }

    /**
     * What the selected internal wallets pay of the order.
     */
    public float getTotalInternalWalletAmountUsed() {
        float total = 0f;
        PaymentInstrumentType type = internalWallets();
        if (type != null && type.getPaymentInstrumentsInfo() != null) {
            for (PaymentInstrumentInfo info : type.getPaymentInstrumentsInfo()) {
                // Boolean.TRUE.equals treats a null selected flag as unselected, so such a wallet
                // adds nothing; null entries are skipped.
                if (info != null && Boolean.TRUE.equals(info.getSelected())) {
                    // Example: wallets of 100 (selected true), 50 (selected null) and 30 (selected
                    // true) give 130. Float sums can carry small rounding errors.
                    total += info.getAmount();
                }
            }
        }
        // Returns 0 when there is no internal-wallet kind or no wallet is selected.
        return total;
    }

    public static class Notes implements Serializable {
        /**
         * The only Notes field that is public and has no getter; as a Boolean, it is null when
         * absent.
         */
        public Boolean STORED_CARD_NOTE_ENABLED;
        private String STORED_CARD_NOTE_HEADING;
        private String STORED_CARD_NOTE_MESSAGE;

        public String getSTORED_CARD_NOTE_HEADING() {
            return STORED_CARD_NOTE_HEADING;
        }

        public String getSTORED_CARD_NOTE_MESSAGE() {
            return STORED_CARD_NOTE_MESSAGE;
        }
    }

    public static class CardTokenizeConsentDetails implements Serializable {
        public String heading;
        public String subheading;
        public java.util.List<String> content;
    }

    public static class EncryptionData implements Serializable {
        /**
         * Public mutable fields with no accessors; both stay null until set.
         */
        public String publicKey;
        public String version;
    }

    public static class EGiftCard implements Serializable {
        public Boolean isGiftCardLiveSPC;
        public String walletType;
    }
}
