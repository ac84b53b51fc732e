/*
 * Binds one FAQ question row and reports taps to the listener with the row's adapter position and
 * the constant 2. The text comes from the component's question-answer entry when it has one, and
 * otherwise from its name. Literal backslash-n pairs are turned into line breaks, as in the answer
 * row. Objects that are not UiCCComponent leave the row unchanged, including its old tag.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

public class CCFaqViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    private TextView titleTv;
    private View row;

    public CCFaqViewHolder(View itemView, OnCCClickListener onCCClickListener) {

        super(itemView, onCCClickListener);
        this.titleTv = (TextView) itemView.findViewById(R.id.row_cc_faq_tv);
        this.row = itemView.findViewById(R.id.row_cc_faq_layout);
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (mOnCCClickListener == null)
            return;

        if (view.getId() == R.id.row_cc_faq_layout) {
            Object tag = view.getTag();
            mOnCCClickListener.onViewItemClick(tag, 2);
        }
    }

    public void setData(Object object, int position) {

        if (object instanceof UiCCComponent) {

            UiCCComponent component = (UiCCComponent) object;

            String str;
            if (component.getQuestionAnswerList() != null) {
                str = component.getQuestionAnswerList().getQuestion();
            } else
                str = component.getName();
            titleTv.setText(TextUtils.isEmpty(str) ? "" : str.replaceAll("\\\\n", "\\\n"));


            // A click reports this tag, so it must be refreshed on every bind of a recycled row.
            row.setTag(position);

        }
    }
}
