/*
 * Base class for the deep-link handlers. It holds the launching activity and an AppPreferences
 * built from that activity's application, and it offers a helper that replaces a fragment in a
 * parent's child container. Subclasses check the activity's type to decide whether they can
 * navigate.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import timber.log.Timber;

public abstract class DeeplinkHandler {
    protected Activity activity;
    protected AppPreferences appPreferences;

    public DeeplinkHandler(Activity activity) {
        this.activity = activity;
        // getApplication is called here in the constructor, so a null activity fails at
        // construction with a NullPointerException.
        this.appPreferences = new AppPreferences(activity.getApplication());
    }

    public void addFragment(Fragment parentFragment, Fragment childFragment, int containerId, String tag) {
        // All three inputs must be present, with a zero container id counting as missing. On the
        // failure path the method only logs and shows a debug toast.
        if (childFragment != null && parentFragment != null && containerId != 0) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
            beginTransaction.replace(containerId, childFragment, tag);
            int alphaAnim = R.anim.alpha_anim;
            beginTransaction.setCustomAnimations(alphaAnim, alphaAnim);
            beginTransaction.addToBackStack(tag);
            // Committing while allowing state loss lets the transaction run even after the
            // activity has saved its state, but that change is lost if the state is later
            // restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        Timber.e("Can not add fragment in DeeplinkHandler ", new Object[0]);
        DialogUtil.showShortToastDebug("Can not add fragment in DeeplinkHandler ", null);
    }
}
