/*
 * Static login prompt row: a tap on its login button sends action code 3 with no data to the
 * shared OnCCClickListener, nothing happens when no listener was given, and setData binds nothing.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.view.View;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

public class CCLoginViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    public CCLoginViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        itemView.findViewById(R.id.row_cc_login_header_btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.row_cc_login_header_btn_login) {

            if (mOnCCClickListener != null) {
                mOnCCClickListener.onViewItemClick(null, 3);
            }
        }
    }

    @Override
    public void setData(Object data, int position) {
    }

}
