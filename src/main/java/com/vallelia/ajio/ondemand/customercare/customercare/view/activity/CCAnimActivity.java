/*
 * Shows one customer-care fragment in a frame that slides up over a background fading between two
 * colours, and closes when the user touches outside the frame or presses back. onCreate chooses
 * the fragment from the "FRAGMENT_TYPE" extra. addFragment hands it every intent extra, adds it
 * with slide animations on the back stack and starts the forward colour fade. finish() reverses
 * the fade, pops the fragment so it slides down, and posts the real finish 500 ms later on
 * mHandler.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.fragment.CCContactUsFragment;
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCItemListFragment;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;

public class CCAnimActivity extends BaseSplitActivity implements View.OnTouchListener {
    private RelativeLayout parent;
    /**
     * Holds the delayed real-finish call; finish() clears it first, so repeated finish calls leave
     * at most one pending post.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vallelia.ajio.ondemand.customercare.R.layout.activity_cc_anim);
        parent = (RelativeLayout) findViewById(com.vallelia.ajio.ondemand.customercare.R.id.cc_anim_contentframe_parent);
        // Touches that reach the parent layout go to onTouch, which closes the screen.
        parent.setOnTouchListener(this);

        if (getIntent() == null) {
            return;
        }

        // 1 = item list, 2 = contact us
        final int fragmentType = getIntent().getIntExtra("FRAGMENT_TYPE", 1);
        Fragment fragment = null;
        switch (fragmentType) {
            case 1:
                fragment = new CCItemListFragment();
                addFragment(fragment, CCItemListFragment.TAG);
                break;

            case 2:
                fragment = new CCContactUsFragment();
                addFragment(fragment, CCContactUsFragment.TAG);
                break;

            default:
                break;
        }

    }

    private void addFragment(Fragment fragment, final String tag) {
        // Every intent extra is forwarded, so the fragment reads the same keys the activity was
        // started with.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // These are the enter, exit, pop-enter and pop-exit animations: slide up when added, slide
        // down when finish() pops it.
        fragmentTransaction.setCustomAnimations(R.anim.cc_slide_up,
                R.anim.cc_slide_down, R.anim.cc_slide_up, R.anim.cc_slide_down);
        animateBackGround(false);
        fragmentTransaction.add(com.vallelia.ajio.ondemand.customercare.R.id.cc_anim_contentframe, fragment, tag);
        // The back-stack entry is what lets finish() pop the fragment and play the slide-down
        // animation.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN ) {
            // Only a press on the parent itself closes the screen; returning false leaves the
            // event unconsumed.
            if (view.getId() == com.vallelia.ajio.ondemand.customercare.R.id.cc_anim_contentframe_parent){
                finish();
            }
        }
        return false;
    }

    private void animateBackGround(boolean reverse) {
        int[] darkAlphaLow = new int[]{
                UiUtils.getColor(R.color.category_bg_start_color),
                UiUtils.getColor(R.color.category_bg_end_color)};
        // Fades the parent's background colour from the start colour to the end colour over 500
        // ms; reverse() on this fresh animator plays from the end colour back to the start colour.
        ObjectAnimator radialAlphaAnimator = ObjectAnimator.ofObject(parent, "backgroundColor", new ArgbEvaluator(), darkAlphaLow[0], darkAlphaLow[1]);
        radialAlphaAnimator.setDuration(500);
        if (reverse){
            radialAlphaAnimator.reverse();
        } else {
            radialAlphaAnimator.start();
        }
    }

    private void finishActivity() {
        // Calls the superclass directly, because calling the overridden finish() would run the
        // exit animation again and post another delayed call.
        super.finish();
    }

    @Override
    public void finish() {
        mHandler.removeCallbacksAndMessages(null);
        animateBackGround(true);
        int backStackFragmentCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackFragmentCount > 0){
            // Popping immediately starts the slide-down exit together with the reverse fade.
            getSupportFragmentManager().popBackStackImmediate();
        }
        // Finish only after the reverse background animation has run
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay matches the fade duration; the isFinishing check skips the call
                // if the activity is already finishing.
                if (!isFinishing()){
                    finishActivity();
                }
            }
        }, 500L);
    }

    @Override
    public void onBackPressed() {
        // Routes back through finish() so the animated exit runs, instead of the default back
        // handling popping only the fragment.
        finish();
    }
}
