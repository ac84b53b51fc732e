/*
 * Hosts the coupon screen. onCreate installs a toolbar whose up button shows a close icon and
 * places a NewApplyCouponFragment in the content frame. Both the toolbar's up action and the back
 * key go through onBackPressed, which logs a tap event before navigating. showNotification slides
 * a banner down from above, then after a delay slides it back up and hides it.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragment;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CouponActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // The analytics event is pushed on every back press, including those routed here from the
        // toolbar's up button.
        AnalyticsManager.getInstance()
                .getGtmEvents()
                .pushButtonTapEvent("Header Click", "Back Button", AnalyticsManager.getInstance().getGtmEvents().getScreenName());
        // Reads the back stack of the platform fragment manager, not the support manager used in
        // onCreate. The default back handling runs only when that stack is empty.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        Toolbar toolbar = findViewById(R.id.coupon_list_toolbar);
        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(UiUtils.getString(R.string.textview_coupon_discount_title));

        // getSupportActionBar() can return null, so the display flags are set only when an action
        // bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        NewApplyCouponFragment fragment = new NewApplyCouponFragment();
        // Overwrites the title set a few lines above, so the "new" title string is the one shown.
        textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(UiUtils.getString(R.string.textview_coupon_discount_title_new));
        toolbar.setNavigationIcon(R.drawable.ic_close);
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        // The transaction is not added to a back stack, and the tag lets the fragment be looked up
        // later by that name.
        fragmentTransaction.replace(R.id.cart_coupon_contentframe, fragment, "CouponListFragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Returns false even though the up press was handled here by delegating to
                // onBackPressed.
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showNotification(String notificationText) {
        View mNotificationView = findViewById(R.id.notification);
        TextView mNotificationText = (TextView) findViewById(R.id.notification_text);
        int animDelay = UiUtils.getInteger(R.integer.notification_anim_delay);
        int notificationTime = UiUtils.getInteger(R.integer.notification_anim_post_release_delay);

        // A null text clears the label rather than leaving the previous message visible.
        if(notificationText != null) {
            mNotificationText.setText(notificationText);
        } else {
            mNotificationText.setText("");
        }

        // Slide the notification in, then slide it out again after the post-release delay
        TranslateAnimation a = new TranslateAnimation(0, 0, -100, 0);
        a.setDuration(animDelay);
        mNotificationView.setVisibility(View.VISIBLE);
        // The hide timer starts now, alongside the slide-in, so the banner rests fully shown for
        // notificationTime minus animDelay. For example, values of 2000 and 300 leave it still for
        // 1700 ms before it slides out.
        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {

                TranslateAnimation a = new TranslateAnimation(0, 0, 0, -100);
                a.setDuration(animDelay);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Without fillAfter the view would snap back into place when the slide-out
                        // ends, so it is hidden exactly then.
                        mNotificationView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                mNotificationView.startAnimation(a);

            }
        }, notificationTime);
        // The slide-in starts right after the hide task is posted, and both animations use the
        // same animDelay duration.
        mNotificationView.startAnimation(a);

    }
}
