package com.vallelia.ajio.home.landingpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The pager of the home carousels and stories: a {@link ViewPager} whose page changes can be
 * given a settle duration of their own (the auto-rotating banners use a slower slide).
 */
public class NewAjioStoryViewPager extends ViewPager {

    /** Listens to page changes of this pager. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private int maxSettleDuration = 0;

    public NewAjioStoryViewPager(Context context) {
        super(context);
    }

    public NewAjioStoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxSettleDuration() {
        return maxSettleDuration;
    }

    /** Makes each page settle in [duration] ms; 0 keeps the pager's own timing. */
    public void setMaxSettleDuration(int duration) {
        maxSettleDuration = duration;
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new SettleScroller(getContext()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller and timing.
        }
    }

    /** Moves to [item], the slide settling in [duration] ms. */
    public void setCurrentItem(int item, boolean smoothScroll, int duration) {
        setMaxSettleDuration(duration);
        setCurrentItem(item, smoothScroll);
    }

    private class SettleScroller extends Scroller {
        SettleScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, maxSettleDuration > 0 ? maxSettleDuration : duration);
        }
    }
}
