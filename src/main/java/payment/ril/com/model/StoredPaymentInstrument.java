/*
 * Pairs a list of stored payment instruments with an error; either one may be left null.
 */
package payment.ril.com.model;

import java.util.ArrayList;

public class StoredPaymentInstrument {
    public Error error;
    public ArrayList<PaymentInstrumentType> storedPaymentInstruments;

    public Error getError() {
        return error;
    }

    /**
     * Returns the list held in the field itself, so changes made by the caller change this object.
     */
    public ArrayList<PaymentInstrumentType> getStoredPaymentInstruments() {
        return this.storedPaymentInstruments;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setStoredPaymentInstruments(ArrayList<PaymentInstrumentType> storedPaymentInstruments) {
        this.storedPaymentInstruments = storedPaymentInstruments;
    }
}
