package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.home.HomeConstants;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;

/**
 * Opens refer-and-earn as the account page does (operation 42): the referral screen when the user
 * is signed in, else login first; from another screen, through home.
 */
public class ReferralLinkHandler extends DeeplinkHandler {
    public ReferralLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            ((AjioHomeActivity) activity).onFragmentInteraction(NewMyAccountFragment.TAG, 42, null);
            return;
        }
        // another screen (the order confirmation's referral row): home opens the page from its gotoReferral extra
        Bundle bundle = new Bundle();
        bundle.putBoolean(HomeConstants.BUNDLE_GOTO_REFERRAL, true);
        ScreenOpener.launchHome(activity, bundle);
    }
}
