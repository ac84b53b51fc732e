/*
 * Carries the details of one tapped landing-page component, such as page, link, title, type code,
 * query and positions. It is handed through OnComponentClickListener.onComponentClick and
 * LandingPageView.startActivity. The constructor fills the common fields. Order id, order status,
 * store id, banner list and view are attached afterwards through setters and stay null until then.
 */
package com.vallelia.ajio.view.home.landingpage;

import android.view.View;

import com.vallelia.ajio.services.data.Home.BannerDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class LandingItemInfo implements Serializable {

    private String page, urlLink;
    private String title;
    private String typeCode;
    private String query;
    private int componentPosition;
    private boolean isViewAll;
    private String orderId;
    private String orderStatus;
    private View view;
    private String bannerUrlLink;
    private String storeId;
    private int bannerPosition;
    private ArrayList<BannerDetails> mBannerDetailsList;
    private String imageUrl;

    /**
     * Parameter order differs from field order: bannerPosition comes third and componentPosition
     * seventh. Both are ints, so swapping them at a call site compiles silently, and the same
     * holds for the many String arguments.
     */
    public LandingItemInfo(String page, String urlLink, int bannerPosition, String query, String title, boolean isViewAll, int componentPosition, String imageUrl, String typeCode) {
        this.page = page;
        this.urlLink = urlLink;
        this.componentPosition = componentPosition;
        this.query = query;
        this.title = title;
        this.typeCode = typeCode;
        this.isViewAll = isViewAll;
        this.bannerPosition = bannerPosition;
        this.imageUrl = imageUrl;
    }

    public ArrayList<BannerDetails> getBannerDetailsList() {
        return mBannerDetailsList;
    }

    public int getBannerPosition() {return bannerPosition;}

    public String getBannerUrlLink() {
        return bannerUrlLink;
    }

    public int getComponentPosition() {
        return componentPosition;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public View getView() {
        return view;
    }

    public boolean isViewAll() {
        return isViewAll;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getBannerDetailsList.
     */
    public void setBannerDetailsList(ArrayList<BannerDetails> bannerDetailsList) {
        this.mBannerDetailsList = bannerDetailsList;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    /**
     * Stores the argument, named productPosition, as componentPosition; no other field changes.
     */
    public void setComponentPosition(int productPosition) {
        this.componentPosition = productPosition;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setViewAll(boolean viewAll) {
        isViewAll = viewAll;
    }
}
