/*
 * Binds a section title row by copying a UiCCComponent's name into its one text view; data of any
 * other type leaves the view unchanged.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

public class CCTitleViewHolder extends BaseCCViewHolder {

    private TextView titleTv;

    public CCTitleViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        titleTv = (TextView) itemView.findViewById(R.id.row_cc_title_tv);
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            String name = ((UiCCComponent) data).getName();
            // A null or empty name clears the text instead of keeping the title a recycled row
            // showed before.
            titleTv.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }
}
