/*
 * Static prompt row: a tap on its select-order text sends action code 4 with no data to the shared
 * OnCCClickListener, taps are ignored when no listener was supplied, and setData binds nothing.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.view.View;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

public class CCSelectTextViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    public CCSelectTextViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        itemView.findViewById(R.id.row_cc_select_order_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (mOnCCClickListener == null) {
            return;
        }

        if (v.getId() == R.id.row_cc_select_order_tv) {
            mOnCCClickListener.onViewItemClick(null, 4);
        }
    }

    @Override
    public void setData(Object data, int position) {
        // No data to set
    }
}
