/*
 * Carries one row of the order list as plain fields, each with a trivial getter and setter. Every
 * rule about which field to show therefore lives in the code that reads the object. Status text
 * comes in pairs, an old field and a new... twin, and the class stores both without choosing
 * between them. The class implements Serializable with no declared serialVersionUID, so changing
 * its fields changes the computed identifier and breaks reading older serialized lines.
 */
package com.vallelia.ajio.services.data.Order.orderhistory;

import com.vallelia.ajio.services.entity.Component;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item line of the order list (order history): the product shown, its order's id, date, payment
 * and totals (copied from its order), its status under the old and new status names (the
 * newStatus... fields win when a flag says so), its delivery dates and history, its refund and
 * rating. A line of view type 5 carries a CMS banner instead of an item.
 */
public class OrderItemLine implements Serializable {

    private String orderId;
    private String title;
    private String imageUrl;
    private String status;
    /**
     * Each status field from here to newStatusDisplay has a twin prefixed "new". Both members of a
     * pair are null when absent, and no getter falls back from one to the other. A caller that
     * wants the new text, with the old as fallback, must check for null itself.
     */
    private String newStatus;
    private String statusDescription;
    private String newStatusDescription;
    private String statusLongDescription;
    private String newStatusLongDescription;
    private String displayStatus;
    private String newDisplayStatus;
    private String entryStatus;
    private String newEntryStatus;
    private String entryStatusDisplay;
    private String newEntryStatusDisplay;
    private String entryStatusMessage;
    private String newEntryStatusMessage;
    private String orderStatus;
    private String newOrderStatus;
    private String statusDisplay;
    private String newStatusDisplay;
    private String orderType;
    private String orderLevelType;
    private String paymentMode;
    private String orderDate;
    private String promisedDeliveryDate;
    private String eddUpperRange;
    private String impsFailureRefundText;
    private String baseProductId;
    /**
     * discount and shippingCharge are strings, so combining them with the float totals requires
     * parsing first. A null or non-numeric string has to be handled by the caller.
     */
    private String discount;
    private String shippingCharge;
    /**
     * productRating is a Float wrapper, so null means no rating and is distinct from 0. Unboxing
     * it into a float while it is null throws NullPointerException.
     */
    private Float productRating;
    /**
     * refundTotal, estimatedRefundAmount and totalAmount are primitive floats that read 0 when
     * unset, so an unset refund cannot be told apart from a zero one. A float also keeps only
     * about 7 significant digits.
     */
    private float refundTotal;
    private float estimatedRefundAmount;
    private float totalAmount;
    /**
     * epochEddUpper and epochPSD are longs that read 0 when unset. The string dates above are
     * stored separately, and nothing here keeps the two forms in step.
     */
    private long epochEddUpper;
    private long epochPSD;
    /**
     * imageUrlList and statusHistory are null when absent, and their getters return the stored
     * lists rather than copies.
     */
    private ArrayList<String> imageUrlList;
    private ArrayList<StatusHistory> statusHistory;
    /**
     * giftProducts is an Integer, so null (absent) is distinct from 0.
     */
    private Integer giftProducts;
    /**
     * viewType is 0 unless set, so a line that never has it set is never treated as a banner line.
     */
    private int viewType;
    /** Set once the line's impression event has been sent. */
    private boolean eventPushed;
    /** The banner of a banner line (view type 5); not part of the server's answer. */
    private transient Component bannerComponent;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getNewStatusDescription() {
        return newStatusDescription;
    }

    public void setNewStatusDescription(String newStatusDescription) {
        this.newStatusDescription = newStatusDescription;
    }

    public String getStatusLongDescription() {
        return statusLongDescription;
    }

    public void setStatusLongDescription(String statusLongDescription) {
        this.statusLongDescription = statusLongDescription;
    }

    public String getNewStatusLongDescription() {
        return newStatusLongDescription;
    }

