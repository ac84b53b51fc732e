/*
 * Holds a credit-redemption outcome: three nullable Float amounts and a message.
 */
package com.vallelia.ajio.services.data.Cart;

public class RedeemCreditResult{
	private Float amtToBePaid;

    private Float creditsRedeemed;

    private String msg;

    private Float orderTotal;

    /**
     * Reads amtToBePaid; setBalanceAmount writes the same field.
     */
    public Float getBalanceAmount() {
        return amtToBePaid;
    }

    public Float getCreditsRedeemed() {
        return creditsRedeemed;
    }

    public String getMsg() {
        return msg;
    }

    public Float getOrderTotal() {
        return orderTotal;
    }

    /**
     * False once any amount is non-null and non-zero, with msg ignored; null is checked first
     * since unboxing null for the comparison would throw. Example: orderTotal null,
     * creditsRedeemed 0.0, amtToBePaid 50.0 gives false.
     */
    public boolean isEmpty(){
        if(orderTotal != null && orderTotal != 0){
            return false;
        }else if(creditsRedeemed != null && creditsRedeemed != 0){
            return false;
        }else if(amtToBePaid != null && amtToBePaid != 0){
            return false;
        }
        return true;
    }

    public void setBalanceAmount(Float amtToBePaid) {
        this.amtToBePaid = amtToBePaid;
    }

    public void setCreditsRedeemed(Float creditsRedeemed) {
        this.creditsRedeemed = creditsRedeemed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderTotal(Float orderTotal) {
        this.orderTotal = orderTotal;
    }
}
