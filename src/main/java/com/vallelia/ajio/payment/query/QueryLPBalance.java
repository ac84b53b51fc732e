/*
 * Plain holder of four string values (mobile, isLRManaged, pay id, card number) with getters and
 * setters; there is no validation or serialization annotation, so each field stays null until set.
 */
package com.vallelia.ajio.payment.query;

public class QueryLPBalance {
    private String mobile;
    /**
     * Kept as a String rather than a boolean, so callers set and compare its text form.
     */
    private String isLRManaged;
    private String payId;
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayId() {
        return payId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
