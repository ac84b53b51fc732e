/*
 * Serializable COD-eligibility answer holding a reason string and a flag; isEligible() and
 * setEligible() both work on the isEligible field.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class CashOnDeliveryInformation implements Serializable {

    public String reason;
    public boolean eligible;
    public boolean isEligible;

    public String getReason() {
        return reason;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
