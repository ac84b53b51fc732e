/*
 * Callback for a tap on a story item, passing the tapped item and its position.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.clicklistener;

import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;

public interface OnNewAjioStoryClick {

    int STORY_CLICKED = 1;

    void onNewAjioStoryClick(LandingItemInfo landingItemInfo, int pos);

}
