/*
 * Binds the list_row_wallet layout: a LinearLayout root holding a divider, a wallet image, a
 * wallet label, and a nested LinearLayout that carries its own text view. The inflate overloads
 * create the view and pass it to bind. bind also accepts a view inflated elsewhere. bind looks up
 * five IDs in a fixed order and stops at the first one it cannot find, reporting that ID in the
 * thrown exception.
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

public final class ListRowWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgWallet;

    @NonNull
    public final AjioTextView proceedBtnTxt;

    @NonNull
    public final AjioTextView tvWallet;

    @NonNull
    public final LinearLayout walletProceedButton;

    private ListRowWalletBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgWallet, @NonNull AjioTextView proceedBtnTxt,
            @NonNull AjioTextView tvWallet, @NonNull LinearLayout walletProceedButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgWallet = imgWallet;
        this.proceedBtnTxt = proceedBtnTxt;
        this.tvWallet = tvWallet;
        this.walletProceedButton = walletProceedButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and it is returned
        // without being added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_row_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run as divider, img_wallet, proceed_btn_txt, tv_wallet,
            // wallet_proceed_button; only the first missing one is reported, so a layout lacking
            // both tv_wallet and wallet_proceed_button reports tv_wallet alone.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_wallet;
            ImageView imgWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgWallet == null) {
                break missingId;
            }

            id = R.id.proceed_btn_txt;
            AjioTextView proceedBtnTxt = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (proceedBtnTxt == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            AjioTextView tvWallet = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.wallet_proceed_button;
            // walletProceedButton is a LinearLayout found by ID beneath the root, a separate view
            // from rootView even though both share the same class.
            LinearLayout walletProceedButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (walletProceedButton == null) {
                break missingId;
            }

            return new ListRowWalletBinding((LinearLayout) rootView, divider, imgWallet, proceedBtnTxt,
                    tvWallet, walletProceedButton);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // shows a readable resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
