/*
 * RecyclerView linear layout manager whose only change from LinearLayoutManager is switching off
 * predictive item animations. Its constructors forward to the matching superclass ones.
 */
package com.drarorel.uilib;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * Custom {@link LinearLayoutManager} that disables predictive item animations.
 */
public class AjioCustomLinearLayoutManager extends LinearLayoutManager {

    public AjioCustomLinearLayoutManager(final Context context) {
        super(context);
    }

    /**
     * The second int argument is ignored; only orientation and reverseLayout reach the superclass.
     */
    public AjioCustomLinearLayoutManager(final Context context, final int dummy, final int orientation,
                                         final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this signature when the manager is declared in XML.
     */
    public AjioCustomLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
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
