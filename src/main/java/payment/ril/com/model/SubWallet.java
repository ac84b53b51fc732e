package payment.ril.com.model;

import java.io.Serializable;

/**
 * One part (points, cash...) of an internal wallet, by its code, with its usable and available amounts.
 */
public class SubWallet implements Serializable {

    public String code;
    public float amount;
    public float availableAmount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
