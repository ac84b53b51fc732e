/*
 * Holds the store's data as plain fields, each with a getter and a setter and no cross-checks. The
 * first block is the store as searched. The second starts at the defaults (null, 0, false) until
 * the caller sets it after weighing the cart against this store.
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import java.io.Serializable;

/**
 * A store the cart can be picked up from: its id, name, timings and address as the store search
 * returns them, and what the checkout works out for it (delivery estimate, whether the cart's
 * items can be served there, COD, and the counts of not-serviceable and out-of-stock entries).
 */
public class StoreNode implements Serializable {
    private String storeNodeID;
    private String storeName;
    private String storeTime;
    /**
     * Kept whole as a StoreAddress, which may be null, so read its lines only after a null check.
     */
    private StoreAddress storeAddress;
    private boolean refundByCash;

    private String estimateDeliveryDate;
    /**
     * A long, unlike the text estimate above, so it can be compared directly.
     */
    private long eddTimeDiff;
    /**
     * One flag for the whole store, separate from serviceableCount; setting one does not change
     * the other.
     */
    private boolean serviceAble;
    private boolean codAvailable;
    /**
     * Entry counts for this store, plain ints starting at 0. Nothing here keeps nsCount, oosCount
     * and serviceableCount summing to totalCount, or stops negatives.
     */
    private int nsCount;
    private int oosCount;
    private int totalCount;
    private int serviceableCount;

    public String getStoreNodeID() {
        return storeNodeID;
    }

    public void setStoreNodeID(String storeNodeID) {
        this.storeNodeID = storeNodeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public StoreAddress getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddress storeAddress) {
        this.storeAddress = storeAddress;
    }

    public boolean isRefundByCash() {
        return refundByCash;
    }

    public void setRefundByCash(boolean refundByCash) {
        this.refundByCash = refundByCash;
    }

    public String getEstimateDeliveryDate() {
        return estimateDeliveryDate;
    }

    public void setEstimateDeliveryDate(String estimateDeliveryDate) {
        this.estimateDeliveryDate = estimateDeliveryDate;
    }

    public long getEddTimeDiff() {
        return eddTimeDiff;
    }

    public void setEddTimeDiff(long eddTimeDiff) {
        this.eddTimeDiff = eddTimeDiff;
    }

    public boolean isServiceAble() {
        return serviceAble;
    }

    public void setServiceAble(boolean serviceAble) {
        this.serviceAble = serviceAble;
    }

    public boolean isCodAvailable() {
        return codAvailable;
    }

    public void setCodAvailable(boolean codAvailable) {
        this.codAvailable = codAvailable;
    }

    public int getNsCount() {
        return nsCount;
    }

    public void setNsCount(int nsCount) {
        this.nsCount = nsCount;
    }

    public int getOosCount() {
        return oosCount;
    }

    public void setOosCount(int oosCount) {
        this.oosCount = oosCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getServiceableCount() {
        return serviceableCount;
    }

    public void setServiceableCount(int serviceableCount) {
        this.serviceableCount = serviceableCount;
    }
}
