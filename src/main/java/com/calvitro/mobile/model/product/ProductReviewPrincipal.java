package com.calvitro.mobile.model.product;

/**
 * Who wrote a product review: display name and user id.
 */
public class ProductReviewPrincipal {

    private String name;
    private String uid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
