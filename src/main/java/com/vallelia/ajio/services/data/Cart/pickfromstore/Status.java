/*
 * Gson model of a response status: a numeric code from "statusCode" and a text description from
 * "messageDescription".
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable {
    @SerializedName("messageDescription")
    @Expose
    private String messageDescription;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    public String getMessageDescription() {
        return messageDescription;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
