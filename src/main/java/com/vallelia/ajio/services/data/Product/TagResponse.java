package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/** The tag service's answer for a product: its tags by category (urgency, size chart, social proof). */
public class TagResponse implements Serializable {
    private Product.Tags tag;

    public Product.Tags getTag() {
        return tag;
    }

    public void setTag(Product.Tags tag) {
        this.tag = tag;
    }
}
