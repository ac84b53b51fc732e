/*
 * Binds one action button whose label is a UiCCComponent's name. Taps go to the shared
 * OnCCClickListener with no data and an action code chosen by comparing the button's current label
 * with the raise-ticket string.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;
import com.vallelia.ajio.utility.UiUtils;

public class CCItemHelpButtonHolder extends BaseCCViewHolder implements View.OnClickListener {

    private AjioButton mButton;

    public CCItemHelpButtonHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);


        mButton = (AjioButton) itemView.findViewById(R.id.row_ccitemhelp_header_btn);
        mButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (mOnCCClickListener == null) return;

        if (view.getId() == R.id.row_ccitemhelp_header_btn) {
            // 1 when the button raises a ticket, 0 otherwise
            String btnLabel = ((Button) view).getText().toString();
            // The comparison ignores case, so the raise-ticket text in any letter case sends 1.
            // Any other label sends 0, including the empty one set when the name was missing.
            mOnCCClickListener.onViewItemClick(null,
                    UiUtils.getString(R.string.cc_raise_tiket).equalsIgnoreCase(btnLabel) ?
                            1 : 0);
        }
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            String name = ((UiCCComponent) data).getName();
            mButton.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }
}
