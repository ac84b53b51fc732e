/*
 * ViewPager that sizes its height to the current page's fragment view and animates height changes
 * over one second. onMeasure measures the current fragment's view at its natural height, or takes
 * the height from MetricsHelper when the fragment implements it. When a nonzero height is already
 * set and the spec differs, it runs an Animation that steps the layout-params height and requests
 * layout on each frame. The adapter must be a PagerFragmentAdapter.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.vallelia.ajio.utility.MetricsHelper;

import unnamed.PagerFragmentAdapter;

public class AjioWrappingViewPager extends ViewPager {
    public AjioWrappingViewPager(Context context) {
        super(context);
    }

    public AjioWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True from the moment an animation is started until it ends. While it is set, onMeasure skips
     * child sizing and measures with the incoming spec.
     */
    private Boolean mAnimStarted = false;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mAnimStarted && getAdapter() != null) {
            int height = 0;
            // Casts the adapter, which throws ClassCastException if any other adapter type is set.
            Fragment child = ((PagerFragmentAdapter) getAdapter()).getItem(getCurrentItem());
            View childView = child.getView();
            // A fragment without a view yet leaves height at 0.
            if (null != childView) {
                // UNSPECIFIED height lets the child report its full natural height.
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = childView.getMeasuredHeight();
                if (child instanceof MetricsHelper) {
                    height = ((MetricsHelper) child).getHeight();
                }
            }

            // The comparison below is against the whole spec, mode bits included. An AT_MOST spec
            // never equals this EXACTLY spec, even at the same size.
            final int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            /**
             *  If pager view is visible with some height already set and previous height is not same as new height, then animate
             *  else just set the height.
             */
            if (getLayoutParams().height != 0 && heightMeasureSpec != newHeight) {
                final int currentHeight = getLayoutParams().height;
                // Example: current 300 and target 500 give heightChange 200. At interpolatedTime
                // 0.5 the height becomes 300 + 100 = 400.
                final int heightChange = height - currentHeight;
                final int targetHeight = height;
                Animation mAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                        // The last frame assigns the exact target, so int truncation of the step
                        // cannot leave the height short.
                        if (interpolatedTime >= 1) {
                            getLayoutParams().height = targetHeight;
                        } else {
                            int stepHeight = (int) (heightChange * interpolatedTime);
                            getLayoutParams().height = currentHeight + stepHeight;
                        }
                        // Each frame changes the height, so requestLayout triggers a new measure
                        // pass. The flag keeps that pass from starting another animation.
                        requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };
                //Start Animation
                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mAnimStarted = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimStarted = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //pass
                    }
                });
                mAnimation.setDuration(1000);
                startAnimation(mAnimation);
                // Set right away, not only in onAnimationStart, so the measure pass triggered
                // before the first frame does not start a second animation.
                mAnimStarted = true;
            } else {
                // With no animation, the pager is measured at exactly the child's height.
                heightMeasureSpec = newHeight;
            }
        }
        // The second measure applies the possibly replaced height spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
