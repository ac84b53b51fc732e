/*
 * Binds the row that asks a Jio Prime member to link their account. setData reads the prime,
 * linked and valid-user state from the shared BasePaymentView and AppUtils. When these allow it,
 * the row is sized to wrap its content and gets its prompt texts and two click handlers; otherwise
 * it is collapsed to zero size. The info link opens PrimeDialogActivity, and the link button
 * records PRIME_LINK as the current mode on the BasePaymentView before asking it to make the user
 * prime.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.BasePaymentView;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;
import com.vallelia.ajio.view.myaccount.jioprime.PrimeDialogActivity;

public class JioLinkPrimeViewHolder extends BasePaymentHolder {
    private View view;
    private RelativeLayout parentLayout;
    private boolean isPrimeEnabled;
    private boolean isLinked = false;
    private BasePaymentView paymentView;
    private AjioButton linkButton;

    public JioLinkPrimeViewHolder(View view, boolean isPrimeEnabled, boolean isLinked, BasePaymentView paymentView, Activity mActivity) {
        super(view);
        this.view = view;
        this.isPrimeEnabled = isPrimeEnabled;
        this.isLinked = isLinked;
        this.paymentView = paymentView;
        // Both views are looked up once here, so every setData call on a recycled holder reuses
        // them.
        linkButton = (AjioButton) view.findViewById(R.id.link_button);
        parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        this.mActivity = mActivity;
    }

    @Override
    public void setData() {
        // Since isUserPrime() must already be true for the first part, the middle clause reduces
        // to !isUserLinked(): the row shows only for a valid user who is prime-enabled, prime and
        // not yet linked. The constructor flags isPrimeEnabled and isLinked are not consulted
        // here.
        if (paymentView.isPrimeEnabled() && paymentView.isUserPrime() && (!paymentView.isUserPrime() || !paymentView.isUserLinked()) && AppUtils.isValidUser()) {
            parentLayout.setVisibility(View.VISIBLE);
            // Wrap-content params undo the zero-size params that the other branch may have set on
            // an earlier bind of this holder.
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            parentLayout.setLayoutParams(linearLayoutParams);

            AjioTextView earnLayout = (AjioTextView) view.findViewById(R.id.earn_layout);
            earnLayout.setText("Want to earn and redeem your Jio Prime Points on AJIO?\nLink your account now.");

            AjioTextView whatarejio_points =(AjioTextView)view.findViewById(R.id.what_jio_points);
            whatarejio_points.setText("What are Jio Prime Points?");
            whatarejio_points.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, PrimeDialogActivity.class);
                    Bundle bundle = new Bundle();
                    // These extras match the flags and description key that JioNoPrimeViewHolder
                    // sends to the same activity.
                    bundle.putBoolean("is_prime", true);
                    bundle.putBoolean("is_link", true);
                    bundle.putString("prime_points_desc", "jioprime");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });

            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentView.setCurrentJioMode(JioPrimeMode.PRIME_LINK);
                    paymentView.requestToMakeUserPrime();
                }
            });
        } else {
            // Zero-by-zero layout params make the row take no space in the list instead of
            // changing its visibility.
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(0, 0);
            parentLayout.setLayoutParams(linearLayoutParams);
        }
    }
}
