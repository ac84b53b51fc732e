/*
 * Holds the engine's reply to one pay-now call in public fields with getters and setters, and is
 * Serializable so it can go through Java serialization. Which of the transaction details, OTP
 * prompt or error is filled is up to the engine. Nothing here checks that only one is set.
 */
package payment.ril.com.model;

import java.io.Serializable;

/**
 * The engine's answer to a pay-now request: the transaction and its status and information (polling time, payment redirect), an OTP prompt (display message, MD) or an error.
 */
public class PayNowResponse implements Serializable {

    public String transactionId;
    /**
     * This status is separate from the one inside transactionInformation. Both may be set, and
     * nothing here keeps them equal.
     */
    public String transactionStatus;
    public TransactionInformation transactionInformation;
    public String displayMessage;
    /**
     * The field and its accessors keep the upper-case name MD as it stands.
     */
    public String MD;
    public Error error;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public TransactionInformation getTransactionInformation() {
        return transactionInformation;
    }

    public void setTransactionInformation(TransactionInformation transactionInformation) {
        this.transactionInformation = transactionInformation;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getMD() {
        return MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
