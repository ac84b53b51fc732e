package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * The product image.
 */
public class ProductImage implements Serializable {

    /**
     * Image format.
     */
    private String format;

    /**
     * The index of the gallery.
     */
    private int galleryIndex;

    /**
     * The image type.
     */
    private String imageType;

    /**
     * The URL of the picture.
     */
    private String url;

    private String altText;

    /**
     * Return the image format.
     *
     * @return image format
     */
    public String getFormat() {
        return format;
    }

    /**
     * Return the index of the gallery.
     *
     * @return index of the gallery
     */
    public int getGalleryIndex() {
        // Defaults to 0 when unset, so an unset index reads the same as an explicit 0.
        return galleryIndex;
    }

    /**
     * Return the image type.
     *
     * @return image type
     */
    public String getImageType() {
        return imageType;
    }

    /**
     * Return the URL of the image.
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Set the image format.
     *
     * @param format image format
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Set the gallery index.
     *
     * @param galleryIndex gallery index
     */
    public void setGalleryIndex(int galleryIndex) {
        this.galleryIndex = galleryIndex;
    }


    /**
     * Set the image type.
     *
     * @param imageType image type
     */
    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * Set the URL of the image.
     *
     * @param url url
     */
    public void setUrl(String url) {
        // Stored as given; no format or URL check happens here, and null is accepted.
        this.url = url;
    }
}
