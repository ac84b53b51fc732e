/*
 * Shows the banner that follows raising a help ticket. setData needs a UiCCComponent whose QA item
 * is a CCTicketCreated, and picks one of two looks. A duplicate ticket gets a single-line notice
 * on the duplicate-alert background. Otherwise it gets a three-line confirmation with ticket id
 * and SMS note on the raise-alert background. Any other data leaves the row as it was.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated;
import com.vallelia.ajio.utility.UiUtils;

public class CCItemHelpAlertViewHolder extends BaseCCViewHolder {

    private TextView titleTv;
    private TextView subTitleTv;
    private TextView contentTv;
    /**
     * Root row; its background colour is what tells the two alert states apart.
     */
    private View row;

    public CCItemHelpAlertViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        titleTv = (TextView) itemView.findViewById(R.id.row_ccitemhelp_alert_tv_title);
        subTitleTv = (TextView) itemView.findViewById(R.id.row_ccitemhelp_alert_tv_subtitle);
        contentTv = (TextView) itemView.findViewById(R.id.row_ccitemhelp_alert_tv_content);
        row = itemView.findViewById(R.id.row_ccitemhelp_alert);
    }

    @Override
    public void setData(Object data, int position) {

        if (data instanceof UiCCComponent) {

            UiCCComponent uiCCComponent = (UiCCComponent) data;
            /*
             * If duplicate ticket - show the already raised alert,
             * else confirmation of the raised ticket
             * */
            if (uiCCComponent.getQAItem() != null && uiCCComponent.getQAItem() instanceof CCTicketCreated) {

                CCTicketCreated item = (CCTicketCreated) (uiCCComponent).getQAItem();
                if (item.isDuplicateTickets()) {
                    // A null or empty date is passed to the format as an empty string, so the
                    // literal text null never appears in the title.
                    String title = String.format(UiUtils.getString(R.string.cc_already_ticket_raised),
                            TextUtils.isEmpty(item.getDate()) ? "" : item.getDate());

                    titleTv.setText(title);

                    // Both lower lines are hidden here and made visible again in the other branch,
                    // so a recycled holder that switches state never keeps stale visibility.
                    subTitleTv.setVisibility(View.GONE);
                    contentTv.setVisibility(View.GONE);
                    // The colour is read from the app module's R, not this module's R.
                    row.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.cc_duplicate_alert_bg));
                } else {
                    titleTv.setText(UiUtils.getString(R.string.cc_ticket_success));

                    subTitleTv.setText(String.format(UiUtils.getString(R.string.cc_ticket_id),
                            TextUtils.isEmpty(item.getTicketId()) ? "" : item.getTicketId()));

                    contentTv.setText(
                            String.format(UiUtils.getString(R.string.cc_sms_noti),
                                    TextUtils.isEmpty(item.getDate()) ? "" : item.getDate()));
                    row.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.cc_raise_alert_bg));

                    subTitleTv.setVisibility(View.VISIBLE);
                    contentTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
