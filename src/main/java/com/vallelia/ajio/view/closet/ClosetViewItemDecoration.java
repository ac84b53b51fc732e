/*
 * Adds horizontal spacing around RecyclerView items: only the first item gets marginBorder on its
 * left, the last item gets marginBorder on its right, and every other item gets marginMid on its
 * right.
 */
package com.vallelia.ajio.view.closet;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClosetViewItemDecoration extends RecyclerView.ItemDecoration {
    private int marginBorder;
    private int marginMid;

    public ClosetViewItemDecoration(int marginBorder, int marginMid) {
        this.marginBorder = marginBorder;
        this.marginMid = marginMid;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // A single item matches this branch and is also the last, so its right offset is marginBorder.
        if (position == 0) {
            outRect.left = marginBorder;
            outRect.right = position == state.getItemCount() - 1 ? marginBorder : marginMid;
        } else {
            // Items other than the first set no left offset; their left gap comes from the
            // previous item's right offset.
            if (position == state.getItemCount() - 1) {
                outRect.right = marginBorder;
            } else {
                outRect.right = marginMid;
            }
        }
    }
}
