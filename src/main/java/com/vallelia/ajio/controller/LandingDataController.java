/*
 * Loads landing-page, home-page and cart/wishlist-count data through RESTLoader and reports the
 * results to outbox handlers. Each get method starts a request with this object as observer.
 * onReceiveResult then parses successful JSON into the matching data class and sends it with one
 * of the public codes. On failure, landing requests send the raw response text as LANDING_FALIURE,
 * and home-page failures show a notification on the Activity instead. Cart/wishlist failures send
 * nothing.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryLangingCode;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.data.CartWishlistCount;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.LandingPage.LandingContentData;

public class LandingDataController extends Controller implements RESTLoaderObserver {

    /**
     * These codes arrive as Message.what, so handlers switch on them and cast the obj field to
     * match.
     */
    public static final int LANDING_SUCCESS = 0;
    public static final int HOME_PAGE_SUCCESS = 1;
    public static final int HOME_PAGE_CART_WISHLIST_COUNT_SUCCESS = 2;
    public static final int LANDING_FALIURE = 3;
    public static final int HOME_PAGE_FAILURE = 4;

    /**
     * This field is static and shared across instances. It holds the last code passed to
     * getLandingResponse and starts from this default.
     */
    public static String dPageCode = "defaultpagecode";

    public LandingDataController(Activity parent) {
        super(parent);

    }

    @Override
    public void onReceiveResult(RESTLoaderResponse response,
                                WebserviceMethodEnums type) {
        // Process only if there is no error (1 = success, 0 = failure)
        if (response.getCode() == 1) {
            String data = response.getData();
            switch (type) {
                case METHOD_GET_LANDING:
                    LandingContentData landingContentData = JsonUtils.fromJson(response.getData(),
                            LandingContentData.class);
                    // Handlers receive the parsed LandingContentData in msg.obj, and both int
                    // arguments are zero.
                    notifyOutboxHandlers(LANDING_SUCCESS, 0, 0, landingContentData);
                    break;
                case METHOD_HOME_PAGE:
                    HomeContentData homeContentData = JsonUtils.fromJson(response.getData(),
                            HomeContentData.class);
                    notifyOutboxHandlers(HOME_PAGE_SUCCESS, 0, 0, homeContentData);
                    break;
                // Cart/wishlist counts share this observer, and a failed count request matches
                // neither failure case.
                case METHOD_CART_WISHLIST_COUNT:
                    CartWishlistCount cartWishlistCount = JsonUtils.fromJson(response.getData(),
                            CartWishlistCount.class);
                    notifyOutboxHandlers(HOME_PAGE_CART_WISHLIST_COUNT_SUCCESS, 0, 0, cartWishlistCount);
                    break;

            }
        } else if (response.getCode() == 0) {

            int errorCode = response.getCode();
            String data = response.getData();

            response.getParsedData();

            String errorMessage = errorCode + " " + data;

            switch (type) {
                case METHOD_GET_LANDING:
                    notifyOutboxHandlers(LANDING_FALIURE, 0, 0, data);
                    break;
                case METHOD_HOME_PAGE:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.home_page_alert));
                    break;


            }
        }
    }


    /**
     * Requests the landing page content for the given code.
     */
    public void getLandingResponse(String landingCode) {
        QueryLangingCode queryLangingCode = new QueryLangingCode();
        queryLangingCode.setLandingCode(landingCode);
        // The code is stored before the request is made, so it reflects the requested code even if
        // the call fails.
        dPageCode = landingCode;
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_LANDING, queryLangingCode,
                this, true, true);
    }

    public void getHomePageResponse() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_HOME_PAGE, null,
                this, true, true);
    }

    public void getCartWishListCount() {
        // Unlike the other two requests, this one passes false as the last flag.
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CART_WISHLIST_COUNT, null,
                this, true, false);
    }

}
