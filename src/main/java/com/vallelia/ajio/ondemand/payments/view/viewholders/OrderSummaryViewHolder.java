/*
 * Fills the order summary widget with its label hidden, taking the cart from a PaymentView or the
 * order from a RetryPaymentView.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;
import com.vallelia.ajio.ondemand.payments.view.BasePaymentView;
import com.vallelia.ajio.ondemand.payments.view.PaymentView;
import com.vallelia.ajio.ondemand.payments.view.RetryPaymentView;

public class OrderSummaryViewHolder extends BasePaymentHolder {

    private View view;
    /**
     * Hides the protected mActivity of BasePaymentHolder.
     */
    private Activity mActivity;
    BasePaymentView paymentView;

    public OrderSummaryViewHolder(View view, BasePaymentView paymentView, Activity mActivity) {
        super(view);
        this.view = view;
        this.mActivity = mActivity;
        this.paymentView = paymentView;
    }

    @Override
    public void setData() {

        AjioOrderSummaryView orderSummaryView = (AjioOrderSummaryView) view.findViewById(R.id.ajiobillview);
        orderSummaryView.hideOrderSummaryLabel();

        // The concrete view type picks the data: configure gets the cart and configureOrder the
        // retry order; any other BasePaymentView leaves the widget with only its label hidden.
        if(paymentView instanceof PaymentView) {
            orderSummaryView.configure(((PaymentView) paymentView).getCart());
        } else if (paymentView instanceof RetryPaymentView) {
            orderSummaryView.configureOrder(((RetryPaymentView) paymentView).getCartOrder());
        }
    }
}
