/*
 * Holds one product colour variant's fields behind plain getters and setters, and turns the size
 * tool-tip string into a JSONArray on demand. The parsed array is cached in a transient field, so
 * it is not serialized and is rebuilt from sizeToolTip on the first read after the object is
 * deserialized. Nothing else in the class reads or writes that cache.
 */
package com.vallelia.ajio.services.data.Product;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;

import timber.log.Timber;

/**
 * The colour-variant data the commerce server sends with a product: its brand and colour group (the
 * key the closet matches products by), the size-guide links, the outfit picture and video, and the
 * size tool-tip, a JSON array in a string that {@link #getSizeJSONArray()} parses on first read.
 */
public class ProductFnlColorVariantData implements Serializable {

    /**
     * brickName, sizeGuideDesktop and sizeToolTip have getters but no setters here. Because
     * sizeToolTip has no setter, no method of this class can change it after the cached array is
     * built, so the cache never goes stale through this class.
     */
    private String brandName;
    private String brickName;
    private String color;
    private String colorGroup;
    private String colordescription;
    private String descriptionV2;
    private String exclusiveTill;
    /**
     * When unset, maxQuantity defaults to 0 and allPromotions and sizeFlag default to false, so a
     * missing value reads the same as an explicit zero or false.
     */
    private int maxQuantity;
    private String mobileAppVideoUrl;
    private String outfitPictureURL;
    private String sizeGuideDesktop;
    private String sizeGuideServiceUrl;
    private String sizeGuideUrl;
    private String sizeToolTip;
    private String videoUrl;
    private boolean allPromotions;
    private boolean sizeFlag;

    /** Not serialized: rebuilt from sizeToolTip on first read. */
    private transient JSONArray sizeJSONArray;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrickName() {
        return brickName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorGroup() {
        return colorGroup;
    }

    public void setColorGroup(String colorGroup) {
        this.colorGroup = colorGroup;
    }

    public String getColordescription() {
        return colordescription;
    }

    public void setColordescription(String colordescription) {
        this.colordescription = colordescription;
    }

    public String getDescriptionV2() {
        return descriptionV2;
    }

    public void setDescriptionV2(String descriptionV2) {
        this.descriptionV2 = descriptionV2;
    }

    public String getExclusiveTill() {
        return exclusiveTill;
    }

    public void setExclusiveTill(String exclusiveTill) {
        this.exclusiveTill = exclusiveTill;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getMobileAppVideoUrl() {
        return mobileAppVideoUrl;
    }

    public void setMobileAppVideoUrl(String mobileAppVideoUrl) {
        this.mobileAppVideoUrl = mobileAppVideoUrl;
    }

    public String getOutfitPictureURL() {
        return outfitPictureURL;
    }

    public void setOutfitPictureURL(String outfitPictureURL) {
        this.outfitPictureURL = outfitPictureURL;
    }

    public String getSizeGuideDesktop() {
        return sizeGuideDesktop;
    }

    public String getSizeGuideServiceUrl() {
        return sizeGuideServiceUrl;
    }

    public void setSizeGuideServiceUrl(String sizeGuideServiceUrl) {
        this.sizeGuideServiceUrl = sizeGuideServiceUrl;
    }

    public String getSizeGuideUrl() {
        return sizeGuideUrl;
    }

    public void setSizeGuideUrl(String sizeGuideUrl) {
        this.sizeGuideUrl = sizeGuideUrl;
    }

    public String getSizeToolTip() {
        return sizeToolTip;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isAllPromotions() {
        return allPromotions;
    }

    public void setAllPromotions(boolean allPromotions) {
        this.allPromotions = allPromotions;
    }

    public boolean isSizeFlag() {
        return sizeFlag;
    }

    public void setSizeFlag(boolean sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    /** The size tool-tip as a JSON array; null when there is none or it does not parse. */
    public JSONArray getSizeJSONArray() {
        // The method parses only when nothing is cached and the tool-tip has text. A null or empty
        // tool-tip returns null without logging. A tool-tip like "[{...}]" is parsed on the first
        // call, and later calls return the same array without parsing again.
        if (sizeJSONArray == null && sizeToolTip != null && !sizeToolTip.isEmpty()) {
            try {
                sizeJSONArray = new JSONArray(sizeToolTip);
            } catch (JSONException e) {
                // On a parse failure the cache stays null, so each later call parses the same
                // string again and logs the error again.
                Timber.e(e);
            }
        }
        // This returns the cached instance itself, so any change a caller makes to it is seen by
        // every later caller.
        return sizeJSONArray;
    }
}
