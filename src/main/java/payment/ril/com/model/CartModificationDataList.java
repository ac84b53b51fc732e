/*
 * Keeps one reported cart change as public fields, each with a getter and setter, so it can be
 * filled by field or by accessor. It is Serializable, so it can go through Java serialization
 * along with the other cart models.
 */
package payment.ril.com.model;

import java.util.Map;

import java.io.Serializable;

/**
 * One cart change the server reports (an out-of-stock entry): its status, the quantities asked for and added, and the cart entry as sent.
 */
public class CartModificationDataList implements Serializable {

    public String statusCode;
    public String statusMessage;
    public long quantity;
    public long quantityAdded;
    /**
     * The entry is left as an untyped map, so it keeps whatever keys it was sent with. Whoever
     * reads a value must cast it.
     */
    public Map<String, Object> entry;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(long quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    public Map<String, Object> getEntry() {
        return entry;
    }

    public void setEntry(Map<String, Object> entry) {
        this.entry = entry;
    }
}
