/*
 * One class covers every instrument kind, so only some fields apply to a given entry: card number
 * and last four digits to a card, masked UPI info and intent apps to a UPI id, and sub-wallets to
 * an internal wallet. Engine data sits beside the screen's own state (isNew, offerExpand,
 * cLicked). priceValidation, loyalty and offerDetails carry the engine's price check and offer for
 * this instrument. The class is Serializable, so a list of them can go through Java serialization.
 */
package payment.ril.com.model;

import java.io.Serializable;

import java.util.List;

/**
 * One payment instrument the engine offers: a saved card, saved UPI id, bank, wallet or internal wallet (with its sub-wallets), and the state the payment screen keeps on it.
 */
public class PaymentInstrumentInfo implements Serializable {

    public String paymentInstrumentId;
    public String code;
    public String name;
    public String description;
    public String type;
    public String iconURL;
    public String cardNumber;
    public String lastFourDigits;
    /**
     * A String, not a boolean, in the same form PayNowRequest.isLRManaged takes it.
     */
    public String isLRManaged;
    public String registeredMobile;
    public String maskedUPIInfo;
    public boolean intent;
    /**
     * Set apart from the intent flag; nothing here empties the list when intent is false.
     */
    public List<String> intentApps;
    /**
     * amount, availableAmount and leftPostUsage are each stored as given, and none is worked out
     * from the others here. Whoever changes amount must also set leftPostUsage.
     */
    public float amount;
    public float availableAmount;
    public float leftPostUsage;
    /**
     * A second amount and left-after-use pair, stored apart from amount and leftPostUsage and not
     * derived from them.
     */
    public float multipleWalletEnabledAmount;
    public float multipleWalletEnabledLeftPostUsageAmount;
    /**
     * With isNew() and setNew(boolean) as accessors, bean introspection names this property new,
     * not isNew.
     */
    public boolean isNew;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    public List<SubWallet> subWallets;
    public PriceValidation priceValidation;
    public Loyalty loyalty;
    /**
     * The OfferDetails object itself. PayNowRequest.setOfferDetails flattens one like it into a
     * map for sending.
     */
    public OfferDetails offerDetails;
    public boolean offerExpand;
    /**
     * The odd casing is kept in the field and in its accessors, isCLicked and setCLicked.
     */
    public boolean cLicked;
    /**
     * Has no setter, so it is filled only by writing the public field or by a mapper that sets
     * fields.
     */
    public float earn;

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconURL() {
        return iconURL;
    }

    /** The same icon address as getIconURL. */
    public String getIconUrl() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    /**
     * cardNumber and lastFourDigits are stored separately; nothing here derives the last four from
     * the full number.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public String getRegisteredMobile() {
        return registeredMobile;
    }

    public void setRegisteredMobile(String registeredMobile) {
        this.registeredMobile = registeredMobile;
    }

    public String getMaskedUPIInfo() {
        return maskedUPIInfo;
    }

    public void setMaskedUPIInfo(String maskedUPIInfo) {
        this.maskedUPIInfo = maskedUPIInfo;
    }

    public boolean isIntent() {
        return intent;
    }

    public void setIntent(boolean intent) {
        this.intent = intent;
    }

    public List<String> getIntentApps() {
        return intentApps;
    }

    public void setIntentApps(List<String> intentApps) {
        this.intentApps = intentApps;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(float availableAmount) {
        this.availableAmount = availableAmount;
    }

    public float getLeftPostUsage() {
        return leftPostUsage;
    }

    public void setLeftPostUsage(float leftPostUsage) {
        this.leftPostUsage = leftPostUsage;
    }

    public float getMultipleWalletEnabledAmount() {
        return multipleWalletEnabledAmount;
    }

    public void setMultipleWalletEnabledAmount(float multipleWalletEnabledAmount) {
        this.multipleWalletEnabledAmount = multipleWalletEnabledAmount;
    }

    public float getMultipleWalletEnabledLeftPostUsageAmount() {
        return multipleWalletEnabledLeftPostUsageAmount;
    }

    public void setMultipleWalletEnabledLeftPostUsageAmount(float multipleWalletEnabledLeftPostUsageAmount) {
        this.multipleWalletEnabledLeftPostUsageAmount = multipleWalletEnabledLeftPostUsageAmount;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public List<SubWallet> getSubWallets() {
        return subWallets;
    }

    public void setSubWallets(List<SubWallet> subWallets) {
        this.subWallets = subWallets;
    }

    public PriceValidation getPriceValidation() {
        return priceValidation;
    }

    public void setPriceValidation(PriceValidation priceValidation) {
        this.priceValidation = priceValidation;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    public boolean isOfferExpand() {
        return offerExpand;
    }

    public void setOfferExpand(boolean offerExpand) {
        this.offerExpand = offerExpand;
    }

    public boolean isCLicked() {
        return cLicked;
    }

    public void setCLicked(boolean cLicked) {
        this.cLicked = cLicked;
    }

    /** The amount the wallet earns back on this order. */
    public float getEarn() {
        return earn;
    }
}
