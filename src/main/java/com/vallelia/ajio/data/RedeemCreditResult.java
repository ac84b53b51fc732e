package com.vallelia.ajio.data;

/**
 * The type Redeem credit result.
 */
public class RedeemCreditResult {
    /**
     * The boxed Float fields stay null until set, so getters can return null, and unboxing a null
     * throws NullPointerException.
     */
    Float orderTotal;
    Float creditsRedeemed;
    Float amtToBePaid;
    String msg;


    /**
     * Gets balance amount to be paid after redeeming credits.
     *
     * @return the balance amount
     */
    public Float getBalanceAmount() {
        // The balance is stored in amtToBePaid. Its getter and setter use the name BalanceAmount.
        return amtToBePaid;
    }

    /**
     * Gets amount of credit redeemed.
     *
     * @return the credits redeemed
     */
    public Float getCreditsRedeemed() {
        return creditsRedeemed;
    }

    /**
     * Gets redeem credit results.
     *
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Gets order total.
     *
     * @return the order total
     */
    public Float getOrderTotal() {
        return orderTotal;
    }

    /**
     * Is empty boolean. Missing amounts count as zero.
     *
     * @return the boolean
     */
    public boolean isEmpty() {
        // Each field is checked for null before comparing, since comparing a null Float to 0.0
        // unboxes it and throws. For example, total 0, redeemed null and balance 0 gives true. msg
        // is not considered.
        return (orderTotal == null || orderTotal == 0.0) && (creditsRedeemed == null || creditsRedeemed == 0.0) && (amtToBePaid == null || amtToBePaid == 0.0);
    }

    /**
     * Sets balance amount to be paid.
     *
     * @param amtToBePaid the amt to be paid
     */
    public void setBalanceAmount(Float amtToBePaid) {
        this.amtToBePaid = amtToBePaid;
    }

    /**
     * Sets amount of credit redeemed.
     *
     * @param creditsRedeemed the credits redeemed
     */
    public void setCreditsRedeemed(Float creditsRedeemed) {
        this.creditsRedeemed = creditsRedeemed;
    }

    /**
     * Sets result of the redeemed credits.
     *
     * @param msg the msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Sets total order amount.
     *
     * @param orderTotal the order total
     */
    public void setOrderTotal(Float orderTotal) {
        this.orderTotal = orderTotal;
    }
}
