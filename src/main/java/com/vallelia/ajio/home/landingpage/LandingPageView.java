/*
 * Contract that a landing page screen implements: showing and dismissing the progress dialog,
 * setting the toolbar title, starting a screen for a landing item with an integer code, and
 * pushing screen-open analytics events, plus shared integer codes.
 */
package com.vallelia.ajio.home.landingpage;

import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;

public interface LandingPageView {

    int ERROR_GET_DATA = 1;
    int DISMISS_RATING_VIEW = 6;
    int DISMISS_ORDER_VIEW = 10;
    int OPEN_CLOSET = 38;

    int GENERAL_ACTIVITY = 3;
    int OPEN_PLAY_STORE = 5;
    int OPEN_NEW_AJIO_STORY_ACTIVITY = 7;
    int OPEN_ORDER_DETAIL = 8;
    int OPEN_ORDER_LIST = 9;

    void showProgressDialog();
    void dismissProgressDialog();
    void setToolbarTitle();
    void startActivity(LandingItemInfo landingItemInfo, int activityForResult);
    void pushOpenScreenEvent(String screenName);

}
