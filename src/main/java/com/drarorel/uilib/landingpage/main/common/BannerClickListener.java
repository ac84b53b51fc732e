package com.drarorel.uilib.landingpage.main.common;

import com.vallelia.ajio.services.data.BannerImageDetails;

import java.util.Map;

/**
 * What a landing-page component reports to its screen: a tapped banner, a link tapped inside a
 * web block, and analytics events.
 */
public interface BannerClickListener {

    void OnClick(BannerImageDetails bannerImageDetails, String goalId);

    void processWebviewData(String pageLink, String goalId);

    void sendGtmEvent(Map<String, Object> gtmMap);
}
