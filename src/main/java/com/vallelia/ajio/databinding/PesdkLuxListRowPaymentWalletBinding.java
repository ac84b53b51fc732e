/*
 * Wraps one inflated payment-wallet list row with typed references to its image, loyalty card info
 * view, proceed text, spacer and wallet label. Both inflate overloads funnel into bind, which
 * looks up every required child under the root and either builds the binding or throws, naming the
 * first missing view. The root must be a LinearLayout and is exposed twice, through getRoot and as
 * peCardDetailParent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView;

public final class PesdkLuxListRowPaymentWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgWallet;

    @NonNull
    public final PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo;

    @NonNull
    public final LinearLayout peCardDetailParent;

    @NonNull
    public final AjioTextView proceedBtnTxt;

    @NonNull
    public final View space;

    @NonNull
    public final AjioTextView tvWallet;

    /**
     * Private, so instances come only from bind after every view has been found non-null.
     */
    private PesdkLuxListRowPaymentWalletBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgWallet, @NonNull PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo,
            @NonNull LinearLayout peCardDetailParent, @NonNull AjioTextView proceedBtnTxt,
            @NonNull View space, @NonNull AjioTextView tvWallet) {
        this.rootView = rootView;
        this.imgWallet = imgWallet;
        this.layoutLoyaltyCardInfo = layoutLoyaltyCardInfo;
        this.peCardDetailParent = peCardDetailParent;
        this.proceedBtnTxt = proceedBtnTxt;
        this.space = space;
        this.tvWallet = tvWallet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkLuxListRowPaymentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkLuxListRowPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent's layout params while
        // the check below decides attachment; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pesdk_lux_list_row_payment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkLuxListRowPaymentWalletBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the failure path can report which view is missing.
        int id;
        // A failed lookup breaks out of this block to the throw below, skipping the constructor;
        // lookups run in field order, so the earliest missing view is the one reported.
        missingId: {
            id = R.id.img_wallet;
            ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
            if (imgWallet == null) {
                break missingId;
            }

            id = R.id.layout_loyaltyCardInfo;
            PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoyaltyCardInfo == null) {
                break missingId;
            }

            // The root itself serves as the card detail parent, so this field and getRoot return
            // the same view.
            LinearLayout peCardDetailParent = (LinearLayout) rootView;

            id = R.id.proceed_btn_txt;
            AjioTextView proceedBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtnTxt == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            AjioTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            return new PesdkLuxListRowPaymentWalletBinding((LinearLayout) rootView, imgWallet,
                    layoutLoyaltyCardInfo, peCardDetailParent, proceedBtnTxt, space, tvWallet);
        }
        // For example, if img_wallet and layout_loyaltyCardInfo were found but proceed_btn_txt was
        // not, id still holds R.id.proceed_btn_txt and its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
