/*
 * Opens the closet screen from a deep link when the user is signed in, and otherwise asks the home
 * activity to show a login dialog. The fragment is marked as coming from the cart and added under
 * the home activity's parent fragment with the tag CLOSET. A non-home activity only logs a
 * warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.closet.fragment.NewClosetFragment;
import com.vallelia.ajio.home.AjioHomeActivity;

import timber.log.Timber;

public class ClosetLinkHandler extends DeeplinkHandler {
    public ClosetLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            if (ajioHomeActivity.getHomeViewModel().isUserOnline()) {
                Fragment closetFragment = NewClosetFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_CART", true);
                closetFragment.setArguments(bundle);
                ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), closetFragment, true, "CLOSET", Boolean.FALSE);
                return;
            }
            // The source label and request code 55 go to the activity's login dialog, and this
            // method does not open the closet afterwards.
            ajioHomeActivity.showLoginDialog("source - closet", 55);
            return;
        }
        Timber.w("MyAccount Link Failed", new Object[0]);
    }
}
