package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/**
 * A product the shopper bought and has not rated yet, as the unrated-items call lists it: its
 * brand, title and picture, the rating given so far (if any), its sku and the order it came in.
 */
public class UserUnratedItem implements Serializable {

    private String brandName;
    private String brandTitle;
    private String imageUrl;
    private Integer productRating;
    private String skuId;
    private String orderId;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getProductRating() {
        return productRating;
    }

    public void setProductRating(Integer productRating) {
        this.productRating = productRating;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
