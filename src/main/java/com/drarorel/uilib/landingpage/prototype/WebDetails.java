package com.drarorel.uilib.landingpage.prototype;

/**
 * Class to encapsulate WebDetails.
 */

public class WebDetails {
    /**
     * Only its class matters, since it selects WEBVIEW. The adapter does not read webUrl.
     */
    String webUrl;

    public WebDetails(String url) {
        this.webUrl = url;
    }
}
