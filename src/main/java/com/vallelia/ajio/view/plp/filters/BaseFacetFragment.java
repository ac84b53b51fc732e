package com.vallelia.ajio.view.plp.filters;

import android.support.v4.app.Fragment;

/**
 * Base fragment for facets
 * Fragments which need to support filter's halfcard mode or other configuration changes should extend this
 *
 */
public abstract class BaseFacetFragment extends Fragment {
    protected boolean mIsHalfCard;

    public abstract void onSlide(float slideOffset);

    public abstract void onDataRefresh();

    public abstract void onHalfCardChange();

    public void setSlideOffset(float slideOffset) {
        onSlide(slideOffset);
    }

    public void setIsHalfCard(boolean isHalfCard) {
        // Only an actual change of mode triggers onHalfCardChange; setting the same value again
        // does nothing.
        if(mIsHalfCard != isHalfCard) {
            mIsHalfCard  = isHalfCard;
            onHalfCardChange();
        }
    }
}
