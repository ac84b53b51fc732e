/*
 * Holds the three text values of a gift-wrap request. Setters store them as given and getters
 * return them, with no length or emptiness checks.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Gift wrap of an order: the sender's and the recipient's name and the message.
 */
public class QueryGiftWrap implements Serializable {
    /**
     * All three fields start null, so a message that was never set reads back as null, not as
     * empty text.
     */
    private String ownName;
    private String recipientName;
    private String message;

    public String getOwnName() {
        return ownName;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
