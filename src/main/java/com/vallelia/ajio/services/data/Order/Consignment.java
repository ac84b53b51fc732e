/*
 * Holds one shipment of an order as received from the order service and adds two derived header
 * counts that callers compute on demand. Most members are plain getters and setters over the
 * stored values. The two calculate methods read entries and returnRequests and write
 * cumulativeEntriesCount, returnExchangeCount and returnExchangeCountMsg. Those results go stale
 * if the lists are replaced later, so the methods must run again after any setEntries or
 * setReturnRequests call. Nothing is computed at construction.
 */
package com.vallelia.ajio.services.data.Order;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import java.util.ArrayList;
import java.util.List;

import java.io.Serializable;

/**
 * One shipment of an order: its code and status, the carrier and tracking, the delivery dates, its
 * entries, the return and exchange requests raised on it and the counts shown in its header.
 */
public class Consignment implements Serializable {

    private String code;
    private String status;
    private String shipmentStatus;
    private String shipmentMessage;
    private String shipmentName;
    /**
     * The shipment's place among the order's shipments; it stays 0 until a setter assigns it.
     */
    private int shipmentPosition;
    private String carrier;
    private String carrierUrl;
    private String trackingID;
    /**
     * Elements are untyped Object, so any reader has to check and cast them itself.
     */
    private List<Object> trackingShipment;
    /**
     * The dates from here to pickupByDate stay as the server's strings; this class never parses or
     * compares them.
     */
    private String expectedDeliveryDate;
    private String eddUpper;
    private String deliveryDate;
    private String pickupByDate;
    private String forwardPacketNumber;
    private boolean isReturnableExchangeable;
    private CartDeliveryAddress shippingAddress;
    private List<CartEntry> entries;
    private List<ReturnRequest> returnRequests;
    private List<CartEntry> returnCancelled;
    private String returnCancelReason;
    private String returnCancelSubReason;
    /**
     * Maps a string key to that key's failed exchanges; the field is null until set, and both the
     * getter and setter pass the map itself, not a copy.
     */
    private java.util.HashMap<String, ArrayList<ExchangeRequestFailed>> exchangeRequestFailed;
    /**
     * A value of -1 means "not yet counted": calculateCumulativeEntriesCount has not run and no
     * setter has assigned a value, so readers can tell it apart from a real 0.
     */
    private int cumulativeEntriesCount = -1;
    /**
     * Uses the same -1 "not yet counted" sentinel, replaced by calculateReturnExchangeCount.
     */
    private int returnExchangeCount = -1;
    /**
     * Starts empty, so appending it to header text adds nothing until a non-zero count is
     * computed.
     */
    private String returnExchangeCountMsg = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getShipmentMessage() {
        return shipmentMessage;
    }

    public void setShipmentMessage(String shipmentMessage) {
        this.shipmentMessage = shipmentMessage;
    }

    public String getShipmentName() {
        return shipmentName;
    }

    public void setShipmentName(String shipmentName) {
        this.shipmentName = shipmentName;
    }

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrierUrl() {
        return carrierUrl;
    }

    public void setCarrierUrl(String carrierUrl) {
        this.carrierUrl = carrierUrl;
    }

    public String getTrackingID() {
        return trackingID;
    }

    public void setTrackingID(String trackingID) {
        this.trackingID = trackingID;
    }

    public List<Object> getTrackingShipment() {
        return trackingShipment;
    }

