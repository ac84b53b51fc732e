package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * What the payment gateway's token call returns for the order being paid: the message (the
 * gateway's token), the user's e-mail and phone, and the amount to pay when the server sets it.
 */
public class UserPaymentInfo implements Serializable {

    private String msg;
    private String userEmail;
    private String phone;
    private Float amount;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }
}
