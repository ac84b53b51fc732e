/*
 * Holds the amount breakdown for a payment: the total and net payable amounts, an instant-discount
 * message, loyalty and offer data, the chosen instrument and any internal wallets. Being
 * Serializable, every non-null nested object and the runtime list held in internalWallets must
 * also be serializable, or writing the object fails at runtime.
 */
package payment.ril.com.model;

import java.util.List;

public class PriceSplitUp implements java.io.Serializable {
    public String instantDiscountMsg;
    /**
     * Holds whatever list the setter receives, with no copy, so changes made through that list
     * later show up here.
     */
    public List<PaymentInstrumentInfo> internalWallets;
    public Loyalty loyalty;
    /**
     * The class computes nothing, so no relation between this value, totalAmount and the discount
     * or offer fields is enforced; both amounts are floats.
     */
    public float netPayableAmount;
    public OfferDetails offerDetails;
    public PaymentInstrumentInfo paymentInstrumentInfo;
    public float totalAmount;

    public String getInstantDiscountMsg() {
        return instantDiscountMsg;
    }

    public List<PaymentInstrumentInfo> getInternalWallets() {
        return internalWallets;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public float getNetPayableAmount() {
        return netPayableAmount;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public PaymentInstrumentInfo getPaymentInstrumentInfo() {
        return paymentInstrumentInfo;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setInstantDiscountMsg(String instantDiscountMsg) {
        this.instantDiscountMsg = instantDiscountMsg;
    }

    public void setInternalWallets(List<PaymentInstrumentInfo> internalWallets) {
        this.internalWallets = internalWallets;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setNetPayableAmount(float netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setPaymentInstrumentInfo(PaymentInstrumentInfo paymentInstrumentInfo) {
        this.paymentInstrumentInfo = paymentInstrumentInfo;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
