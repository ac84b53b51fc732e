package payment.ril.com.model;

import java.io.Serializable;

/**
 * One item of the cart the payment is for, as the tenant sends it: the product (its code), its quantity and its cart entry number.
 */
public class CartItemRequest implements Serializable {

    public String productCode;
    public long quantity;
    public int entryNumber;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }
}
