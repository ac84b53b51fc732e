/*
 * Each animation frame sets the view's layout height by linear interpolation between the two
 * heights given at construction, then requests a new layout.
 */
package com.vallelia.ajio.customviews.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// animates the view's layout height from one value to another
public class SlideAnimation extends Animation {
    private View mView;
    private int mToHeight;
    private int mFromHeight;

    public SlideAnimation(View v, int FromHeight, int ToHeight) {
        mView = v;
        mToHeight = ToHeight;
        mFromHeight = FromHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Going from 100 to 300, an interpolatedTime of 0.5 gives a height of 200; frames stop
        // resizing once the view's laid-out height already equals the target.
        if (mView.getHeight() != mToHeight) {
            mView.getLayoutParams().height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
            mView.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
