/*
 * Holds the activity, item view and an eligible earn amount for a payment list row, but setData
 * binds nothing, so the row shows its layout as inflated.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;

import com.vallelia.ajio.customviews.widgets.AjioTextView;

public class AjioCashPointViewHolder extends BasePaymentHolder {

    private View mView;
    /**
     * Hides the protected mActivity of BasePaymentHolder; the constructor sets only this field.
     */
    private Activity mActivity;
    private AjioTextView mWhatsWalletView;
    private double mEligibleEarnAmount;

    public AjioCashPointViewHolder(Activity activity, View view, double eligibleEarnAmount) {
        super(view);
        mView = view;
        mActivity = activity;
        mEligibleEarnAmount = eligibleEarnAmount;
    }

    @Override
    public void setData() {
    }
}
