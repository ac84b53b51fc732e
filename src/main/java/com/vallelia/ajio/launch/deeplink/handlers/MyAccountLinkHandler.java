/*
 * Opens the account screen from a deep link by adding a NewMyAccountFragment under the home
 * activity's parent fragment, tagged with the fragment's own TAG. Any activity other than
 * AjioHomeActivity only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;

import timber.log.Timber;

public class MyAccountLinkHandler extends DeeplinkHandler {
    public MyAccountLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(Bundle bundle) {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            Fragment myAccountFragment = NewMyAccountFragment.newInstance(false);
            // A null bundle leaves the arguments from newInstance(false) untouched, while a
            // non-null one replaces them outright.
            if (bundle != null) {
                myAccountFragment.setArguments(bundle);
            }
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), myAccountFragment, true, NewMyAccountFragment.TAG, Boolean.FALSE);
            return;
        }
        Timber.w("MyAccount Link Failed", new Object[0]);
    }
}
