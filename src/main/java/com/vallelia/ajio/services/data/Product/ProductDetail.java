package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * One product of a delivery-estimate answer: whether it can be delivered to the pin code (and if not, why: NS for not serviceable), its earliest and latest delivery dates, and whether it may be paid on delivery or comes as a gift.
 */
public class ProductDetail implements Serializable {

    private String productCode;
    private boolean servicability;
    private String reasonForNotServiceability;
    private String eddLower;
    private String eddUpper;
    private boolean codEligible;
    private boolean giftProduct;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public boolean isServicability() {
        return servicability;
    }

    public void setServicability(boolean servicability) {
        this.servicability = servicability;
    }

    public String getReasonForNotServiceability() {
        return reasonForNotServiceability;
    }

    public void setReasonForNotServiceability(String reasonForNotServiceability) {
        this.reasonForNotServiceability = reasonForNotServiceability;
    }

    public String getEddLower() {
        return eddLower;
    }

    public void setEddLower(String eddLower) {
        this.eddLower = eddLower;
    }

    public String getEddUpper() {
        return eddUpper;
    }

    public void setEddUpper(String eddUpper) {
        this.eddUpper = eddUpper;
    }

    public boolean isCodEligible() {
        return codEligible;
    }

    public void setCodEligible(boolean codEligible) {
        this.codEligible = codEligible;
    }

    public boolean isGiftProduct() {
        return giftProduct;
    }

    public void setGiftProduct(boolean giftProduct) {
        this.giftProduct = giftProduct;
    }

}
