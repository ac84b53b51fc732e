/*
 * Binds the opt-in row offered to users who are not yet prime or not linked, and keeps the shared
 * BasePaymentView's current Jio mode in step with the enroll checkbox. setData decides visibility,
 * wires the checkbox to this holder's onCheckedChanged, the info link and the terms button, and
 * writes an initial mode. onCheckedChanged then moves the mode between BOTH and NONE as the box is
 * toggled. When the row is hidden, setData sets the mode to NONE.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.BasePaymentView;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;
import com.vallelia.ajio.view.myaccount.jioprime.PrimeDialogActivity;

public class JioNoPrimeViewHolder extends BasePaymentHolder implements CompoundButton.OnCheckedChangeListener {

    private View view;
    private BasePaymentView paymentView;
    private RelativeLayout parentLayout;
    private boolean isPrimeEnabled;
    private AjioButton viewTc;
    private AjioCheckBox enrollCheckBox;

    public JioNoPrimeViewHolder(View view, BasePaymentView paymentView, boolean isPrimeEnabled, Activity mActivity) {
        super(view);
        this.view = view;
        this.paymentView = paymentView;
        this.isPrimeEnabled = isPrimeEnabled;
        this.mActivity = mActivity;
    }

    /**
     * Registered on the enroll checkbox in setData; the id check ignores any other button this
     * listener might be attached to.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.enroll_check_box:
                if (isChecked) {
                    paymentView.setCurrentJioMode(JioPrimeMode.BOTH);
                } else {
                    paymentView.setCurrentJioMode(JioPrimeMode.NONE);
                }
                break;
        }
    }

    @Override
    public void setData() {
        // Looked up on every bind because both branches below need it, including the collapsed
        // one.
        parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        // Visible for a valid user when prime is enabled and the user is either not prime, or
        // prime but not linked; for example, a prime user who is already linked falls to the else
        // branch.
        if (paymentView.isPrimeEnabled()&&(!paymentView.isUserPrime() || !paymentView.isUserLinked()) && AppUtils.isValidUser()) {
            parentLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            parentLayout.setLayoutParams(linearLayoutParams);

            viewTc = (AjioButton) view.findViewById(R.id.view_tc);
            enrollCheckBox = (AjioCheckBox) view.findViewById(R.id.enroll_check_box);
            // The listener is attached before setText and before the mode is written below;
            // setting text does not fire it, so only real toggles reach onCheckedChanged.
            enrollCheckBox.setOnCheckedChangeListener(this);

            String jioToolTipText = "Sign Up for Jio Prime and earn points every time you shop. Prime accounts of existing prime members will be linked to AJIO. Earn points worth Rs 75 on this order.";

            // Wrapped as a SpannableString with no spans added, so it renders as the plain text.
            SpannableString beautifulJioToolTipText = new SpannableString(jioToolTipText);

            enrollCheckBox.setText(beautifulJioToolTipText);

            AjioTextView whatarejio_points =(AjioTextView)view.findViewById(R.id.what_are_points);

            whatarejio_points.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, PrimeDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_prime", true);
                    bundle.putBoolean("is_link", true);
                    bundle.putString("prime_points_desc", "jioprime");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });

            // The page opens only for a non-empty URL from the BasePaymentView, and its result
            // comes back to mActivity under request code 11.
            viewTc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(paymentView.getAbsoluteUrl())) {

                        Intent intent = new Intent(mActivity, MyAccountsExternalLinksActivity.class);
                        intent.putExtra("myaccountexternalurl", paymentView.getAbsoluteUrl());
                        intent.putExtra("toolbartitle", "Terms & Condition");
                        mActivity.startActivityForResult(intent, 11);
                    }
                }
            });

            // This must come after setOnClickListener because Android's setOnClickListener makes a
            // view clickable; with no URL, the later setClickable(false) turns that off again and
            // the button is drawn in the faded colour.
            if (TextUtils.isEmpty(paymentView.getAbsoluteUrl())) {
                viewTc.setTextColor(UiUtils.getColor(R.color.color_50_176d93));
                viewTc.setClickable(false);
            }else {
                viewTc.setTextColor(UiUtils.getColor(R.color.color_176d93));
                viewTc.setClickable(true);
            }
            // Every visible bind sets the mode from the checkbox state; later checkbox changes
            // move it between BOTH and NONE.
            paymentView.setCurrentJioMode(enrollCheckBox.isChecked() ? JioPrimeMode.BOTH : JioPrimeMode.NONE);
        } else {
            // Collapsed to zero size rather than hidden, so the row takes no list space.
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(0, 0);
            parentLayout.setLayoutParams(linearLayoutParams);
            paymentView.setCurrentJioMode(JioPrimeMode.NONE);
        }
    }
}
