package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;

/**
 * The channel an order is placed from: app and OS type, channel type and how many orders the user placed on it before.
 */
public class ChannelInfo implements Serializable {
    private String appType;
    private String osType;
    private String channelType;
    private Long nthOrderOnChannel;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public Long getNthOrderOnChannel() {
        return nthOrderOnChannel;
    }

    public void setNthOrderOnChannel(Long nthOrderOnChannel) {
        this.nthOrderOnChannel = nthOrderOnChannel;
    }
}
