/*
 * A mutable bean that keeps every value as a String, with one getter and setter per field and no
 * other logic. Each field starts null and stays null until its setter runs. Nothing here parses,
 * checks or converts a value, so callers must format amounts and counts before setting them, and
 * readers get back exactly what was stored.
 */
package com.vallelia.ajio.analytics.events.enum_;

/**
 * The values of one AppsFlyer e-commerce event (content view, add to cart, purchase, refund): the
 * item or order it is about, its amounts as text and, for orders holding luxe items, the luxe share.
 */
public class AppsFlyerEventsItem {

    /**
     * The price is stored as text exactly as given, with no parsing or rounding, so "1299.00" and
     * "1299" stay different values.
     */
    private String price;
    private String content;
    private String contentId;
    private String contentType;
    private String currency;
    /**
     * The quantity is held as a string; zero or a negative count is kept as given, since the
     * setter checks nothing.
     */
    private String quantity;
    private String revenue;
    /**
     * Null until setOrderId runs; the getter returns null rather than an empty string.
     */
    private String orderId;
    private String segment;
    private String brick;
    /**
     * The luxe product ids are held in one String, not a list, and this class neither splits nor
     * joins it.
     */
    private String luxeProductIds;
    private String luxeCartQuantity;
    /**
     * The luxe brick, segment and content types sit apart from brick, segment and contentType, so
     * one object can carry both the general and the luxe value of each.
     */
    private String luxeBrickType;
    private String luxeSegmentType;
    private String luxeContentType;
    /**
     * A separate figure from revenue; nothing here keeps the two consistent.
     */
    private String luxeTotalRevenue;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getBrick() {
        return brick;
    }

    public void setBrick(String brick) {
        this.brick = brick;
    }

    public String getLuxeProductIds() {
        return luxeProductIds;
    }

    public void setLuxeProductIds(String luxeProductIds) {
        this.luxeProductIds = luxeProductIds;
    }

    public String getLuxeCartQuantity() {
        return luxeCartQuantity;
    }

    public void setLuxeCartQuantity(String luxeCartQuantity) {
        this.luxeCartQuantity = luxeCartQuantity;
    }

    public String getLuxeBrickType() {
        return luxeBrickType;
    }

    public void setLuxeBrickType(String luxeBrickType) {
        this.luxeBrickType = luxeBrickType;
    }

    public String getLuxeSegmentType() {
        return luxeSegmentType;
    }

    public void setLuxeSegmentType(String luxeSegmentType) {
        this.luxeSegmentType = luxeSegmentType;
    }

    public String getLuxeContentType() {
        return luxeContentType;
    }

    public void setLuxeContentType(String luxeContentType) {
        this.luxeContentType = luxeContentType;
    }

    public String getLuxeTotalRevenue() {
        return luxeTotalRevenue;
    }

    public void setLuxeTotalRevenue(String luxeTotalRevenue) {
        this.luxeTotalRevenue = luxeTotalRevenue;
    }
}
