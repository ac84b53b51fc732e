/*
 * Result of a BIN lookup: the BIN echoed back, card network, icon URL and an isLRManaged flag,
 * plus an Error and a separate list of error messages. All accessors read or write fields
 * directly. isLRManaged is a String, not a boolean, and both getIsLRManaged and isLRManaged return
 * it unchanged.
 */
package payment.ril.com.model;

public class BinResponse {

    public String binNumber;
    public String cardNetwork;
    public String iconUrl;
    public String isLRManaged;
    /**
     * Resolves to payment.ril.com.model.Error, since a class in the same package hides
     * java.lang.Error; it is independent of the errors list below.
     */
    public Error error;

    public String getBinNumber() {
        return binNumber;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }

    public Error getError() {
        return error;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    /** isLRManaged in the form the add-card screen's focus listener reads it. */
    public String isLRManaged() {
        return isLRManaged;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public void setCardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    /** The server's error list, when the answer failed. */
    private java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors;

    public java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors) {
        this.errors = errors;
    }
}
