package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;

import timber.log.Timber;

/**
 * Opens refer-and-earn as the account page does (operation 42): the referral screen when the user
 * is signed in, else login first.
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
        Timber.w("Referral Link Failed", new Object[0]);
    }
}
