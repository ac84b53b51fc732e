/*
 * Fetches credit details through RESTLoader and passes the raw response string to outbox handlers.
 * getCreditDetails starts the request with this object as observer, and onReceiveResult forwards
 * successful credit responses as CREDIT_DETAILS_SUCCESS.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;

public class CreditController extends Controller implements RESTLoaderObserver {

    /**
     * This field shadows the inherited one, and both hold the same Activity from the constructor.
     */
    private Activity mActivity;

    public static final int CREDIT_DETAILS_SUCCESS = 0;

    public CreditController(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }


    @Override
    public void onReceiveResult(RESTLoaderResponse result, WebserviceMethodEnums restType) {
        // 1 marks a successful response
        if (result.getCode() == 1) {

            String resultString = result.getData();

            switch (restType) {
                case METHOD_CREDIT_SUCCESS:

                    // Other codes and request types are dropped, so handlers get no failure
                    // message.
                    notifyOutboxHandlers(CREDIT_DETAILS_SUCCESS, 0, 0, resultString);

                    break;

            }
        }
    }

    public void getCreditDetails() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREDIT_SUCCESS, null, this,
                true, true);
    }

}
