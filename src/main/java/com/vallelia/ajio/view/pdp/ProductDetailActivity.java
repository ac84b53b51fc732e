/*
 * Hosts the product detail screen: onCreate puts a ProductDetailsFragment built from the launch
 * intent's extras into product_detail_contentframe, and addFragment or addProductDetailsFragment
 * later replace it, optionally pushing a back-stack entry named after the fragment's tag. Back
 * presses, including the toolbar home button, log a tap event, then either pop a back-stack entry
 * or may set a cart result before default back handling. showNotification slides a banner in and
 * schedules a runnable that slides it out and hides it.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;

public class ProductDetailActivity extends BaseSplitActivity {
    /**
     * Returns the fragment whose tag equals the name of the top back-stack entry, which matches
     * because both add methods name entries after the tag; with an empty back stack the index is
     * -1 and getBackStackEntryAt fails.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(
                fragmentManager.getBackStackEntryCount() - 1).getName());
    }

    @Override
    public void showNotification(String message) {

        final String e = message;
        final View mNotificationView = findViewById(R.id.notification);
        final TextView mNotificationText = (TextView) findViewById(R.id.notification_text);
        final int animDelay = UiUtils.getInteger(R.integer.notification_anim_delay);
        final int postReleaseDelay = UiUtils
                .getInteger(R.integer.notification_anim_post_release_delay);
        // A null message gives empty text rather than leaving the text from an earlier call.
        if (e == null) {
            mNotificationText.setText("");
        } else {
            mNotificationText.setText(e);
        }

        // Slide the notification in from above
        TranslateAnimation animTranslate = new TranslateAnimation(0, 0, -100, 0);
        animTranslate.setDuration(animDelay);


        mNotificationView.setVisibility(View.VISIBLE);
        // The delay counts from when the slide-in starts, so postReleaseDelay covers the slide-in
        // plus the time the banner stays up; each call schedules its own slide-out.
        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Slide it back out and hide it once done
                TranslateAnimation animTranslate = new TranslateAnimation(0, 0, 0, -100);
                animTranslate.setDuration(animDelay);
                animTranslate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is set only once the slide-out ends, so the banner stays drawn
                        // while it moves up.
                        mNotificationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mNotificationView.startAnimation(animTranslate);

            }

        }, postReleaseDelay);
        mNotificationView.startAnimation(animTranslate);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_detail);
        Fragment fragmentProductDetails = new ProductDetailsFragment();
        fragmentProductDetails.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This first fragment is not put on the back stack.
        transaction.replace(R.id.product_detail_contentframe, fragmentProductDetails,
                "ProductDetailsFragment");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The tap event is recorded before any navigation, on every back press and home-button
        // press.
        GTMUtil.pushButtonTapEvent("Header Click", "Back Button",
                GTMUtil.getScreenName());
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            Intent intent = getIntent();
            // A missing TAB_TYPE extra reads as 0; only the cart parent type sets the cart result.
            int tabType = intent.getIntExtra(DataConstants.TAB_TYPE, 0);
            if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_CART)
                startCartActivity();
            // setResult runs before the default back handling, so the result is already in place
            // if the activity finishes.
            super.onBackPressed();
        }
    }

    /**
     * Starts no activity: it only sets RESULT_OK with SHOW_CART true and clearTabstack and
     * isUserTap false, which the launching activity receives if it started this one for a result.
     */
    private void startCartActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CART", true);
        bundle.putBoolean("clearTabstack", false);
        bundle.putBoolean("isUserTap", false);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The home button follows the same path as the back key, tap event included, and false is
        // returned after handling it.
        case android.R.id.home:
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no fragment, the transaction begun above is dropped without a commit.
        if (null == fragment) {
            return;
        }
        try {
            transaction.replace(R.id.product_detail_contentframe, fragment, fragmentTag);
            if (addToBackStack) {
                // The entry is named after the tag, which getCurrentFragment relies on to find the
                // top fragment.
                transaction.addToBackStack(fragmentTag);
            }
            // commitAllowingStateLoss lets the swap go ahead even after state is saved, and
            // executePendingTransactions applies it at once so the fragment is attached when this
            // returns; any IllegalStateException is logged instead of thrown.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            AppUtils.logExceptionInFabric(e);
        }

    }

    public void addProductDetailsFragment(Product product) {
        Bundle bundle = new Bundle();
        Fragment fragment;
        try {
            // The product reaches the new fragment as a Serializable under PRODUCT_OBJ, and the
            // back-stack entry lets back return to the previous details fragment. commit throws
            // IllegalStateException once state is saved; that case is swallowed and nothing is
            // shown.
            bundle.putSerializable("PRODUCT_OBJ", product);
            fragment = new ProductDetailsFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.product_detail_contentframe, fragment, "ProductDetailsFragment");
            transaction.addToBackStack("ProductDetailsFragment");
            transaction.commit();
        } catch (IllegalStateException e) {

        }

    }

}
