/*
 * Binds a single title row: the constructor finds the title text view once, and setData copies a
 * UiCCComponent's name into it, leaving the view untouched for any other kind of data.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

public class CCItemDetailTitleViewHolder extends BaseCCViewHolder {

    private TextView titleTv;

    public CCItemDetailTitleViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);
        titleTv = (TextView) itemView.findViewById(R.id.row_cc_itemdetail_tv_title);
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            String name = ((UiCCComponent) data).getName();
            // A null or empty name becomes an empty string, so a recycled row is cleared rather
            // than keeping the last title.
            titleTv.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }
}
