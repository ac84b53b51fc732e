/*
 * Serializable, Gson-mapped holder of one card's loyalty balance, with only getters and setters
 * and no checks. Each @SerializedName key equals its field name, so the JSON keys are the field
 * names either way. Gson sets fields directly, so accessor names such as setLRManaged do not
 * affect the mapping. Besides the engine's fields, it carries isSelected, a choice made on the
 * client, and an errors list for failed answers.
 */
package com.vallelia.ajio.services.data.Payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The loyalty (Loylty Rewardz) balance of a card: its points, whether a mobile number is registered
 * for it, whether the user chose to use it (isSelected) and isLRManaged as the engine sends it (text).
 */
public class LpStoredCardBalance implements Serializable {
    @SerializedName("payId")
    private String payId;
    /**
     * The point values are boxed Floats, left null when the key is absent; unboxing one into a
     * float then throws NullPointerException, so callers must check for null first.
     */
    private Float remainingPoints;
    @SerializedName("loyaltyPoints")
    private Float loyaltyPoints;
    private Float usablePoints;
    private String cardNumber;
    @SerializedName("status")
    private String status;
    /**
     * Error here is this package's payment Error (code, description, subReason), which shadows
     * java.lang.Error inside this package.
     */
    @SerializedName("error")
    private Error error;
    /**
     * Primitive, so it is false until set; an answer without the key leaves the card unselected.
     */
    private boolean isSelected;
    /**
     * Boxed, so it has three states: null when not sent, as distinct from an explicit false.
     */
    @SerializedName("mobileNumberRegistered")
    private Boolean mobileNumberRegistered;
    private String mobile;
    private String fullCardNumber;
    /**
     * Kept as text rather than a boolean, so callers must compare the string themselves; null
     * means it was not sent.
     */
    @SerializedName("isLRManaged")
    private String isLRManaged;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public Float getRemainingPoints() {
        return remainingPoints;
    }

    public void setRemainingPoints(Float remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public Float getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Float loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public Float getUsablePoints() {
        return usablePoints;
    }

    public void setUsablePoints(Float usablePoints) {
        this.usablePoints = usablePoints;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Boolean getMobileNumberRegistered() {
        return mobileNumberRegistered;
    }

    public void setMobileNumberRegistered(Boolean mobileNumberRegistered) {
        this.mobileNumberRegistered = mobileNumberRegistered;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullCardNumber() {
        return fullCardNumber;
    }

    public void setFullCardNumber(String fullCardNumber) {
        this.fullCardNumber = fullCardNumber;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public void setLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    /** The server's error list, when the answer failed. */
    private java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors;

    /**
     * Null when the answer had no errors key, rather than an empty list.
     */
    public java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(java.util.List<com.drarorel.ril.core.network.model.DataError.ErrorMessage> errors) {
        this.errors = errors;
    }
}
