package com.vallelia.ajio.services.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of a landing-page entry: its image, the page it opens (page type and link, with an
 * optional query) and the text shown with it. Gson leaves a field null when its key is missing.
 */
public class BannerImageDetails {

    @SerializedName("page")
    @Expose
    private String page;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("urlLink")
    @Expose
    private String urlLink;

    @SerializedName("uId")
    @Expose
    private String uId;

    @SerializedName("query")
    @Expose
    private String query;

    @SerializedName("headLine")
    @Expose
    private String headLine;

    @SerializedName("content")
    @Expose
    private String content;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getContent() {
        return content;
    }
}
