/*
 * Shows a clickable offer banner in the payment list only while the current time lies inside a
 * start-end window. setData takes a FirebaseRemoteConfig instance, calls c with the start and end
 * time keys, and parses the two returned strings with formatDate. It then either fills the header
 * and text and logs an impression, or collapses the parent layout to zero size. A click on the
 * container opens the offer_link value in CustomWebViewActivity.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OfferCalloutViewHolder extends BasePaymentHolder implements View.OnClickListener {
    private View view;
    private boolean showOffer;
    private AjioTextView offer_header;
    private AjioTextView offer_text;
    private LinearLayout container;
    private LinearLayout parent;

    /**
     * Assigned in setData; onClick can rely on it because the click listener is only attached
     * inside setData after this assignment.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public OfferCalloutViewHolder(View view, Activity mActivity) {
        super(view);
        this.view = view;
        this.mActivity = mActivity;
    }

    /**
     * Parses a dash-separated day, month, two-digit year, hour and minute string; an unparseable
     * string comes back as null, which setData treats as no offer.
     */
    private Date formatDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy-HH-mm");
        Date format = null;
        try {
            format = formatter.parse(date);
        } catch (ParseException e) {

        }
        return format;
    }

    @Override
    public void onClick(View view) {
        String link = mFirebaseRemoteConfig.c("offer_link");
        // Nothing opens when the offer_link value fails Utility.validStr.
        if (Utility.validStr(link)) {
            Intent intent = new Intent(mActivity, CustomWebViewActivity.class);
            intent.putExtra("URL", link);
            mActivity.startActivity(intent);
        }

    }

    @Override
    public void setData() {
        offer_header = (AjioTextView) view.findViewById(R.id.offer_header);
        offer_text = (AjioTextView) view.findViewById(R.id.offer_text);
        container = (LinearLayout) view.findViewById(R.id.container);
        parent = (LinearLayout) view.findViewById(R.id.parent);

        // Reset on every bind so a recycled holder does not keep the previous decision.
        showOffer = false;
        mFirebaseRemoteConfig=FirebaseRemoteConfig.a();

        Date start_date_time = formatDate(mFirebaseRemoteConfig.c("offer_start_time"));//get start date and time
        Date end_date_time = formatDate(mFirebaseRemoteConfig.c("offer_end_time"));//get end date and time
        Date current_date_time = new Date();
        /* -1 if current_date_time less than start_date_time
           0 if similar
           1 if current_date_time ahead of start_date_time
         */
        if (start_date_time != null && end_date_time != null) {
            int startOffer = current_date_time.compareTo(start_date_time);
            int endOffer = current_date_time.compareTo(end_date_time);
            // Both bounds are inclusive: a current time equal to the start or the end still shows
            // the offer.
            if (startOffer >= 0 && endOffer <= 0) {
                showOffer = true;
                container.setOnClickListener(this);
                offer_header.setText(mFirebaseRemoteConfig.c("offer_header"));
                offer_text.setText(mFirebaseRemoteConfig.c("offer_text"));
                // The impression is logged on every bind that shows the offer, not once per
                // screen.
                GAEcommerceUtil.trackBannerImpressionEvent("offercommunication", "payment_offer_shown");
            }
        }
        if (!showOffer) {
            // Zero-size params collapse the row; the else branch restores full width and
            // wrap-content height for a holder that was collapsed on an earlier bind.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, 0);
            parent.setLayoutParams(linearLayoutParams);
        } else {
            parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

    }
}
