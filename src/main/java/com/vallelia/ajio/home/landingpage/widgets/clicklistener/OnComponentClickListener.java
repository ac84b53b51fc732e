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

    /**
     * A tap on a component's view whose tag holds the tapped banner; [titleOrTag] is the
     * component's title when it has one.
     */
    default void onComponentClicked(android.view.View view, Object titleOrTag, String typeCode) {
        Object tag = view != null ? view.getTag() : null;
        if (tag instanceof BannerDetails) {
            onComponentClick((BannerDetails) tag, titleOrTag instanceof String ? (String) titleOrTag : null, typeCode);
        }
    }

    /** A tap on a video component: its video link and the component. */
    default void onComponentClicked(String videoUrl, Object pageDetails) {
        onComponentClick(pageDetails, videoUrl);
    }

    /** A tap on one banner of a component. */
    default void componentClick(BannerDetails bannerDetails) {
        onComponentClick(bannerDetails, null, null);
    }

    /** A tap on a banner given by its parts: the page and link it opens, its component and that one's position. */
    default void componentClickAction(String page, String urlLink, String typeCode, String title,
            java.util.HashMap<String, String> analyticsMap, int componentPosition) {
        onComponentClick(new LandingItemInfo(page, urlLink, 0, null, title, false, componentPosition, null, typeCode));
    }

    void onVideoComponentClick(String url);

    void onNewsLetterSubscriptionClosed(int componentPosition);
}
