/*
 * ViewPager that wraps its height to the current page. Each measure pass measures the current
 * fragment's view with an unbounded height. It then either animates the layout height toward that
 * value over one second or measures itself at exactly that height, and mAnimStarted blocks this
 * while an animation runs.
 */
package com.vallelia.ajio.customviews.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallelia.ajio.utility.MetricsHelper;

public class AjioWrappingViewPager extends ViewPager {

    /**
     * True from the moment an animation is started until it ends; while it is set, onMeasure skips
     * the wrap logic.
     */
    private Boolean mAnimStarted = false;


    public AjioWrappingViewPager(Context context) {
        super(context);
    }

    public AjioWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!mAnimStarted && getAdapter() != null) {

            int height = 0;
            // Assumes a FragmentPagerAdapter; any other adapter type fails this cast.
            Fragment item = ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem());
            if (item.getView() != null) {
                // An UNSPECIFIED height lets the page report its full natural height.
                item.getView().measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = item.getView().getMeasuredHeight();
                if (item instanceof MetricsHelper) {
                    height = ((MetricsHelper) item).getHeight();
                }
            }

            final int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // Animates only when the layout height is nonzero and the spec differs. For example,
            // going from 400 to 600 px gives a heightChange of 200, and halfway through the height
            // is 500.
            if (getLayoutParams().height != 0 && heightMeasureSpec != newHeight) {

                // animate the pager height from its current value to the page's height
                final int currentHeight = getLayoutParams().height;
                final int heightChange = height - currentHeight;
                final int targetHeight = height;

                Animation a = new Animation() {

                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation t) {
                        // Setting the exact target at the end avoids leftovers from truncating
                        // heightChange * interpolatedTime.
                        if (interpolatedTime >= 1) {
                            getLayoutParams().height = targetHeight;
                        } else {
                            int stepHeight = (int) (heightChange * interpolatedTime);
                            getLayoutParams().height = currentHeight + stepHeight;
                        }
                        requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };
                a.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mAnimStarted = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimStarted = false;
                    }
                });
                a.setDuration(1000);
                startAnimation(a);
                // Set at once because onAnimationStart fires later, so measure passes before then
                // do not start a second animation.
                mAnimStarted = true;
            } else {
                heightMeasureSpec = newHeight;
            }
        }

        // Final measure with either the original spec or the exact page height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
