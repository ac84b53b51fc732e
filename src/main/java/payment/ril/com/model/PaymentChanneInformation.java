/*
 * Holds five request-context strings (app type, IP, payment channel, referer and user agent), each
 * with a getter and setter.
 */
package payment.ril.com.model;

import java.io.Serializable;

public class PaymentChanneInformation implements Serializable {

    /**
     * One declaration makes all five fields public Strings that start as null; values such as an
     * IP or a user agent are stored as given, with no length or format check.
     */
    public String appType, ip,
            paymentChannel, referer, userAgent;

    public PaymentChanneInformation() {
    }

    public String getAppType() {
        return appType;
    }

    public String getIp() {
        return ip;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getReferer() {
        return referer;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
