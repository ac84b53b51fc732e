/*
 * Callback for a tapped story, passed as its landing item and list position.
 */
package com.vallelia.ajio.home.landingpage.widgets.clicklistener;

import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;

public interface OnNewAjioStoryClick {

    int STORY_CLICKED = 1;

    void onNewAjioStoryClick(LandingItemInfo componentItem, int position);
}
