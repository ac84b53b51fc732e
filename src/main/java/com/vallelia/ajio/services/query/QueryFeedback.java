package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * The feedback on an order: its id, the rating (as text, e.g. "4.0") and the comments.
 */
public class QueryFeedback implements Serializable {
    private String orderID;
    private String rating;
    private String comments;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
