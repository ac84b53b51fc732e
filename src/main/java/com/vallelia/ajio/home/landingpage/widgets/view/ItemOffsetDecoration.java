/*
 * Adds the same pixel padding on all four sides of every item in a RecyclerView, taken either as a
 * raw pixel value or from a dimension resource.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // Overwrites whatever the superclass set. Because neighbouring items each add the offset,
        // the visible gap between two items is twice mItemOffset.
        rect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
