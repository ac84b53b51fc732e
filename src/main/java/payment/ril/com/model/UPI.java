/*
 * Holds one UPI choice in public fields with getters and setters. vpa, appName and the intent flag
 * are set independently, and nothing here checks which combination is filled.
 */
package payment.ril.com.model;

/**
 * A UPI payment: a VPA to collect from, or an app to pay through by intent.
 */
public class UPI {

    public String paymentInstrumentId;
    public String vpa;
    public String appName;
    public boolean intent;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    public boolean saveUPI;

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isIntent() {
        return intent;
    }

    public void setIntent(boolean intent) {
        this.intent = intent;
    }

    public boolean isSaveUPI() {
        return saveUPI;
    }

    public void setSaveUPI(boolean saveUPI) {
        this.saveUPI = saveUPI;
    }
}
