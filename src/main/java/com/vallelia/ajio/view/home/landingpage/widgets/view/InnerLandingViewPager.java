/*
 * Landing-page pager that answers no whenever asked whether it can scroll horizontally, in either
 * direction; all other behaviour comes from NewAjioStoryViewPager.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;

public class InnerLandingViewPager extends NewAjioStoryViewPager {

    public InnerLandingViewPager(Context context) {
        super(context);
    }

    public InnerLandingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disabling horizontal scrolling on this ViewPager.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
