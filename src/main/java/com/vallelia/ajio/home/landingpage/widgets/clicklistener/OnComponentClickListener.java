package com.vallelia.ajio.home.landingpage.widgets.clicklistener;

import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;

/**
 * Component callbacks. ComponentOrderRecyclerView relays each one to its listener and drops it
 * when no listener is set.
 */
public interface OnComponentClickListener {

    void onComponentClick(LandingItemInfo componentItem);

    void onVideoComponentClick(String url);

    void onNewsLetterSubscriptionClosed(int componentPosition);
}
