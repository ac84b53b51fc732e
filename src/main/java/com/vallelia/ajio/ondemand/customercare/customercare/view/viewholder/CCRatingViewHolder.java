/*
 * Rating row with like and dislike radio buttons. The constructor registers this holder on the
 * radio group, and each change of selection becomes an action code for the shared
 * OnCCClickListener.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.view.View;
import android.widget.RadioGroup;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

public class CCRatingViewHolder extends BaseCCViewHolder implements RadioGroup.OnCheckedChangeListener {

    public CCRatingViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        RadioGroup ratingRadioBtnLbl = (RadioGroup) itemView.findViewById(R.id.row_cc_rating_rb_group);
        ratingRadioBtnLbl.setOnCheckedChangeListener(this);
    }

    @Override
    public void setData(Object data, int position) {
        // No data to set
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mOnCCClickListener == null) {
            return;
        }

        // Dislike sends 15 and like sends 14. Any other checked id, such as -1 when the selection
        // is cleared, sends nothing.
        if (checkedId == R.id.row_cc_rating_rb_dislike) {
            mOnCCClickListener.onViewItemClick(null, 15);
        } else if (checkedId == R.id.row_cc_rating_rb_like) {
            mOnCCClickListener.onViewItemClick(null, 14);
        }
    }
}
