/*
 * Holds an image's alt text, format, type and URL as plain strings, and can be written with Java
 * serialization along with the objects that contain it.
 */
package com.vallelia.ajio.services.data.returnexchange;

import java.io.Serializable;

public class Images implements Serializable {

    private String altText;
    private String format;
    private String imageType;
    /**
     * Stored as given, with no check that it is a well-formed URL.
     */
    private String url;

    public String getAltText() {
        return altText;
    }

    public String getFormat() {
        return format;
    }

    public String getImageType() {
        return imageType;
    }

    public String getUrl() {
        return url;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
