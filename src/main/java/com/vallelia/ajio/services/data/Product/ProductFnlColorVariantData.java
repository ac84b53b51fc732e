package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * The colour variant's own data of a product: brand, colour and colour group, the outfit picture,
 * size-guide and video links, how many may be bought, the exclusivity date and the description.
 */
public class ProductFnlColorVariantData implements Serializable {

    private String brandName;
    private String color;
    private String colorGroup;
    private String colordescription;
    private String descriptionV2;
    private String exclusiveTill;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
}
