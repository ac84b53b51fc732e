package com.calvitro.mobile.model.product;

/**
 * The swatch image of a product variant: its URL and format.
 */
public class ProductSwatchImage {

    private String url;
    private String format;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
