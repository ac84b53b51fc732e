/*
 * RecyclerView grid layout manager whose only change from GridLayoutManager is turning off
 * predictive item animations. Each constructor passes its arguments unchanged to the matching
 * superclass constructor.
 */
package com.drarorel.uilib;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * Custom {@link GridLayoutManager} that disables predictive item animations.
 */
public class AjioCustomGridLayoutManager extends GridLayoutManager {

    public AjioCustomGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    public AjioCustomGridLayoutManager(final Context context, final int spanCount, final int orientation,
                                       final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * RecyclerView looks up this four-argument signature by reflection when the layout manager is
     * named in XML; span count and orientation then come from the attributes.
     */
    public AjioCustomGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                       final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Disable predictive animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
