/*
 * Opens the category screen from a deep link, choosing the Luxe or the regular category fragment
 * by the current store type. The optional bundle becomes the fragment's arguments. The fragment is
 * added under the home activity's parent fragment with the matching tag, while any other activity
 * only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment;
import com.vallelia.ajio.home.category.revamp.compose.fragment.LuxeCategoryFragment;
import com.vallelia.ajio.utility.StoreType;
import com.vallelia.ajio.utility.StoreUtils;

import timber.log.Timber;

public class CategoryLinkHandler extends DeeplinkHandler {
    public CategoryLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(Bundle bundle) {
        Fragment fragment;
        String tag;
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            // Compares the current store type string with the Luxe store id, and any other value
            // falls through to the regular category fragment.
            if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.getStoreId())) {
                fragment = LuxeCategoryFragment.Companion.newInstance();
                // A null bundle leaves the fragment's arguments as newInstance left them, while a
                // non-null one replaces them outright.
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                tag = LuxeCategoryFragment.TAG;
            } else {
                fragment = AjioCategoryFragment.Companion.newInstance();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                tag = AjioCategoryFragment.TAG;
            }
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), fragment, true, tag, Boolean.FALSE);
            return;
        }
        Timber.w("Store Category Link Failed", new Object[0]);
    }
}
