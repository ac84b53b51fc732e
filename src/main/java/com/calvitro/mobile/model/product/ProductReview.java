/*
 * Stores one product review, including its rating, its author and a date kept as text. The text is
 * turned into a Date only on request through DateUtil, so the string set here is the single source
 * for both date getters.
 */
package com.calvitro.mobile.model.product;

import com.calvitro.mobile.utility.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * A review of a product
 */
public class ProductReview implements Serializable {
    private String comment;
    private String date;
    private String headline;
    private ProductReviewPrincipal principal;
    private long productId;
    private float rating;

    // --- Get methods
    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    /**
     * Parses the stored string on every call instead of caching a result, so a later setDate shows
     * up at once. Its behaviour on a null or malformed string is whatever DateUtil.fromIso8601
     * does.
     */
    public Date getDateTime() {
        return DateUtil.fromIso8601(date).getTime();
    }

    public String getHeadline() {
        return headline;
    }

    public ProductReviewPrincipal getPrincipal() {
        return principal;
    }

    public long getProductId() {
        return productId;
    }

    public float getRating() {
        return rating;
    }
    // --- Get methods end

    // --- Set methods
    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setPrincipal(ProductReviewPrincipal principal) {
        this.principal = principal;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
    // --- Set methods end
}
