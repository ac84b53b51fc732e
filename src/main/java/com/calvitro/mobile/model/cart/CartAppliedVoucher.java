package com.calvitro.mobile.model.cart;


import java.io.Serializable;

/**
 * A voucher applied to a cart: its code and the amount it takes off.
 */
public class CartAppliedVoucher implements Serializable {

    private String voucherCode;
    private float value;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
