/*
 * Shows a FAQ answer's text, taken from the component's name, in one text view, with no click
 * handling. In the regex replace, each literal backslash followed by "n" becomes a real line
 * break. For example, the stored text A\nB shows as two lines. Null or empty text clears the view.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

public class CCFaqAnswerViewHolder extends BaseCCViewHolder {

    private TextView titleTv;

    public CCFaqAnswerViewHolder(View itemView, OnCCClickListener onCCClickListener) {

        super(itemView, onCCClickListener);

        titleTv = (TextView) itemView.findViewById(R.id.row_cc_faq_answer_tv);
    }

    public void setData(Object object, int position) {

        if (object instanceof UiCCComponent) {

            String str = ((UiCCComponent) object).getName();
            titleTv.setText(TextUtils.isEmpty(str) ? "" : str.replaceAll("\\\\n", "\\\n"));

        }
    }
}
