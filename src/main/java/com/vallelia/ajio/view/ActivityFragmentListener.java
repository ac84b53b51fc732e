package com.vallelia.ajio.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Written in Java so that Kotlin callers can read getParentFragment() both as a call and as the
 * property parentFragment; the overloads below stand for the default arguments.
 */
public interface ActivityFragmentListener {

    void startLoader();

    void stopLoader();

    void onFragmentBackPressed();

    void hideSoftInput();

    void popBackStackImmediate();

    /**
     * Parent and child may be null. isFromWishlist defaults to false, so callers outside the
     * wishlist flow can leave it out.
     */
    void addChildFragment(Fragment parent, Fragment child, boolean isAddToBackStack, String tag, Boolean isFromWishlist);

    default void addChildFragment(Fragment parent, Fragment child, boolean isAddToBackStack, String tag) {
        addChildFragment(parent, child, isAddToBackStack, tag, false);
    }

    void popBackStackChildImmediate();

    Fragment getParentFragment();

    void showToastNotification(Context context, String message, int duration, String contentDescription);

    default void showToastNotification(Context context, String message, int duration) {
        showToastNotification(context, message, duration, null);
    }

    void showNotificationActivityFragment(String message, String contentDescription);

    default void showNotificationActivityFragment(String message) {
        showNotificationActivityFragment(message, null);
    }

    void onFragmentInteraction(String pageClassName, int operationCode, Bundle operationRequirement);

    /** Shows or hides the host's tab bar; a host without one ignores it. */
    default void showTabLayout(boolean showTab) {
    }

    /** Hides the host's toolbar; a host without one ignores it. */
    default void hideToolbarLayout() {
    }

    default void showNotification(String message) {
        showNotificationActivityFragment(message);
    }

    /** Points the user at what just changed with a short tip; a host without tips shows it as a notification. */
    default void showToolTip(String message) {
        showNotification(message);
    }
}
