/*
 * Serializable error detail holding a code, a description, an OOSProduct for out-of-stock items
 * and a sub-reason, each with pass-through accessors. Within this package the simple name Error
 * means this class, not java.lang.Error.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class Error  implements Serializable {
    public String code;
    public String description;
    /**
     * Must itself be Serializable when non-null, or writing an Error throws
     * NotSerializableException.
     */
    public OOSProduct productsOutOfStock;
    public String subReason;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public OOSProduct getProductsOutOfStock() {
        return productsOutOfStock;
    }

    public String getSubReason() {
        return subReason;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductsOutOfStock(OOSProduct productsOutOfStock) {
        this.productsOutOfStock = productsOutOfStock;
    }

    public void setSubReason(String subReason) {
        this.subReason = subReason;
    }
}
