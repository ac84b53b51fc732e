package com.vallelia.ajio.customviews.widgets.managers;

import android.app.Activity;

import com.vallelia.ajio.R;

/**
 * The window animations the app's activities open and close with: sideways for pages that follow
 * one another, up and down for screens laid over the current one.
 */
public class ActivityTransitionManager {

    private static ActivityTransitionManager instance;

    private ActivityTransitionManager() {
    }

    public static synchronized ActivityTransitionManager getInstance() {
        if (instance == null) {
            instance = new ActivityTransitionManager();
        }
        return instance;
    }

    /** The new page comes in from the right and the old one leaves to the left. */
    public void slideInOutRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /** Back: the page comes in from the left and the old one leaves to the right. */
    public void slideInOutLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** The new screen rises from the bottom over the one that stays. */
    public void slideUpAndStay(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay);
    }

    /** The screen on top slides down, uncovering the one that stayed. */
    public void stayAndSlideDown(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_down);
    }
}
