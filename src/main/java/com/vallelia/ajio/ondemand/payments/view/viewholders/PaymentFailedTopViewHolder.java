/*
 * Top row of the retry-payment list: depending on the RetryPaymentView's should-show flag, it
 * either shows the failed-order message with the cart order's code or clears and hides the panel.
 * Both views are looked up once in the constructor.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.RetryPaymentView;
import com.vallelia.ajio.utility.UiUtils;

public class PaymentFailedTopViewHolder extends BasePaymentHolder{
    private View view;
    private LinearLayout parentLayout;
    private AjioTextView mOrderidfailedmsg;
    private RetryPaymentView paymentView;


    public PaymentFailedTopViewHolder(View view, RetryPaymentView retryPaymentView, Activity activity) {
        super(view);
        this.view = view;
        this.mActivity = activity;
        this.paymentView = retryPaymentView;
        parentLayout = (LinearLayout)view.findViewById(R.id.whathappens_next_panel_payment);
        mOrderidfailedmsg = (AjioTextView)view.findViewById(R.id.order_id_failed_msg);
    }

    @Override
    public void setData() {
        // When the flag is off, the panel's children are removed as well as hidden, and the flag
        // is written back as false.
        if (!paymentView.getShouldShowFailedMsg()) {
            parentLayout.removeAllViews();
            parentLayout.setVisibility(View.GONE);
            paymentView.setShouldShowFailedMsg(false);
        } else {
            // The order code is substituted into the order_failed_message_orderid string resource.
            mOrderidfailedmsg.setText(UiUtils.getString(R.string.order_failed_message_orderid, paymentView.getCartOrder().getCode()));
        }
    }
}
