/*
 * Serializable holder of five strings named ip, userAgent, referer, appType and paymentChannel.
 * Each is public and also has a plain getter and setter, so callers can read or write it either
 * way.
 */
package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;

/**
 * Common POJO used to hold payment channel information.
 */
public class PaymentChanneInformation implements Serializable{

    /**
     * Every field starts as null, and no setter validates or trims its argument.
     */
    public String ip;

    public String userAgent;

    public String referer;

    public String appType;

    public String paymentChannel;

    /* Getter methods section */
    public String getIp ()
    {
        return ip;
    }

    public String getUserAgent ()
    {
        return userAgent;
    }

    public String getReferer ()
    {
        return referer;
    }

    public String getPaymentChannel ()
    {
        return paymentChannel;
    }

    public String getAppType ()
    {
        return appType;
    }

    /* Setter methods section */
    public void setIp (String ip)
    {
        this.ip = ip;
    }

    public void setUserAgent (String userAgent)
    {
        this.userAgent = userAgent;
    }

    public void setReferer (String referer)
    {
        this.referer = referer;
    }

    public void setPaymentChannel (String paymentChannel)
    {
        this.paymentChannel = paymentChannel;
    }

    public void setAppType (String appType)
    {
        this.appType = appType;
    }
}
