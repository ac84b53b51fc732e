/*
 * Static contact-us row: the constructor puts a click listener on the contact label, each tap
 * sends action code 9 with no data to the shared OnCCClickListener, and setData has nothing to
 * bind.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.view.View;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

public class CCItemHelpContactUsViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    public CCItemHelpContactUsViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        itemView.findViewById(R.id.row_ccitemhelp_contact_lbl).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener was supplied.
        if (mOnCCClickListener == null) return;

        if (v.getId() == R.id.row_ccitemhelp_contact_lbl) {
            mOnCCClickListener.onViewItemClick(null, 9);
        }
    }

    @Override
    public void setData(Object data, int position) {
        // Nothing to Set
    }
}
