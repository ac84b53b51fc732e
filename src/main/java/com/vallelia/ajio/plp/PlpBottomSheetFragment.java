package com.vallelia.ajio.plp;

import androidx.fragment.app.Fragment;

/**
 * Base for fragments shown inside the PLP bottom sheet. The owner pushes the behavior, the
 * half-card flag and the page id in through the setters.
 */
public abstract class PlpBottomSheetFragment extends Fragment {

    public PlpBottomSheetBehavior mBottomSheetBehavior;
    public boolean mIsHalfCard;
    public String pageId;

    public String getPageId() {
        return pageId;
    }

    @Override
    public void onDestroyView() {
        // Clears the behavior's callback before the view goes away. This is skipped when no
        // behavior was ever set.
        if (mBottomSheetBehavior != null)
            mBottomSheetBehavior.setBottomSheetCallback(null);
        super.onDestroyView();
    }

    /**
     * Call this to propagate the BottomSheetBehavior to the obtained fragment
     *
     * @param bottomSheetBehavior
     */
    public void setBottomSheetBehavior(PlpBottomSheetBehavior bottomSheetBehavior) {
        mBottomSheetBehavior = bottomSheetBehavior;
    }

    /**
     * Call this to update is bottom sheet is half card
     *
     * @param isHalfCard
     */
    public void setIsHalfCard(boolean isHalfCard) {
        mIsHalfCard = isHalfCard;

        // refreshView runs on every call, even when the flag is unchanged, so implementations must
        // cope with being called at any point in the lifecycle.
        refreshView();
    }

    public void setPageId(String pageId1) {
        pageId = pageId1;
    }

    /**
     * Refresh views according to {@link #setIsHalfCard(boolean)}
     */
    public abstract void refreshView();

}
