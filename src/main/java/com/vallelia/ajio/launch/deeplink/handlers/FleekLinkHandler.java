package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import com.vallelia.ajio.fleek.fragment.FleekFragment;
import com.vallelia.ajio.home.AjioHomeActivity;

import timber.log.Timber;

/**
 * Opens AJIO Fleek (the brand feed) for a Fleek link. The feed routes a post link itself; the
 * extras (e.g. brand_id of a brand page) go to the screen as its arguments.
 */
public class FleekLinkHandler extends DeeplinkHandler {
    public FleekLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String url, Bundle extras, Boolean isFromDynamicLink, String completeUrl) {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            FleekFragment fleekFragment = new FleekFragment();
            if (extras != null) {
                fleekFragment.setArguments(extras);
            }
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), fleekFragment, true, "FleekFragment");
            return;
        }
        Timber.w("Fleek Link Failed", new Object[0]);
    }
}
