/*
 * Opens a store landing page from a deep link in two forms. The five-argument form first asks the
 * home activity whether the store needs a landing page and puts an optional experiment name into
 * the arguments. It then either adds the page to the home stack or swaps it into the caller's
 * container through addFragment. The one-argument form always adds the page to the home stack with
 * no extra arguments. Both forms use the store id as the fragment tag and log a warning for a
 * non-home activity.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment;
import com.vallelia.ajio.utility.DataConstants;

import timber.log.Timber;

public class StoreLandingPageLinkHandler extends DeeplinkHandler {
    public StoreLandingPageLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(Fragment parentFragment, int containerId, String storeId, int tabStackParentType, String experiment) {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            // When need2ShowStoreLP returns false, nothing is added and nothing is logged.
            if (ajioHomeActivity.need2ShowStoreLP(storeId)) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(experiment)) {
                    bundle.putString("search_landing_experiment", experiment);
                }
                StoreLandingPageFragment storeLandingPageFragment = StoreLandingPageFragment.newInstance(storeId, bundle);
                // Only the home tab parent type goes through the activity. Other types need a
                // non-null parent fragment and a non-zero container id, or else addFragment only
                // logs and shows a debug toast.
                if (tabStackParentType == DataConstants.TAB_STACK_PARENT_TYPE_HOME) {
                    ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), storeLandingPageFragment, true, storeId, Boolean.FALSE);
                } else {
                    addFragment(parentFragment, storeLandingPageFragment, containerId, storeId);
                }
            }
        } else {
            Timber.w("Not a BaseActivity", new Object[0]);
        }
    }

    public void handleLink(String storeId) {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), StoreLandingPageFragment.newInstance(storeId, null), true, storeId, Boolean.FALSE);
            return;
        }
        Timber.w("Not a BaseActivity", new Object[0]);
    }
}
