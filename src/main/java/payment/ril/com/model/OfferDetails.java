/*
 * Carries the figures of a bank offer applied to a payment: the amounts before and after the
 * offer, the offer cap, the applied amount and percentage, plus an offer key, card token,
 * description and discount message. Each value is stored exactly as set. No method derives one
 * amount from another or checks any of them against the cap.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class OfferDetails implements Serializable {

    /**
     * The amounts are independent fields. With totalAmount set to 1000 and offerAmountApplied set
     * to 100, amountPayableByGatewayPostOffer still reads 0.0 until its own setter is called, so
     * whoever fills the object must set it.
     */
    public float amountConsideredForOffer;
    public float amountPayableByGatewayPostOffer;
    public String bankOfferPk;
    public String cardToken;
    public String instantDiscountMsg;
    public float maximumOfferAmount;
    public float offerAmountApplied;
    /**
     * Changes only through its setter; raising offerAmountApplied above maximumOfferAmount does
     * not change this flag.
     */
    public boolean offerCapExceeded;
    public String offerDescription;
    public float offerInPercentageApplied;
    public float totalAmount;

    public OfferDetails() {
    }

    public float getAmountConsideredForOffer() {
        return amountConsideredForOffer;
    }

    public float getAmountPayableByGatewayPostOffer() {
        return amountPayableByGatewayPostOffer;
    }

    public String getBankOfferPk() {
        return bankOfferPk;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getInstantDiscountMsg() {
        return instantDiscountMsg;
    }

    public float getMaximumOfferAmount() {
        return maximumOfferAmount;
    }

    public float getOfferAmountApplied() {
        return offerAmountApplied;
    }

    /**
     * The boolean getter uses the get prefix, so the property offerCapExceeded is read through
     * getOfferCapExceeded, and there is no isOfferCapExceeded accessor.
     */
    public boolean getOfferCapExceeded() {
        return offerCapExceeded;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public float getOfferInPercentageApplied() {
        return offerInPercentageApplied;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setAmountConsideredForOffer(float amountConsideredForOffer) {
        this.amountConsideredForOffer = amountConsideredForOffer;
    }

    public void setAmountPayableByGatewayPostOffer(float amountPayableByGatewayPostOffer) {
        this.amountPayableByGatewayPostOffer = amountPayableByGatewayPostOffer;
    }

    public void setBankOfferPk(String bankOfferPk) {
        this.bankOfferPk = bankOfferPk;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setInstantDiscountMsg(String instantDiscountMsg) {
        this.instantDiscountMsg = instantDiscountMsg;
    }

    public void setMaximumOfferAmount(float maximumOfferAmount) {
        this.maximumOfferAmount = maximumOfferAmount;
    }

    public void setOfferAmountApplied(float offerAmountApplied) {
        this.offerAmountApplied = offerAmountApplied;
    }

    public void setOfferCapExceeded(boolean offerCapExceeded) {
        this.offerCapExceeded = offerCapExceeded;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferInPercentageApplied(float offerInPercentageApplied) {
        this.offerInPercentageApplied = offerInPercentageApplied;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
