/*
 * Navigation drawer that loads the category tree at construction and shows it through fragments
 * hosted in the enclosing activity. The constructor requests "AllCategories". The response is kept
 * in navigationParent and shown in icon_frame. Later calls swap expandable or sub-category
 * fragments into sub_category_frame from that stored tree. setCategories either refreshes the
 * drawer adapter or, when a category has no children, hands it to the registered listener. Every
 * fragment operation is skipped while the activity is null or finishing.
 */
package com.vallelia.ajio.widgets;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.HomeNavigationDrawerAdapter;
import com.vallelia.ajio.callbacks.CategoriesCallback;
import com.vallelia.ajio.controller.MainCategoriesListController;
import com.vallelia.ajio.data.Category;
import com.vallelia.ajio.fragment.CategoryIconFragment;
import com.vallelia.ajio.fragment.CategoryIconSubFragment;
import com.vallelia.ajio.fragment.ExpandableCategoryFragment;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.response.ResponseReceiver;

import java.util.List;

public class CategoriesNavigationView extends NavigationView implements CategoriesCallback {
    private AppCompatActivity mActivity;
    protected HomeNavigationDrawerAdapter mAdapter;
    protected MainCategoriesListController controller;
    private NavigationMenuClickListener mNavigationMenuClickListener;

    /**
     * Set only when the categories response arrives, so it is null before then and an earlier
     * populateExpandableFragment passes null to the fragment.
     */
    private NavigationParent navigationParent;


    public CategoriesNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The context must be an AppCompatActivity, or this cast throws ClassCastException; its
        // support fragment manager hosts every fragment this view shows.
        mActivity = (AppCompatActivity) context;
        mAdapter = new HomeNavigationDrawerAdapter(context);
        mAdapter.setCategoryName("ROOT");
        // The request starts as soon as the drawer is constructed, and its result arrives later
        // through the receiver in getCategories.
        getCategories();
    }

    public MainCategoriesListController getController() {

        return controller;
    }

    public void notofyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses replace with no back stack entry, so a new expandable fragment swaps out whatever is in
     * sub_category_frame and Back does not undo it.
     */
    public void populateExpandableFragment(int expandIndex, String category) {
        if (null != mActivity && !mActivity.isFinishing()) {
            Fragment ex_fragment = ExpandableCategoryFragment.newInstance(navigationParent, expandIndex, category);
            FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right_withoutalpha, R.anim.exit_to_left_withoutalpha);
            fragmentTransaction.replace(R.id.sub_category_frame, ex_fragment, ExpandableCategoryFragment.TAG);
            fragmentTransaction.commit();
        }
    }


    /**
     * Unlike the expandable case, this adds on top of the frame's current content and records a
     * back stack entry, so Back pops it and reveals the fragment beneath.
     */
    public void populateSubCategoryFragment(Navigation mCategoryData, String categoryName) {
        if (null != mActivity && !mActivity.isFinishing()) {
            Fragment ex_fragment = CategoryIconSubFragment.newInstance(mCategoryData, categoryName);
            FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            fragmentTransaction.add(R.id.sub_category_frame, ex_fragment, CategoryIconSubFragment.TAG);
            fragmentTransaction.addToBackStack(CategoryIconSubFragment.TAG);
            fragmentTransaction.commit();
        }

    }

    /**
     * Both fragments are found by tag and removed in one transaction; either may be missing, and
     * with neither present an empty transaction is still committed.
     */
    public void removeExpandableFragment() {
        if (null != mActivity && !mActivity.isFinishing()) {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment ex_fragment = fragmentManager.findFragmentByTag(ExpandableCategoryFragment.TAG);
            Fragment categoryFragment = fragmentManager.findFragmentByTag(CategoryIconSubFragment.TAG);
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque);
            if (categoryFragment != null)
                fragmentTransaction.remove(categoryFragment);
            if (ex_fragment != null)
                fragmentTransaction.remove(ex_fragment);
            fragmentTransaction.commit();

        }
    }

    @Override
    public void setCategories(Category selectedCategory, List<Category> categories) {
        // A non-empty list resets the adapter to the root level and shows it; a null or empty list
        // means the selected category has no children, so it goes to the listener instead, or
        // nowhere if none is set.
        if (categories != null && categories.size() > 0) {
            if (mAdapter != null) {
                mAdapter.setCategoryName("ROOT");
                mAdapter.setCategories(categories);
            }
        } else {
            if (mNavigationMenuClickListener != null)
                mNavigationMenuClickListener.onDrawerMenuClick(selectedCategory);
        }
    }

    public void setIconFragment(NavigationParent mCategoryData) {
        if (null != mActivity && !mActivity.isFinishing()) {
            Fragment iconFragment = CategoryIconFragment.newInstance(mCategoryData);

            // The fragment is placed only when icon_frame exists within this view's own hierarchy.
            FrameLayout entryFrame = (FrameLayout) findViewById(R.id.icon_frame);
            if (entryFrame != null) {
                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                try {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.icon_frame, iconFragment, "category_icon_fragment");
                    fragmentTransaction.commit();
                } catch (IllegalStateException e) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (iconFragment != null && iconFragment.isAdded()) {
                        fragmentTransaction.remove(iconFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    fragmentTransaction.replace(R.id.icon_frame, iconFragment, "category_icon_fragment");
                    fragmentTransaction.commitAllowingStateLoss();

                }
            }
        }
    }

    private void getCategories() {
        AJIOApplication.getContentServiceHelper().getCategories(new ResponseReceiver<NavigationParent>() {
            @Override
            public void onResponse(Response<NavigationParent> response) {

                    // The tree is stored before the icon fragment is built, so later expand calls
                    // can pass it on; on error it stays null and icon_frame stays empty.
                    navigationParent = response.getData();
                    setIconFragment(navigationParent);
            }

            @Override
            public void onError(Response<DataError> response) {
                // Errors are ignored
            }
        },  "AllCategories", true, null);
    }

    /**
     * Only one listener is held; a later call replaces it, and null stops childless categories
     * being forwarded.
     */
    public void setNavigationMenuClickListener(NavigationMenuClickListener mNavigationMenuClickListener) {
        this.mNavigationMenuClickListener = mNavigationMenuClickListener;
    }

    /**
     * Receives a drawer category that setCategories found to have no child categories.
     */
    public interface NavigationMenuClickListener {
        void onDrawerMenuClick(Category selectedCategory);
    }


}
