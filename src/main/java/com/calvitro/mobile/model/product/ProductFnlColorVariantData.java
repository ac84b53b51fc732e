/*
 * Holds a product color variant's details as plain fields read through getters, with no logic of
 * its own. Only the promotion flag and the two video URLs can be changed through setters. Objects
 * can be passed whole through Java serialization.
 */
package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * The data of a product color variant.
 */
public class ProductFnlColorVariantData implements Serializable {

    /**
     * This field, and the others without a setter here, stays null, 0 or false unless something
     * outside this class fills it.
     */
    private String brandName;

    private String color;

    private String colorGroup;

    private String colordescription;

    /**
     * Kept as raw text, and nothing here parses it as a date.
     */
    private String exclusiveTill;

    /**
     * As a primitive it reads 0, not null, when never assigned.
     */
    private int maxQuantity;

    private String mobileAppVideoUrl;

    private String outfitPictureURL;

    private String sizeGuideServiceUrl;

    private String sizeGuideUrl;

    private String videoUrl;

    private boolean allPromotions;

    private boolean sizeFlag;

    public String getBrandName() {
        return brandName;
    }

    public String getColor() {
        return color;
    }

    public String getColorGroup() {
        return colorGroup;
    }

    public String getColordescription() {
        return colordescription;
    }

    public String getExclusiveTill() {
        return exclusiveTill;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getMobileAppVideoUrl() {
        return mobileAppVideoUrl;
    }

    public String getOutfitPictureURL() {
        return outfitPictureURL;
    }

    public String getSizeGuideServiceUrl() {
        return sizeGuideServiceUrl;
    }

    public String getSizeGuideUrl() {
        return sizeGuideUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAllPromotions() {
        return allPromotions;
    }

    public boolean isSizeFlag() {
        return sizeFlag;
    }

    /**
     * This setter and the two video URL setters are the only ways this class offers to change a
     * field.
     */
    public void setAllPromotions(boolean allPromotions) {
        this.allPromotions = allPromotions;
    }

    public void setMobileAppVideoUrl(String mobileAppVideoUrl) {
        this.mobileAppVideoUrl = mobileAppVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
