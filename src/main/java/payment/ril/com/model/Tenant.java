/*
 * Holds the merchant's code, display details and two callback addresses as public strings, each
 * with a getter and setter. It is Serializable, so it can go through Java serialization.
 */
package payment.ril.com.model;

import java.io.Serializable;

/**
 * The merchant (tenant) a payment is made for, as the payment engine names it.
 */
public class Tenant implements Serializable {

    public String code;
    public String name;
    public String description;
    public String imageURL;
    /**
     * callbackUrl and s2sCallbackUrl are kept as separate strings. Nothing here derives one from
     * the other or checks either one.
     */
    public String callbackUrl;
    public String s2sCallbackUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getS2sCallbackUrl() {
        return s2sCallbackUrl;
    }

    public void setS2sCallbackUrl(String s2sCallbackUrl) {
        this.s2sCallbackUrl = s2sCallbackUrl;
    }
}
