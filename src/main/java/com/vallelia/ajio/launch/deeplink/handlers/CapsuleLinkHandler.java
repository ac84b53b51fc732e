/*
 * Handles a capsule deep link: a BaseActivity host gets the capsule id and a menu flag, and
 * DynamicFeatureHandler loads and launches the collections feature module. Any other host activity
 * only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;

import unnamed.AppLogger;
import unnamed.StringHelper;

public class CapsuleLinkHandler extends DeeplinkHandler {

    public CapsuleLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String capsuleId) {

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) activity);
            baseActivity.currentCapsuleId = capsuleId;
            baseActivity.isFromMenu = true;

            // The same id is stored on the activity and passed to the module's launch extras under
            // the "capsule_id" key.
            Bundle extras = StringHelper.bundleOf("capsule_id", capsuleId);
            DynamicFeatureHandler.Companion.getInstance(AJIOApplication.getContext()).loadAndLaunchModule(UiUtils.getString(R.string.feature_collections), baseActivity,extras);

        } else {
            AppLogger.tree.w("Capsule Link Failed");
        }
    }
}
