/*
 * Holds one category of payment instrument as a mutable serializable bean: its code, name,
 * description, whether it is active and auto-selectable, and the PaymentInstrumentInfo entries
 * grouped under it. Every field is public and also has a getter and setter, so both routes read
 * and write the same state.
 */
package payment.ril.com.model;

import java.io.Serializable;
import java.util.List;

public class PaymentInstrumentType implements Serializable {

    public String  paymentInstrumentCode;
    public String  paymentInstrumentDescription;
    public boolean paymentInstrumentActive;
    public boolean autoSelectEnabled;
    public String  paymentInstrumentName;
    /**
     * May be null or hold any number of entries; PaymentInstruments.addFakeR1 checks for null and
     * for exactly one entry, then replaces and appends entries in place, so a list stored here
     * must support set and add.
     */
    public List<PaymentInstrumentInfo> paymentInstrumentsInfo;

    public boolean isPaymentInstrumentActive() {
        return paymentInstrumentActive;
    }

    public void setAutoSelectEnabled(boolean autoSelectEnabled) {
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public void setPaymentInstrumentActive(boolean paymentInstrumentActive) {
        this.paymentInstrumentActive = paymentInstrumentActive;
    }

    public String getPaymentInstrumentCode() {
        return paymentInstrumentCode;
    }

    public void setPaymentInstrumentCode(String paymentInstrumentCode) {
        this.paymentInstrumentCode = paymentInstrumentCode;
    }

    public String getPaymentInstrumentDescription() {
        return paymentInstrumentDescription;
    }

    public void setPaymentInstrumentDescription(String paymentInstrumentDescription) {
        this.paymentInstrumentDescription = paymentInstrumentDescription;
    }

    public String getPaymentInstrumentName() {
        return paymentInstrumentName;
    }

    public void setPaymentInstrumentName(String paymentInstrumentName) {
        this.paymentInstrumentName = paymentInstrumentName;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through the result alters
     * this object.
     */
    public List<PaymentInstrumentInfo> getPaymentInstrumentsInfo() {
        return paymentInstrumentsInfo;
    }

    public void setPaymentInstrumentsInfo(List<PaymentInstrumentInfo> paymentInstrumentsInfo) {
        this.paymentInstrumentsInfo = paymentInstrumentsInfo;
    }

	public boolean isAutoSelectEnabled() {
		return autoSelectEnabled;
	}

}
