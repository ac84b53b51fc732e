/*
 * Mutable holder for one availability answer: three boolean flags and nine text values, each
 * reached only through its own getter and setter. Nothing here checks, parses or combines the
 * values. The three flags are independent, so any rule that needs, say, both the pincode and
 * product flags to be true lives with the caller. Boolean accessors use the is prefix and the rest
 * use get, which is the JavaBeans naming that reflection-based tools rely on to find the
 * properties.
 */
package com.vallelia.ajio.services.data.Product;

public class CODAvailableForPDP {
    /**
     * Primitive booleans start false. An object that was never set, or was filled from data that
     * omits a flag, therefore reads as false and can't be told apart from an explicit false.
     */
    private boolean avaliableQTY;
    private boolean codAllowedForPincode;
    private boolean codAllowedForProduct;
    private String codStatus;
    /**
     * Kept as raw text with no date parsing here, so its format is whatever the source supplied.
     */
    private String earliestShipdivDate;
    private String itemId;
    private String itemStatus;
    private String message;
    private String pdpDeliveryContinueText;
    private String pdpDeliveryText;
    /**
     * Every text value stays null until its setter runs.
     */
    private String postalCode;
    private String status;

    public String getCodStatus() {
        return this.codStatus;
    }

    public String getEarliestShipdivDate() {
        return this.earliestShipdivDate;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemStatus() {
        return this.itemStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPdpDeliveryContinueText() {
        return this.pdpDeliveryContinueText;
    }

    public String getPdpDeliveryText() {
        return this.pdpDeliveryText;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isAvaliableQTY() {
        return this.avaliableQTY;
    }

    public boolean isCodAllowedForPincode() {
        return this.codAllowedForPincode;
    }

    public boolean isCodAllowedForProduct() {
        return this.codAllowedForProduct;
    }

    public void setAvaliableQTY(boolean avaliableQTY) {
        this.avaliableQTY = avaliableQTY;
    }

    public void setCodAllowedForPincode(boolean codAllowedForPincode) {
        this.codAllowedForPincode = codAllowedForPincode;
    }

    public void setCodAllowedForProduct(boolean codAllowedForProduct) {
        this.codAllowedForProduct = codAllowedForProduct;
    }

    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

    public void setEarliestShipdivDate(String earliestShipdivDate) {
        this.earliestShipdivDate = earliestShipdivDate;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPdpDeliveryContinueText(String pdpDeliveryContinueText) {
        this.pdpDeliveryContinueText = pdpDeliveryContinueText;
    }

    public void setPdpDeliveryText(String pdpDeliveryText) {
        this.pdpDeliveryText = pdpDeliveryText;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
