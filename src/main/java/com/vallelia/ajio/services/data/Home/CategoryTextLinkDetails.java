/*
 * A plain mutable bean for one text link. Every getter and setter reads or writes its field
 * unchanged, with no checks, so a string that was never set reads null. Its tap target fields
 * match ImageData's, so the images and text links of a hero banner carry targets of the same
 * shape.
 */
package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/**
 * A text link under a hero banner: its text and the page, link and query a tap opens.
 */
public class CategoryTextLinkDetails implements Serializable {

    private String categoryText;
    private String page;
    private String urlLink;
    private String query;
    /**
     * Both positions are plain ints, so a link whose positions were never set reads 0 for each.
     */
    private int componentPosition;
    private int bannerPosition;

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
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
