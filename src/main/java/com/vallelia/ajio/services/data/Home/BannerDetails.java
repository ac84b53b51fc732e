/*
 * Holds one CMS banner with its image and headline, the target a tap opens (page, query or link),
 * and its positions among banners and components. It also holds who may see it, per-location media
 * and analytics values. Each field has a plain getter and setter with no checks. A banner can hold
 * further banners of the same type in bannerImageDetails, which AjioStoryData uses for each
 * story's frames.
 */
package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One banner of a CMS component: its image, where a tap leads (page, query, link), its position and who may see it (application, customer type and state, and per-city media).
 */
public class BannerDetails {

    private String imageUrl;
    private String title;
    private String page;
    private String query;
    private String urlLink;
    /**
     * Both positions stay 0 until a setter runs, and nothing here checks their range.
     */
    private int bannerPosition;
    private int componentPosition;
    /**
     * Starts false and changes only through setEcommerceEventPushed.
     */
    private boolean ecommerceEventPushed;
    private String application;
    private String allowedCustomerType;
    private String allowedCustomerState;
    /**
     * The map passed in is the one stored and returned, so changes a caller makes to it show here
     * too.
     */
    private HashMap<String, String> analyticsMap;
    private ArrayList<LocationMedia> locationMedias;
    private String uId;
    /**
     * Nested banners of this same type, with no depth limit; null until set.
     */
    private ArrayList<BannerDetails> bannerImageDetails;
    private String headLine;

    /**
     * Leaves every field null, 0 or false until the setters fill them.
     */
    public BannerDetails() {
    }

    /**
     * A banner built from another component's banner (e.g. a hero banner shown first in a list).
     */
    public BannerDetails(String imageUrl, String page, String uId, String urlLink, String headLine, String query) {
        // Sets only these six fields, while the title, positions, audience rules, location media,
        // analytics and nested banners keep their defaults. The order is uId third and urlLink
        // fourth, unlike the field order. All six parameters are Strings, so swapped arguments
        // still compile.
        this.imageUrl = imageUrl;
        this.page = page;
        this.uId = uId;
        this.urlLink = urlLink;
        this.headLine = headLine;
        this.query = query;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public int getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(int componentPosition) {
        this.componentPosition = componentPosition;
    }

    public boolean isEcommerceEventPushed() {
        return ecommerceEventPushed;
    }

    public void setEcommerceEventPushed(boolean ecommerceEventPushed) {
        this.ecommerceEventPushed = ecommerceEventPushed;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getAllowedCustomerType() {
        return allowedCustomerType;
    }

    public void setAllowedCustomerType(String allowedCustomerType) {
        this.allowedCustomerType = allowedCustomerType;
    }

    public String getAllowedCustomerState() {
        return allowedCustomerState;
    }

    public void setAllowedCustomerState(String allowedCustomerState) {
        this.allowedCustomerState = allowedCustomerState;
    }

    public HashMap<String, String> getAnalyticsMap() {
        return analyticsMap;
    }

    public void setAnalyticsMap(HashMap<String, String> analyticsMap) {
        this.analyticsMap = analyticsMap;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public ArrayList<LocationMedia> getLocationMedias() {
        return locationMedias;
    }

    public void setLocationMedias(ArrayList<LocationMedia> locationMedias) {
        this.locationMedias = locationMedias;
    }

    /**
     * With the getUId and setUId names, bean-style introspection reports the property as UId, not
     * uId.
     */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public ArrayList<BannerDetails> getBannerImageDetails() {
        return bannerImageDetails;
    }

    /**
     * Stores the given list itself, so passing null clears the nested banners.
     */
    public void setBannerImageDetails(ArrayList<BannerDetails> bannerImageDetails) {
        this.bannerImageDetails = bannerImageDetails;
    }
}
