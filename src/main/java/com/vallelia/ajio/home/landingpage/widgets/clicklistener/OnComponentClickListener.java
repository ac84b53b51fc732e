package com.vallelia.ajio.home.landingpage.widgets.clicklistener;

import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.services.data.Home.BannerDetails;

/**
 * Component callbacks. ComponentOrderRecyclerView relays each one to its listener and drops it
 * when no listener is set.
 */
public interface OnComponentClickListener {

    void onComponentClick(LandingItemInfo componentItem);

    /**
     * A tapped banner of a revamp component, passed on as the landing item it opens.
     */
    default void onComponentClick(BannerDetails bannerDetails, String title, String typeCode) {
        onComponentClick(new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(),
                bannerDetails.getBannerPosition(), bannerDetails.getQuery(), title, false,
                bannerDetails.getComponentPosition(), bannerDetails.getImageUrl(), typeCode));
    }

    /**
     * A tapped video component (its page details) with the video's URL, the tag of the tapped
     * view.
     */
    default void onComponentClick(Object pageDetails, String videoUrl) {
        onVideoComponentClick(videoUrl);
    }

    void onVideoComponentClick(String url);

    void onNewsLetterSubscriptionClosed(int componentPosition);
}
