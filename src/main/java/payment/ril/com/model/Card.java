/*
 * Holds one card's entry for a pay-now request; PaymentUtil.payByCardQuery attaches the whole
 * object to the request and also copies its registered mobile onto the request itself.
 */
package payment.ril.com.model;

/**
 * A card to pay with: a new card's details, or a saved card's instrument id (with its CVV).
 */
public class Card {

    /**
     * The fields are public as well as wrapped by accessors, so a write through either form
     * changes the same value, and no setter here validates, trims or copies its input.
     */
    public String paymentInstrumentId;
    public String cardNumber;
    public String nameOnCard;
    public String expiryMonth;
    /**
     * The expiry parts are kept as strings, so a leading zero such as "05" stays as given, and
     * nothing here checks their range.
     */
    public String expiryYear;
    public String cvv;
    /**
     * Left unset, this stays false, the default of a Java boolean field.
     */
    public boolean saveCard;
    /**
     * payByCardQuery reads this only when the card is not null, and puts it on the request's own
     * registered mobile.
     */
    public String registeredMobile;

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public String getRegisteredMobile() {
        return registeredMobile;
    }

    public void setRegisteredMobile(String registeredMobile) {
        this.registeredMobile = registeredMobile;
    }
}
