package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;

/**
 * Whether a chat may start: status code 0 lets it start, any other code comes with a description
 * to show instead.
 */
public class ChatStatus implements Serializable {
    private int statusCode;
    private String description;

    public int getStatusCode() {
        return statusCode;
    }

    public String getDescription() {
        return description;
    }
}
