/*
 * Serializable envelope of shared request fields: cart id, channel and user info, consumer and
 * page type, and tenant id, each public and also exposed through plain getters and setters.
 * ConstantUtils builds dotted keys such as cartRequest.baseRequest.channelInfo.osType that follow
 * this nesting under CartRequest.
 */
package payment.ril.com.model;

import java.io.Serializable;

import com.vallelia.ajio.services.data.Payment.ChannelInfo;
import com.vallelia.ajio.services.data.Payment.UserInfo;

/**
 * Writing an instance with Java serialization throws NotSerializableException if a non-null
 * ChannelInfo or UserInfo is not itself Serializable.
 */
public class BaseRequest  implements Serializable {
    /**
     * Independent of CartRequest.cartId; setting one leaves the other unchanged.
     */
    public String cartId;
    public ChannelInfo channelInfo;
    public String consumerType;
    public String pageType;
    public String tenantId;
    public UserInfo userInfo;

    public String getCartId() {
        return cartId;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public String getConsumerType() {
        return consumerType;
    }

    public String getPageType() {
        return pageType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setConsumerType(String consumerType) {
        this.consumerType = consumerType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
