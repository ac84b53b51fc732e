package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/**
 * An image of a category page: a section's header banner, or one of a category's image details.
 */
public class Banner implements Serializable {

    private String imageUrl;
    private String altText;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }
}
