/*
 * Holds the money breakdown of an order: bag totals and savings, several kinds of discount,
 * points, shipping, gift and delivery charges, tax, a cash balance, a bank offer and the payable
 * amount. All sixteen values are public floats with matching getters and setters. No method
 * computes one value from another, so payable is whatever was last set. The class is Cloneable,
 * and clone returns a copy that can be changed without affecting the original.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class OrderSummary implements Serializable,Cloneable {
    
     /**
      * A float keeps about seven significant digits: 1234567.89f is stored as 1234567.875, so sums
      * of these fields can drift by a fraction of a unit.
      */
     public float bagTotal;
     public float bagDiscount;
     public float bagSaving ;
     public float discount;
     public float couponDiscount;
     public float orderTotal;
     public float r1Points;
     public float loyaltyPoint;
     public float shippingCharges;
     public float giftCharge;
     /**
      * Not recomputed when the other fields change; callers must set it again after adjusting
      * them.
      */
     public float payable;
     public float  additionalTax;
     public float ajioCash;
     public float deliveryCost;
     public float promoDiscount;
     public float bankOfferAmt;
    
    /**
     * Object.clone copies the fields one by one, and since every field is a primitive float, the
     * copy shares nothing with the original. Because the class implements Cloneable, the declared
     * CloneNotSupportedException is not thrown for it, but callers must still catch or declare it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
    

    public float getAdditionalTax() {
        return additionalTax;
    }

    public float getAjioCash() {
        return ajioCash;
    }

    public float getBagDiscount() {
        return bagDiscount;
    }

    public float getBagSaving() {
        return bagSaving;
    }

    public float getBagTotal() {
        return bagTotal;
    }

    public float getBankOfferAmt() {
        return bankOfferAmt;
    }

    public float getCouponDiscount() {
        return couponDiscount;
    }

    public float getDeliveryCost() {
        return deliveryCost;
    }

    public float getDiscount() {
        return discount;
    }

    public float getGiftCharge() {
        return giftCharge;
    }

    public float getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public float getOrderTotal() {
        return orderTotal;
    }

    public float getPayable() {
        return payable;
    }

    public float getPromoDiscount() {
        return promoDiscount;
    }

    public float getR1Points() {
        return r1Points;
    }

    public float getShippingCharges() {
        return shippingCharges;
    }

    public void setAdditionalTax(float additionalTax) {
        this.additionalTax = additionalTax;
    }

    public void setAjioCash(float ajioCash) {
        this.ajioCash = ajioCash;
    }

    public void setBagDiscount(float bagDiscount) {
        this.bagDiscount = bagDiscount;
    }

    public void setBagSaving(float bagSaving) {
        this.bagSaving = bagSaving;
    }

    public void setBagTotal(float bagTotal) {
        this.bagTotal = bagTotal;
    }

    public void setBankOfferAmt(float bankOfferAmt) {
        this.bankOfferAmt = bankOfferAmt;
    }

    public void setCouponDiscount(float couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setDeliveryCost(float deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setGiftCharge(float giftCharge) {
        this.giftCharge = giftCharge;
    }

    public void setLoyaltyPoint(float loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setOrderTotal(float orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPayable(float payable) {
        this.payable = payable;
    }

    public void setPromoDiscount(float promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setR1Points(float r1Points) {
        this.r1Points = r1Points;
    }

    public void setShippingCharges(float shippingCharges) {
        this.shippingCharges = shippingCharges;
    }



    
}
