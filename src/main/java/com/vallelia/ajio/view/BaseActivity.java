package com.vallelia.ajio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.services.data.sis.StoreInfo;

import java.util.List;

/**
 * The base of the app's screens that host fragments under a toolbar and a bottom tab bar: it adds
 * fragments to the content area (or into a parent fragment), shows and hides the toolbar and
 * tabs, and keeps the toolbar's title for the fragment on top.
 */
public abstract class BaseActivity extends Hilt_BaseActivity {

    /** Interface for cart button click */
    public interface CartFragmentCallBack {
        void onButtonClick(int whichtab);

        /** The PAN details the cart asks for, handed over before the PAN step (5) is opened. */
        void setPanCardData(com.vallelia.ajio.services.data.Cart.Pancard pancard);
    }

    /** What a login prompt was opened for. */
    public enum REQUESTTYPE {
        CART_REQUEST, CLOSET_REQUEST, OTHERS
    }

    protected AjioCustomToolbar toolbar;
    protected View toolbarLayout;
    protected TabLayout tabLayout;
    protected int fragmentContainer = R.id.content;
    protected boolean isToolbarAnimationRunning = false;
    protected boolean isDeepLink = false;
    private CartFragmentCallBack cartFragmentCallBack;

    public AjioCustomToolbar getToolbar() {
        return toolbar;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public boolean isToolbarAnimationRunning() {
        return isToolbarAnimationRunning;
    }

    public void showToolbar() {
        if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        if (toolbar != null) toolbar.setVisibility(View.GONE);
    }

    /** Shows the whole toolbar area (toolbar and what sits with it). */
    public void showToolbarlayout() {
        if (toolbarLayout != null) toolbarLayout.setVisibility(View.VISIBLE);
        showToolbar();
    }

    /** Hides the whole toolbar area (toolbar and what sits with it). */
    public void hideToolbarLayout() {
        if (toolbarLayout != null) toolbarLayout.setVisibility(View.GONE);
        hideToolbar();
    }

    /** Shows the message; [contentDescription], when given, is what accessibility services announce. */
    public void showNotification(String message, String contentDescription) {
        showNotification(message);
        if (!TextUtils.isEmpty(contentDescription) && !isFinishing()) {
            getWindow().getDecorView().announceForAccessibility(contentDescription);
        }
    }

    public void showTabLayout() {
        showTabLayout(true);
    }

    public void showTabLayout(boolean show) {
        if (tabLayout != null) tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideTabLayout() {
        showTabLayout(false);
    }

    public void setSelectedTab(int position) {
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) tab.select();
    }

    /**
     * Selects the tab; clearTabStack asks to drop the screens stacked in that tab, which only a
     * screen that keeps a stack per tab (the home screen) has.
     */
    public void setSelectedTab(int position, boolean clearTabStack) {
        setSelectedTab(position);
    }

    /** Puts the back (or other) icon on the toolbar with [title]. */
    public void showUpButton(boolean showCustomNav, int navigationState, int iconId, String title) {
        if (toolbar == null) return;
        if (showCustomNav) {
            toolbar.setNavigationIcon(iconId);
        } else {
            toolbar.setNavigationIcon(null);
        }
        toolbar.setTitle(title);
    }

    public void resetTitlebar() {
        if (toolbar == null) return;
        toolbar.setTitle(null);
        toolbar.setSubtitle(null);
    }

    public void setPLPItemName(String name) {
        setPLPItemName(name, null);
    }

    public void setPLPItemName(String name, String result) {
        if (toolbar == null) return;
        toolbar.setTitle(name);
        toolbar.setSubtitle(TextUtils.isEmpty(result) ? null : result);
    }

    /** The toolbar of a store (shop-in-shop) page: its title and subtitle. */
    public void setSISToolbar(String logoUrl, String title, String subTitle) {
        setPLPItemName(title, subTitle);
    }

    /** Titles the toolbar after the fragment now on top. */
    public void setToolbarState(Fragment targetFragment) {
        if (toolbar == null || targetFragment == null) return;
        Bundle args = targetFragment.getArguments();
        String title = args != null ? args.getString("TITLE") : null;
        toolbar.setTitle(title);
    }

    /** Updates the cart and wishlist counts on the toolbar; the home screen shows them. */
    public void updateCartWishCount() {
    }

    /** Hands data from a category list to the screen; screens that show categories take it. */
    public void sendData(Object data) {
    }

    /** Opens a product's page; the home screen hosts the product page. */
    public void openProductPage(String prodCode) {
    }

    public boolean isDeepLink() {
        return isDeepLink;
    }

    public void setDeepLink(boolean deepLink) {
        isDeepLink = deepLink;
    }

    public void hideSoftinput() {
        View view = getCurrentFocus();
        if (view == null) view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public CartFragmentCallBack getCartFragmentCallBack() {
        return cartFragmentCallBack;
    }

    public void setCartFragmentCallBack(CartFragmentCallBack cartFragmentCallBack) {
        this.cartFragmentCallBack = cartFragmentCallBack;
    }

    public void addFragment(Fragment fragment, String fragmentTag, boolean isAddToBackStack) {
        addFragment(fragment, fragmentTag, isAddToBackStack, false);
    }

    public void addFragment(Fragment fragment, String fragmentTag, boolean isAddToBackStack, boolean commitImmediately) {
        if (fragment == null) {
            throw new RuntimeException("Fragment is null");
        }
        FragmentManager fm = getSupportFragmentManager();
        if (findViewById(fragmentContainer) == null || fm.isStateSaved()) return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(fragmentContainer, fragment, fragmentTag);
        if (isAddToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        if (commitImmediately) {
            transaction.commitNow();
        } else {
            transaction.commit();
        }
    }

    /**
     * Puts [childFragment] inside [parentFragement] (the home tab's container), first bringing the
     * parent to the content area when it is not there.
     */
    public void addChildFragment(Fragment parentFragement, Fragment childFragment, boolean isAddToBackStack, String fragmentTag) {
        if (!parentFragement.isAdded()) {
            addFragment(parentFragement, "home_tag", true, true);
        }
        View root = parentFragement.getView();
        if (root == null || root.getId() == View.NO_ID || isDestroyed()) return;
        FragmentTransaction transaction = parentFragement.getChildFragmentManager().beginTransaction();
        transaction.replace(root.getId(), childFragment, fragmentTag);
        if (isAddToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commit();
    }

    /** The fragment on top of the content area, or null. */
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(fragmentContainer);
        if (current != null) return current;
        List<Fragment> fragments = fm.getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
    /**
     * Opens a feature module's screen once the module is installed (DynamicFeatureCallbacks hosts
     * call this after their own handling): customer care here; other modules are opened by the
     * screens that host them.
     */
    public void launchFeature(String moduleName, Bundle bundle) {
        if (moduleName != null && moduleName.equalsIgnoreCase(getString(R.string.feature_customercare))) {
            openCustomerCare(bundle);
        }
    }

    /** Opens the My Rewards page; the home screen, which hosts it, overrides this. */
    public void gotoMyRewards(String myRewardsUrl, int requestCode) {
    }

    /** Loads the user's profile for a deep link's page; the home screen overrides this. */
    public void getUserProfileData(String pageType, String urlLink) {
    }

    /** Opens My Account at a deep link's page; the home screen overrides this. */
    public void goToMyAccountPage(String orderNo, int deepLinkId, String returnId) {
    }

    /** Rebuilds the cart tab's stack from a result; the home screen overrides this. */
    public void handleCartStack(Intent data) {
    }

    /** Closes a dialog shown over a tab when back is pressed; the home screen overrides this. */
    public void dismissDialogBackPressed() {
    }

    /** The toolbar's menu icon: opens the navigation drawer when the screen has one. */
    public void onDrawerMenuClick() {
        androidx.drawerlayout.widget.DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.openDrawer(androidx.core.view.GravityCompat.START);
        }
    }

    /** Hands an activity result on to the fragment on top of the content area. */
    public void fragmentOnActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment current = getCurrentFragment();
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Hides the app bar: the whole toolbar area. */
    public void hideAppBarLayout() {
        hideToolbarLayout();
    }

    /** Hides the bottom tabs. */
    public void hideAllTabs() {
        hideTabLayout();
    }

    /**
     * Tints the toolbar's icons in the store's header icon colour, when the store gives a valid
     * one; saveInfo is for screens that keep the store for the ones opened after them.
     */
    public void makeToolbarTheme(StoreInfo storeInfo, boolean saveInfo) {
        if (toolbar == null || storeInfo == null || TextUtils.isEmpty(storeInfo.getHeaderIconColor())) return;
        try {
            int color = Color.parseColor(storeInfo.getHeaderIconColor());
            if (toolbar.getNavigationIcon() != null) toolbar.getNavigationIcon().setTint(color);
            if (toolbar.getOverflowIcon() != null) toolbar.getOverflowIcon().setTint(color);
        } catch (IllegalArgumentException e) {
            // not a colour: the toolbar keeps its theme
        }
    }

    /**
     * Asks the user to confirm a large feature-module download; screens that host feature modules
     * (the home screen) override this.
     */
    public void onDownloadConfirmation(SplitInstallManager splitInstallManager, SplitInstallSessionState splitInstallSessionState) {
    }
}
