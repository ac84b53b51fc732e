/*
 * Describes one line of a return: the product, the reason and sub-reason, the unit count and the
 * order entry it refers to. Because the class is serializable, a non-null returnOrderEntry must
 * also be Serializable, or Java serialization of this object fails.
 */
package com.vallelia.ajio.services.data.returnexchange;

import java.io.Serializable;

public class ReturnEntries implements Serializable {

    private String productCode;
    private String reason;
    private ReturnOrderEntry returnOrderEntry;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int returnedQty;
    private String subReason;

    public String getProductCode() {
        return productCode;
    }

    public String getReason() {
        return reason;
    }

    public ReturnOrderEntry getReturnOrderEntry() {
        return returnOrderEntry;
    }

    public int getReturnedQty() {
        return returnedQty;
    }

    public String getSubReason() {
        return subReason;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnOrderEntry(ReturnOrderEntry returnOrderEntry) {
        this.returnOrderEntry = returnOrderEntry;
    }

    public void setReturnedQty(int returnedQty) {
        this.returnedQty = returnedQty;
    }

    public void setSubReason(String subReason) {
        this.subReason = subReason;
    }
}