    public void setNewStatusLongDescription(String newStatusLongDescription) {
        this.newStatusLongDescription = newStatusLongDescription;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getNewDisplayStatus() {
        return newDisplayStatus;
    }

    public void setNewDisplayStatus(String newDisplayStatus) {
        this.newDisplayStatus = newDisplayStatus;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public String getNewEntryStatus() {
        return newEntryStatus;
    }

    public void setNewEntryStatus(String newEntryStatus) {
        this.newEntryStatus = newEntryStatus;
    }

    public String getEntryStatusDisplay() {
        return entryStatusDisplay;
    }

    public void setEntryStatusDisplay(String entryStatusDisplay) {
        this.entryStatusDisplay = entryStatusDisplay;
    }

    public String getNewEntryStatusDisplay() {
        return newEntryStatusDisplay;
    }

    public void setNewEntryStatusDisplay(String newEntryStatusDisplay) {
        this.newEntryStatusDisplay = newEntryStatusDisplay;
    }

    public String getEntryStatusMessage() {
        return entryStatusMessage;
    }

    public void setEntryStatusMessage(String entryStatusMessage) {
        this.entryStatusMessage = entryStatusMessage;
    }

    public String getNewEntryStatusMessage() {
        return newEntryStatusMessage;
    }

    public void setNewEntryStatusMessage(String newEntryStatusMessage) {
        this.newEntryStatusMessage = newEntryStatusMessage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getNewOrderStatus() {
        return newOrderStatus;
    }

    public void setNewOrderStatus(String newOrderStatus) {
        this.newOrderStatus = newOrderStatus;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getNewStatusDisplay() {
        return newStatusDisplay;
    }

    public void setNewStatusDisplay(String newStatusDisplay) {
        this.newStatusDisplay = newStatusDisplay;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderLevelType() {
        return orderLevelType;
    }

    public void setOrderLevelType(String orderLevelType) {
        this.orderLevelType = orderLevelType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPromisedDeliveryDate() {
        return promisedDeliveryDate;
    }

    public void setPromisedDeliveryDate(String promisedDeliveryDate) {
        this.promisedDeliveryDate = promisedDeliveryDate;
    }

    public String getEddUpperRange() {
        return eddUpperRange;
    }

    public void setEddUpperRange(String eddUpperRange) {
        this.eddUpperRange = eddUpperRange;
    }

    public String getImpsFailureRefundText() {
        return impsFailureRefundText;
    }

    public void setImpsFailureRefundText(String impsFailureRefundText) {
        this.impsFailureRefundText = impsFailureRefundText;
    }

    public String getBaseProductId() {
        return baseProductId;
    }

    public void setBaseProductId(String baseProductId) {
        this.baseProductId = baseProductId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public Float getProductRating() {
        return productRating;
    }

    public void setProductRating(Float productRating) {
        this.productRating = productRating;
    }

    public float getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(float refundTotal) {
        this.refundTotal = refundTotal;
    }

    public float getEstimatedRefundAmount() {
        return estimatedRefundAmount;
    }

    public void setEstimatedRefundAmount(float estimatedRefundAmount) {
        this.estimatedRefundAmount = estimatedRefundAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getEpochEddUpper() {
        return epochEddUpper;
    }

    public void setEpochEddUpper(long epochEddUpper) {
        this.epochEddUpper = epochEddUpper;
    }

    public long getEpochPSD() {
        return epochPSD;
    }

    public void setEpochPSD(long epochPSD) {
        this.epochPSD = epochPSD;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public ArrayList<StatusHistory> getStatusHistory() {
        return statusHistory;
    }

    public void setStatusHistory(ArrayList<StatusHistory> statusHistory) {
        this.statusHistory = statusHistory;
    }

    public Integer getGiftProducts() {
        return giftProducts;
    }

    public void setGiftProducts(Integer giftProducts) {
        this.giftProducts = giftProducts;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * bannerComponent is transient, so Java serialization skips it, and Gson skips transient
     * fields by default too. A line written out and read back has a null banner and must be given
     * one again.
     */
    public Component getBannerComponent() {
        return bannerComponent;
    }

    public void setBannerComponent(Component bannerComponent) {
        this.bannerComponent = bannerComponent;
    }

    /**
     * eventPushed starts false and changes only through setEventPushed. It is not transient, so a
     * line written out and restored keeps the value it had.
     */
    public boolean isEventPushed() {
        return eventPushed;
    }

    public void setEventPushed(boolean eventPushed) {
        this.eventPushed = eventPushed;
    }
}
