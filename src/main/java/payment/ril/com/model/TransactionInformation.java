package payment.ril.com.model;

import java.io.Serializable;

/**
 * A transaction as the engine reports it: its id and status, how long to poll for its result, and how the payment goes on (the instrument, or an intent URI for UPI apps).
 */
public class TransactionInformation implements Serializable {

    public String paymentEngineTransactionId;
    public String transactionStatus;
    public long pollingTime;
    public PaymentInformation paymentInformation;

    public String getPaymentEngineTransactionId() {
        return paymentEngineTransactionId;
    }

    public void setPaymentEngineTransactionId(String paymentEngineTransactionId) {
        this.paymentEngineTransactionId = paymentEngineTransactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public long getPollingTime() {
        return pollingTime;
    }

    public void setPollingTime(long pollingTime) {
        this.pollingTime = pollingTime;
    }

    public PaymentInformation getPaymentInformation() {
        return paymentInformation;
    }

    public void setPaymentInformation(PaymentInformation paymentInformation) {
        this.paymentInformation = paymentInformation;
    }

    /** How the payment goes on: the instrument type it goes through, and a UPI app's intent URI. */
    public static class PaymentInformation implements Serializable {

        public String paymentInstrument;
        public String intentURI;

        public String getPaymentInstrument() {
            return paymentInstrument;
        }

        public void setPaymentInstrument(String paymentInstrument) {
            this.paymentInstrument = paymentInstrument;
        }

        public String getIntentURI() {
            return intentURI;
        }

        public void setIntentURI(String intentURI) {
            this.intentURI = intentURI;
        }
    }
}
