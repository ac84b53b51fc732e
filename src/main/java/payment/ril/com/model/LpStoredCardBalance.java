/*
 * Describes one stored loyalty card and its point balance as read from JSON: pay id, three point
 * figures, a card number and a full card number, mobile details, status, error and two flags. Some
 * fields carry @SerializedName to fix their JSON key, and the rest are matched by their own names.
 * When Gson builds an instance through the no-argument constructor, keys absent from the JSON
 * leave floats at 0.0, booleans at false, and strings and the error at null.
 */
package payment.ril.com.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LpStoredCardBalance  implements Serializable {
    
    @SerializedName("payId")
    public String payId;
    public float remainingPoints;
    @SerializedName("loyaltyPoints")
    public float loyaltyPoints;
    /**
     * Has no annotation, so it is matched by field name; nothing here keeps it at or below
     * loyaltyPoints.
     */
    public float usablePoints;
    public String cardNumber;
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public Error error;
    /**
     * A boolean named isSelected with accessors isSelected and setSelected, so bean-style tools
     * see a property called selected, while field-based JSON mapping uses the key isSelected.
     */
    public boolean isSelected;
    @SerializedName("mobileNumberRegistered")
    public boolean mobileNumberRegistered;
    public String mobile;
    public String fullCardNumber;
    /**
     * Held as a String rather than a boolean, so its getter is getIsLRManaged and any test of it
     * must compare text.
     */
    @SerializedName("isLRManaged")
    public String isLRManaged;

    public LpStoredCardBalance() {
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Error getError() {
        return error;
    }

    public String getFullCardNumber() {
        return fullCardNumber;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public float getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayId() {
        return payId;
    }

    public float getRemainingPoints() {
        return remainingPoints;
    }

    public String getStatus() {
        return status;
    }

    public float getUsablePoints() {
        return usablePoints;
    }

    public boolean isMobileNumberRegistered() {
        return mobileNumberRegistered;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setFullCardNumber(String fullCardNumber) {
        this.fullCardNumber = fullCardNumber;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public void setLoyaltyPoints(float loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileNumberRegistered(boolean mobileNumberRegistered) {
        this.mobileNumberRegistered = mobileNumberRegistered;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setRemainingPoints(float remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsablePoints(float usablePoints) {
        this.usablePoints = usablePoints;
    }
}
