/*
 * Hosts the coupon screen: a toolbar with a close icon above a content frame holding one of two
 * coupon fragments. A boolean shared preference picks the fragment. When it is set, the new-design
 * fragment and its title are used. Otherwise the older fragment receives the launching intent's
 * extras as its arguments. Back navigation, from the key or the toolbar, logs a tap event first.
 * showNotification lets the screen show a slide-down banner that hides itself after a delay.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;

public class CouponActivity extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Read only in onCreate, so a changed flag takes effect only when the activity is created
     * again.
     */
    private boolean isNewDesignEnabled() {
        return AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "CouponNewDesign");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment;
        setContentView(R.layout.activity_coupon_list);
        Toolbar complaintListToolbar = findViewById(R.id.coupon_list_toolbar);
        setSupportActionBar(complaintListToolbar);
        TextView title = ((TextView) complaintListToolbar.findViewById(R.id.toolbar_title));
        title.setText(UiUtils.getString(R.string.textview_coupon_discount_title));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (isNewDesignEnabled()) {
            fragment = new NewApplyCouponFragment();
            title.setText(UiUtils.getString(R.string.textview_coupon_discount_title_new));
        } else {
            fragment = new ApplyCouponFragment();
            title.setText(UiUtils.getString(R.string.textview_coupon_discount_title));
            // Only the older fragment gets the intent extras; the new-design fragment is created
            // without arguments.
            fragment.setArguments(getIntent().getExtras());
        }
        complaintListToolbar.setNavigationIcon(R.drawable.ic_close);

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace, not add, so a recreated activity still ends with a single fragment tagged
        // "CouponListFragment" in the frame.
        fragmentTransaction.replace(R.id.cart_coupon_contentframe, fragment, "CouponListFragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow, drawn as a close icon, acts like the system back key, analytics
                // event included.
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showNotification(final String msg) {
        final View mNotificationView = findViewById(R.id.notification);
        final TextView notificationTv = findViewById(R.id.notification_text);
        final int animDelay = UiUtils.getInteger(R.integer.notification_anim_delay);
        final int postReleaseDelay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay);

        // A null message gives an empty banner rather than a crash.
        notificationTv.setText((msg != null) ? msg : "");

        // Slides the banner down from 100 pixels above its laid-out position over animDelay
        // milliseconds.
        final TranslateAnimation visibleTrans =
                new TranslateAnimation(0, 0, -100, 0);
        visibleTrans.setDuration(animDelay);

        mNotificationView.setVisibility(View.VISIBLE);

        // The delay starts now, not when the slide-in ends. With animDelay 300 and
        // postReleaseDelay 2000, the banner rests fully shown from about 300 ms to 2000 ms.
        mNotificationView.postDelayed(new Runnable() {

            @Override
            public void run() {
                final TranslateAnimation invisibleTrans =
                        new TranslateAnimation(0, 0, 0, -100);
                invisibleTrans.setDuration(animDelay);
                invisibleTrans.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Set to GONE only after the slide-out ends, so the banner stays visible
                        // while it leaves and then frees its layout space.
                        mNotificationView.setVisibility(View.GONE);
                    }
                });
                mNotificationView.startAnimation(invisibleTrans);
            }

        }, postReleaseDelay);
        mNotificationView.startAnimation(visibleTrans);
    }

    @Override
    public void onBackPressed() {
        GTMUtil.pushButtonTapEvent("Header Click", "Back Button", GTMUtil.getScreenName());
        final FragmentManager fm = getFragmentManager();
        // Pops one entry from the platform fragment manager's back stack if it has any; otherwise
        // default back handling runs.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

}
