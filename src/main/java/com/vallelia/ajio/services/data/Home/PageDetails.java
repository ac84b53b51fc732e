package com.vallelia.ajio.services.data.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.vallelia.ajio.services.data.BannerImageDetails;

import java.util.List;

/**
 * One entry of a content (CMS) page: its slot and position on the page, its type code, and what it
 * shows (HTML content with its CSS, an image, a title, banners) and opens (page type, link and
 * query). Gson leaves a field null when its key is missing; the view title is set by the screen.
 */
public class PageDetails {

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("slotName")
    @Expose
    private String slotName;

    @SerializedName("typeCode")
    @Expose
    private String typeCode;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("css")
    @Expose
    private String css;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("mobileCatAppUrl")
    @Expose
    private String mobileCatAppUrl;

    @SerializedName("page")
    @Expose
    private String page;

    @SerializedName("urlLink")
    @Expose
    private String urlLink;

    @SerializedName("uId")
    @Expose
    private String uId;

    @SerializedName("query")
    @Expose
    private String query;

    @SerializedName("linkName")
    @Expose
    private String linkName;

    @SerializedName("bannerImageDetails")
    @Expose
    private List<BannerImageDetails> bannerImageDetails;

    private String viewTitle;

    public String getPosition() {
        return position;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCss() {
        return css;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobileCatAppUrl() {
        return mobileCatAppUrl;
    }

    public String getPage() {
        return page;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getuId() {
        return uId;
    }

    public String getQuery() {
        return query;
    }

    public String getLinkName() {
        return linkName;
    }

    public List<BannerImageDetails> getBannerImageDetails() {
        return bannerImageDetails;
    }

    public void setBannerImageDetails(List<BannerImageDetails> bannerImageDetails) {
        this.bannerImageDetails = bannerImageDetails;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }
}
