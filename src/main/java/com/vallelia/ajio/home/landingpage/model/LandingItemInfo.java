/*
 * Mutable, serializable holder describing one tapped landing-page item, handed from a component
 * view to its click listener. The constructor fills the page, link, both positions, query, title,
 * view-all flag, image URL and type code. storeId, view, searchBundle, the order fields, gameName
 * and the banner list start unset and are filled through setters. For example,
 * NewAjioStoryComponentView builds one with page "OPEN_NEW_AJIO_STORY" and componentPosition -1,
 * then sets the banner list, the tapped view and a bannerPosition from 0 to 3.
 */
package com.vallelia.ajio.home.landingpage.model;

import android.os.Bundle;
import android.view.View;

import com.vallelia.ajio.services.data.Home.BannerDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class LandingItemInfo implements Serializable {
    public String page;
    public String urlLink;
    /**
     * Index of the component on the page; the story component passes -1 here.
     */
    public int componentPosition;
    /**
     * Zero-based slot of the tapped item within its component; the story view sets 0 to 3 for its
     * four slots.
     */
    public int bannerPosition;
    public String query;
    public String title;
    public String typeCode;
    public String imageUrl;
    public String storeId;
    public boolean viewAll;
    public View view;
    public Bundle searchBundle;
    public String orderStatus;
    public String orderId;
    public String gameName;
    /**
     * Whole banner list the tapped item came from; in the story view, bannerPosition indexes into
     * this list.
     */
    public ArrayList<BannerDetails> bannerDetailsList;

    /**
     * Argument order differs from field order: bannerPosition comes third and componentPosition
     * seventh, so callers must match positions carefully, and storeId and the other setter-only
     * fields stay null.
     */
    public LandingItemInfo(String page, String urlLink, int bannerPosition, String query, String title, boolean viewAll, int componentPosition, String imageUrl, String typeCode) {
        this.page = page;
        this.urlLink = urlLink;
        this.componentPosition = componentPosition;
        this.query = query;
        this.title = title;
        this.typeCode = typeCode;
        this.viewAll = viewAll;
        this.bannerPosition = bannerPosition;
        this.imageUrl = imageUrl;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public String getPage() {
        return page;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public int getComponentPosition() {
        return componentPosition;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bundle getSearchBundle() {
        return searchBundle;
    }

    public void setSearchBundle(Bundle searchBundle) {
        this.searchBundle = searchBundle;
    }

    public void setComponentPosition(int componentPosition) {
        this.componentPosition = componentPosition;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setViewAll(boolean viewAll) {
        this.viewAll = viewAll;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public ArrayList<BannerDetails> getBannerDetailsList() {
        return bannerDetailsList;
    }

    public void setBannerDetailsList(ArrayList<BannerDetails> bannerDetailsList) {
        this.bannerDetailsList = bannerDetailsList;
    }
}
