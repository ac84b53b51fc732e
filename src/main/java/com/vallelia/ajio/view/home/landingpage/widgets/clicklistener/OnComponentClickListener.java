/*
 * Callback contract for landing-page component events: item taps, video taps by id, and a
 * newsletter subscription closed at a position.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.clicklistener;

import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;

public interface OnComponentClickListener {

    void onComponentClick(LandingItemInfo landingItemInfo);

    void onVideoComponentClick(String videoId);

    void onNewsLetterSubscriptionClosed(int position);
}
