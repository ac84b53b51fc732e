/*
 * Plain serializable holder of a request's context: tenant, consumer type, cart, page type,
 * channel and user. It only keeps what the setters put in, and every field stays null until set.
 */
package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;

/**
 * Common part of a tenant (payment) request: the tenant and consumer type, the cart, the page type, the channel and the user.
 */
public class BaseRequest implements Serializable {
    private String tenantId;
    private String consumerType;
    private String cartId;
    private String pageType;
    /**
     * ChannelInfo and UserInfo are held by reference, so serializing a BaseRequest serializes them
     * too; whatever is set here must be Serializable at runtime.
     */
    private ChannelInfo channelInfo;
    private UserInfo userInfo;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getConsumerType() {
        return consumerType;
    }

    public void setConsumerType(String consumerType) {
        this.consumerType = consumerType;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The setter keeps the passed object itself, so later changes made to it by the caller show in
     * this request.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
