/*
 * Holds an image URL, a product tag and an overlay flag for one shipping image; the only
 * constructor requires all three, and the setters can change each afterwards.
 */
package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

public class ShippingImvData implements Serializable {
    private String imageUrl;
    private String productTag;
    private boolean displayOverlay;

    /**
     * Values are stored as given, with no null or format check.
     */
    public ShippingImvData(String imageUrl, String productTag, boolean displayOverlay) {
        this.imageUrl = imageUrl;
        this.productTag = productTag;
        this.displayOverlay = displayOverlay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductTag() {
        return productTag;
    }

    public boolean isDisplayOverlay() {
        return displayOverlay;
    }

    public void setDisplayOverlay(boolean displayOverlay) {
        this.displayOverlay = displayOverlay;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductTag(String productTag) {
        this.productTag = productTag;
    }
}
