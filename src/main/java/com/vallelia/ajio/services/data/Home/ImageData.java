/*
 * A plain mutable bean for one component image. Each accessor passes its field through unchanged,
 * with no checks, so a field that was never set reads null, or 0 for the two positions.
 */
package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/**
 * An image of a CMS component: its URL and the page, link and query a tap opens, with its component and banner positions.
 */
public class ImageData implements Serializable {

    /**
     * Every field is a String or an int, both serializable, so Java serialization of a
     * NativeFeatureHeroListDetails, which holds lists of these, can write each image.
     */
    private String imageUrl;
    private String page;
    private String urlLink;
    private String query;
    /**
     * Named and typed as on CategoryTextLinkDetails; the setters store any int, negatives
     * included.
     */
    private int componentPosition;
    private int bannerPosition;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(int componentPosition) {
        this.componentPosition = componentPosition;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }
}
