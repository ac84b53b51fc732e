/*
 * Holds the reply to a transaction status query: a status string, transaction details and an error
 * object.
 */
package payment.ril.com.model;

public class TransactionGetStatusResponse {
    public Error error;
    public TransactionInformation transactionInformation;
    /**
     * Free text; nothing here limits it to a set of known values, so callers must match the
     * strings the producer sends.
     */
    public String transactionStatus;

    public Error getError() {
        return this.error;
    }

    public TransactionInformation getTransactionInformation() {
        return this.transactionInformation;
    }

    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setTransactionInformation(TransactionInformation transactionInformation) {
        this.transactionInformation = transactionInformation;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
