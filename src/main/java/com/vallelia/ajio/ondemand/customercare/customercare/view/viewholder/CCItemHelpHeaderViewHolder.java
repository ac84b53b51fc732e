/*
 * Binds a help header row from a UiCCComponent whose QA item is a CCItemQALists entry, with the
 * question as title and the answer as subtitle. Other data, or a component carrying a different QA
 * item, leaves both views unchanged.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel;

public class CCItemHelpHeaderViewHolder extends BaseCCViewHolder {

    private TextView titleTv;
    private TextView subTitleTv;

    public CCItemHelpHeaderViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);
        titleTv = (TextView) itemView.findViewById(R.id.row_ccitemhelp_header_tv_title);
        subTitleTv = (TextView) itemView.findViewById(R.id.row_ccitemhelp_header_tv_subtitle);
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            UiCCComponent component = (UiCCComponent) data;
            if (component.getQAItem() instanceof CCItemDetailsQAModel.CCItemQALists) {
                CCItemDetailsQAModel.CCItemQALists item =
                        (CCItemDetailsQAModel.CCItemQALists) component.getQAItem();

                String heading = item.getQuestion();
                String subHeading = item.getAnswer();
                // Each two-character sequence of a backslash followed by n is replaced with a real
                // line break, so escaped newlines in the text show as separate lines. For example,
                // a heading holding a literal backslash-n between two words renders on two lines.
                titleTv.setText(TextUtils.isEmpty(heading) ? "" :
                        heading.replaceAll("\\\\n", "\\\n"));
                subTitleTv.setText(
                        TextUtils.isEmpty(subHeading) ? "" :
                                subHeading.replaceAll("\\\\n", "\\\n"));
            }
        }
    }

}
