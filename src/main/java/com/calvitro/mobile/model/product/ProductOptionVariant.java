/*
 * Holds one variant of a product option as a mutable bean: an image, a name, a qualifier, a swatch
 * image and a value. Each is read and replaced through plain getters and setters, with no
 * validation and no defaults.
 */
package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * This class represents product option variant
 */
public class ProductOptionVariant implements Serializable {
    /**
     * Serializing a variant also serializes this image and the swatch image, so both referenced
     * types must be serializable as well or writing the object fails.
     */
    private ProductImage image;
    private String name;
    private String qualifier;
    private ProductSwatchImage swatchImage;
    private String value;

    // --- Get methods
    public ProductImage getImage() {
        return image;
    }
    public String getName() {
        return name;
    }

    public String getQualifier() {
        return qualifier;
    }

    public ProductSwatchImage getSwatchImage() {
        return swatchImage;
    }

    public String getValue() {
        return value;
    }
    // --- Get methods end


    // --- Set methods
    public void setImage(ProductImage image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public void setSwatchImage(ProductSwatchImage swatchImage) {
        this.swatchImage = swatchImage;
    }

    public void setValue(String value) {
        this.value = value;
    }
    // --- Set methods end
}
