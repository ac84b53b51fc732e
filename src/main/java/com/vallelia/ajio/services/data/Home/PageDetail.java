/*
 * Maps one page-detail JSON object to fields, one per key named in each @SerializedName, with a
 * plain getter and setter for each and no logic between them. Eleven keys are text and two hold
 * nested objects: a Banner and a list of NativeCategoryNavigationListDetail. When Gson reads the
 * JSON, any key missing from it leaves the matching field null. Every field carries @Expose, so
 * all of them are still read and written by a Gson instance built to skip fields without that
 * annotation.
 */
package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageDetail {

    @Expose
    @SerializedName("banner")
    private Banner banner;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Height and width arrive as text, not numbers, so a caller that needs pixels must parse them
     * and handle null or non-numeric values. For example, Integer.parseInt(null) throws
     * NumberFormatException.
     */
    @Expose
    @SerializedName("imageHeight")
    private String imageHeight;

    @Expose
    @SerializedName("imageWidth")
    private String imageWidth;

    /**
     * The explicit null only restates the default. When the JSON lacks this key, the getter
     * returns null rather than an empty list, so callers must check before iterating.
     */
    @Expose
    @SerializedName("nativeCategoryNavigationListDetails")
    private ArrayList<NativeCategoryNavigationListDetail> nativeCategoryNavigationListDetails = null;

    @Expose
    @SerializedName("pageLayoutOption")
    private String pageLayoutOption;

    @Expose
    @SerializedName("pageTitle")
    private String pageTitle;

    /**
     * Position is also kept as text. Compared as strings, "10" sorts before "9", so parse the
     * values first if they decide an order.
     */
    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("seoDescription")
    private String seoDescription;

    @Expose
    @SerializedName("seoKeyword")
    private String seoKeyword;

    @Expose
    @SerializedName("seoTitle")
    private String seoTitle;

    @Expose
    @SerializedName("slotName")
    private String slotName;

    @Expose
    @SerializedName("typeCode")
    private String typeCode;

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public ArrayList<NativeCategoryNavigationListDetail> getNativeCategoryNavigationListDetails() {
        return nativeCategoryNavigationListDetails;
    }

    /**
     * Stores the caller's list reference as is, and the getter returns that same object, so
     * changes made to it from either side show up here.
     */
    public void setNativeCategoryNavigationListDetails(ArrayList<NativeCategoryNavigationListDetail> nativeCategoryNavigationListDetails) {
        this.nativeCategoryNavigationListDetails = nativeCategoryNavigationListDetails;
    }

    public String getPageLayoutOption() {
        return pageLayoutOption;
    }

    public void setPageLayoutOption(String pageLayoutOption) {
        this.pageLayoutOption = pageLayoutOption;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSeoDescription() {
        return seoDescription;
    }

    public void setSeoDescription(String seoDescription) {
        this.seoDescription = seoDescription;
    }

    public String getSeoKeyword() {
        return seoKeyword;
    }

    public void setSeoKeyword(String seoKeyword) {
        this.seoKeyword = seoKeyword;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

}
