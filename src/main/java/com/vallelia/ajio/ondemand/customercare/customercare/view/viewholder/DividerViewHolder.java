/*
 * Sizes a divider row from a UiCCComponent. setData hands the component to setDividerHeight, which
 * converts its height and its left and right margins from dp to pixels and applies them to the
 * divider view. Other data leaves the divider as it was.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;
import com.vallelia.ajio.utility.Utility;

public class DividerViewHolder extends BaseCCViewHolder {

    private View divider;

    public DividerViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);
        divider = itemView.findViewById(R.id.row_cc_divider);
    }

    private void setDividerHeight(View divider, UiCCComponent uiCCComponent) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        // The cast needs the divider's parent to be a FrameLayout, because any other parent's
        // layout params throw ClassCastException here.
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) params;
        flParams.height = Utility.dpToPx(uiCCComponent.getHeight());
        flParams.leftMargin = Utility.dpToPx(uiCCComponent.getLeftMargin());
        flParams.rightMargin = Utility.dpToPx(uiCCComponent.getRightMargin());
        // Setting the params again is what makes the view request a new layout at the changed
        // size.
        divider.setLayoutParams(flParams);
        divider.invalidate();
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            UiCCComponent component = (UiCCComponent) data;
            setDividerHeight(divider, component);
        }
    }

}
