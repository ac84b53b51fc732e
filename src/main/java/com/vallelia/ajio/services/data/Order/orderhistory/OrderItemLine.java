package com.vallelia.ajio.services.data.Order.orderhistory;

import com.vallelia.ajio.services.entity.Component;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item line of an order in the order history, as the order list and the home order card show it.
 * The order-level values (payment mode, date, totals) are copied onto each line when the history is
 * flattened. viewType picks the order list's row (0 is the product row); a line with viewType 5 only
 * carries a CMS banner (bannerComponent). eventPushed keeps a row from sending its list event twice.
 */
public class OrderItemLine implements Serializable {

    private String orderId;
    private String title;
    private String baseProductId;
    private String imageUrl;
    private List<String> imageUrlList;
    private String status;
    private String newStatus;
    private String statusDescription;
    private String newStatusDescription;
    private String statusLongDescription;
    private String newStatusLongDescription;
    private String displayStatus;
    private String newDisplayStatus;
    private ArrayList<StatusHistory> statusHistory;
    private String promisedDeliveryDate;
    private String eddUpperRange;
    private long epochPSD;
    private long epochEddUpper;
    private float refundTotal;
    private float estimatedRefundAmount;
    private String impsFailureRefundText;
    private Boolean impsFailed;
    private Integer giftProducts;
    private Float productRating;
    private String orderType;
    private String orderLevelType;
    private String paymentMode;
    private String orderDate;
    private float discount;
    private float totalAmount;
    private float shippingCharge;
    private int viewType;
    private transient Component bannerComponent;
    private boolean eventPushed;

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

    public String getBaseProductId() {
        return baseProductId;
    }

    public void setBaseProductId(String baseProductId) {
        this.baseProductId = baseProductId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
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

    public ArrayList<StatusHistory> getStatusHistory() {
        return statusHistory;
    }

    public void setStatusHistory(ArrayList<StatusHistory> statusHistory) {
        this.statusHistory = statusHistory;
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

    public long getEpochPSD() {
        return epochPSD;
    }

    public void setEpochPSD(long epochPSD) {
        this.epochPSD = epochPSD;
    }

    public long getEpochEddUpper() {
        return epochEddUpper;
    }

    public void setEpochEddUpper(long epochEddUpper) {
        this.epochEddUpper = epochEddUpper;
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

    public String getImpsFailureRefundText() {
        return impsFailureRefundText;
    }

    public void setImpsFailureRefundText(String impsFailureRefundText) {
        this.impsFailureRefundText = impsFailureRefundText;
    }

    public Boolean getImpsFailed() {
        return impsFailed;
    }

    public void setImpsFailed(Boolean impsFailed) {
        this.impsFailed = impsFailed;
    }

    public Integer getGiftProducts() {
        return giftProducts;
    }

    public void setGiftProducts(Integer giftProducts) {
        this.giftProducts = giftProducts;
    }

    public Float getProductRating() {
        return productRating;
    }

    public void setProductRating(Float productRating) {
        this.productRating = productRating;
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

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(float shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Component getBannerComponent() {
        return bannerComponent;
    }

    public void setBannerComponent(Component bannerComponent) {
        this.bannerComponent = bannerComponent;
    }

    public boolean isEventPushed() {
        return eventPushed;
    }

    public void setEventPushed(boolean eventPushed) {
        this.eventPushed = eventPushed;
    }

    /** The rating the user gave the product: kept as its productRating, which the list shows. */
    public Float getRating() {
        return productRating;
    }

    public void setRating(Float rating) {
        this.productRating = rating;
    }
}
