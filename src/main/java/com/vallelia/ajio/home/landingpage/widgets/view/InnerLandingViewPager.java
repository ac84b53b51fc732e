/*
 * A story view pager that reports it cannot scroll horizontally in either direction, so a parent
 * that checks canScrollHorizontally before handing a swipe to its child treats it as unable to
 * scroll sideways.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;

public class InnerLandingViewPager extends NewAjioStoryViewPager {

    public InnerLandingViewPager(@NonNull Context context) {
        super(context);
    }

    public InnerLandingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