    public void setTrackingShipment(List<Object> trackingShipment) {
        this.trackingShipment = trackingShipment;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getEddUpper() {
        return eddUpper;
    }

    public void setEddUpper(String eddUpper) {
        this.eddUpper = eddUpper;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getPickupByDate() {
        return pickupByDate;
    }

    public void setPickupByDate(String pickupByDate) {
        this.pickupByDate = pickupByDate;
    }

    public String getForwardPacketNumber() {
        return forwardPacketNumber;
    }

    public void setForwardPacketNumber(String forwardPacketNumber) {
        this.forwardPacketNumber = forwardPacketNumber;
    }

    public boolean isReturnableExchangeable() {
        return isReturnableExchangeable;
    }

    public void setReturnableExchangeable(boolean isReturnableExchangeable) {
        this.isReturnableExchangeable = isReturnableExchangeable;
    }

    public CartDeliveryAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(CartDeliveryAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public List<CartEntry> getEntries() {
        return entries;
    }

    /**
     * Replacing the entries leaves cumulativeEntriesCount at its old value; call
     * calculateCumulativeEntriesCount afterwards.
     */
    public void setEntries(List<CartEntry> entries) {
        this.entries = entries;
    }

    public List<ReturnRequest> getReturnRequests() {
        return returnRequests;
    }

    /**
     * Replacing the requests leaves returnExchangeCount and its message stale; call
     * calculateReturnExchangeCount afterwards.
     */
    public void setReturnRequests(List<ReturnRequest> returnRequests) {
        this.returnRequests = returnRequests;
    }

    public List<CartEntry> getReturnCancelled() {
        return returnCancelled;
    }

    public void setReturnCancelled(List<CartEntry> returnCancelled) {
        this.returnCancelled = returnCancelled;
    }

    public String getReturnCancelReason() {
        return returnCancelReason;
    }

    public void setReturnCancelReason(String returnCancelReason) {
        this.returnCancelReason = returnCancelReason;
    }

    public String getReturnCancelSubReason() {
        return returnCancelSubReason;
    }

    public void setReturnCancelSubReason(String returnCancelSubReason) {
        this.returnCancelSubReason = returnCancelSubReason;
    }

    public java.util.HashMap<String, ArrayList<ExchangeRequestFailed>> getExchangeRequestFailed() {
        return exchangeRequestFailed;
    }

    public void setExchangeRequestFailed(java.util.HashMap<String, ArrayList<ExchangeRequestFailed>> exchangeRequestFailed) {
        this.exchangeRequestFailed = exchangeRequestFailed;
    }

    /**
     * Returns -1 unless calculateCumulativeEntriesCount or the setter has run.
     */
    public int getCumulativeEntriesCount() {
        return cumulativeEntriesCount;
    }

    public void setCumulativeEntriesCount(int cumulativeEntriesCount) {
        this.cumulativeEntriesCount = cumulativeEntriesCount;
    }

    public int getReturnExchangeCount() {
        return returnExchangeCount;
    }

    public void setReturnExchangeCount(int returnExchangeCount) {
        this.returnExchangeCount = returnExchangeCount;
    }

    public String getReturnExchangeCountMsg() {
        return returnExchangeCountMsg;
    }

    public void setReturnExchangeCountMsg(String returnExchangeCountMsg) {
        this.returnExchangeCountMsg = returnExchangeCountMsg;
    }


    /** Counts the units of this shipment's entries (an entry's quantity, 1 when it has none). */
    public void calculateCumulativeEntriesCount() {
        // Example: entries with quantities 2, none and 3 give 2 + 1 + 3 = 6; a null entry in the
        // list adds nothing.
        int count = 0;
        if (entries != null) {
            for (CartEntry entry : entries) {
                if (entry != null) {
                    Integer quantity = entry.getQuantity();
                    count += quantity != null ? quantity : 1;
                }
            }
        }
        // Assigned even when entries is null, so the result becomes 0 and the -1 sentinel is lost.
        cumulativeEntriesCount = count;
    }

    /**
     * Counts the entries of this shipment's return and exchange requests, and the text shown after
     * the item count (empty when there are none).
     */
    public void calculateReturnExchangeCount() {
        // Counts return entries, not units: requests holding 1 and 2 return entries give 3,
        // whatever their quantities.
        int count = 0;
        if (returnRequests != null) {
            for (ReturnRequest request : returnRequests) {
                // Skips null requests and requests with no entry list instead of failing on them.
                if (request != null && request.getReturnEntries() != null) {
                    count += request.getReturnEntries().size();
                }
            }
        }
        returnExchangeCount = count;
        // A zero count resets the message, which clears text left by an earlier non-zero run.
        if (count == 0) {
            returnExchangeCountMsg = "";
        } else {
            // The leading space lets callers append this right after the item count: a count of 1
            // gives " (1 item in return/exchange)" and a count of 3 gives " (3 items in
            // return/exchange)".
            returnExchangeCountMsg = " (" + count + (count == 1 ? " item" : " items") + " in return/exchange)";
        }
    }
}
