/*
 * Adds horizontal spacing around RecyclerView items: the two outer ends get edgeSpacing and the
 * gaps between neighbouring items get itemSpacing.
 */
package com.vallelia.ajio.closet.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ClosetViewItemDecoration extends RecyclerView.ItemDecoration{

    public final int edgeSpacing;
    public final int itemSpacing;
    public ClosetViewItemDecoration(int edgeSpacing,int itemSpacing){
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int dataItemCount = state.getItemCount() -1;

        // Gaps come only from right offsets; with three items (last index 2), item 0 gets an edge
        // on the left and item spacing on the right, item 1 gets item spacing on the right, and
        // item 2 gets an edge on the right. A single item gets an edge on both sides.
        if(position == 0) {
            outRect.left = edgeSpacing;
            outRect.right = position == dataItemCount ? edgeSpacing : itemSpacing;
        } else if(position == dataItemCount){
            outRect.right = edgeSpacing;
        } else {
            outRect.right = itemSpacing;
        }
    }
}
