package com.vallelia.ajio.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.home.listener.TabListener;
import com.vallelia.ajio.home.listener.ToolbarListener;
import com.vallelia.ajio.services.data.Product.Product;

import com.vallelia.ajio.services.data.Product.Product;

/**
 * Written in Java so that Kotlin callers can read getParentFragment() both as a call and as the
 * property parentFragment; the overloads below stand for the default arguments.
 */
public interface ActivityFragmentListener extends ToolbarListener, TabListener {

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

    /*
     * The host's toolbar and tab bar as the list and search screens drive them (the host is a
     * view.BaseActivity, which implements these).
     */
    void hideToolbar();

    void showToolbarlayout();

    void showTabLayout();

    void hideTabLayout();

    void setPLPItemName(String name, String result);

    void setSISToolbar(String logoUrl, String title, String subTitle);

    void updateCartWishCount();

    void openProductPage(String productCode, boolean isSearchRv);

    void openProductPage(String productCode, int tabType, String storeId, String historySearchText, String searchQuery);

    default void resetToolbar() {
        resetTitleBar();
    }

    /** The product's page, opened from a list; sourceTab names the list's tab (for analytics). */
    default void openProductPage(Product product, String sourceTab, int tabType, String storeId, String historySearchText) {
        openProductPage(product != null ? product.getCode() : null, tabType, storeId, historySearchText, null);
    }

    /** Signs the user in; source names where the request came from, requestCode what follows. */
    void showLoginDialog(String source, int requestCode);

    // The host screen's tab bar, toolbar and counts (view.BaseActivity implements these).

    void setSelectedTab(int position);

    void showToolbar();

    void showUpButton(boolean showCustomNav, int navigationState, int iconId, String title);

    void openProductPage(String productCode);

    /** Opens the product's page. */
    default void openProductPage(Product product) {
        if (product != null) {
            openProductPage(product.getCode());
        }
    }
}
