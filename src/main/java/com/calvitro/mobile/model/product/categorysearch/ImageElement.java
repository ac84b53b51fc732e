package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for an image
 */
public class ImageElement {
    /**
     * All three fields are null until set. url is returned exactly as stored and is never resolved
     * against any base.
     */
    private String format;
    private String imagetype;
    private String url;

    // --- Get methods
    public String getFormat() {
        return format;
    }

    public String getImagetype() {
        return imagetype;
    }

    public String getUrl() {
        return url;
    }
    // --- Get methods end


    // --- Set methods
    public void setFormat(String format) {
        this.format = format;
    }

    public void setImagetype(String imagetype) {
        this.imagetype = imagetype;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    // --- Set methods end
}
