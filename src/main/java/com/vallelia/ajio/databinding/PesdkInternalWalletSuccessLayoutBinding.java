/*
 * Binds the wallet success layout: a `ConstraintLayout` with a checkbox, five text views and two
 * plain views. `inflate` turns the layout resource into a view tree, and `bind` resolves the eight
 * children by id. `bind` returns an immutable holder only when all eight are present. Callers read
 * the children from the public final fields and the root from `getRoot`. A layout lacking any of
 * the ids makes `bind` throw instead of returning a partial holder.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Built only by `bind`, so each instance holds one view tree with all eight children found.
 */
public final class PesdkInternalWalletSuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbWallet;

    /**
     * `disableLayer` and `walletClick` are typed as plain `View`, so callers get only `View`
     * methods on them without a cast.
     */
    @NonNull
    public final View disableLayer;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvNewTag;

    @NonNull
    public final TextView tvWalletAmountInfo;

    @NonNull
    public final TextView tvWalletGiftCardAmount;

    @NonNull
    public final TextView tvWalletName;

    @NonNull
    public final View walletClick;

    /**
     * Copies the references as given; every argument has already been null-checked by `bind`.
     */
    private PesdkInternalWalletSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbWallet, @NonNull View disableLayer, @NonNull TextView tvDetails,
            @NonNull TextView tvNewTag, @NonNull TextView tvWalletAmountInfo,
            @NonNull TextView tvWalletGiftCardAmount, @NonNull TextView tvWalletName,
            @NonNull View walletClick) {
        this.rootView = rootView;
        this.cbWallet = cbWallet;
        this.disableLayer = disableLayer;
        this.tvDetails = tvDetails;
        this.tvNewTag = tvNewTag;
        this.tvWalletAmountInfo = tvWalletAmountInfo;
        this.tvWalletGiftCardAmount = tvWalletGiftCardAmount;
        this.tvWalletName = tvWalletName;
        this.walletClick = walletClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkInternalWalletSuccessLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkInternalWalletSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params during inflation; the root joins it solely
        // through `addView` below, which needs a non-null parent when `attachToParent` is true.
        View root = inflater.inflate(R.layout.pesdk_internal_wallet_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkInternalWalletSuccessLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Each lookup sets `id` before searching, so a break always leaves the failing id behind.
        // For example, if the first six are found and `tvWalletName` is missing, `id` is
        // `R.id.tvWalletName` at the break, `walletClick` is never looked up, and the message
        // names `tvWalletName`.
        missingId: {
            id = R.id.cbWallet;
            CheckBox cbWallet = ViewBindings.findChildViewById(rootView, id);
            if (cbWallet == null) {
                break missingId;
            }

            id = R.id.disableLayer;
            View disableLayer = ViewBindings.findChildViewById(rootView, id);
            if (disableLayer == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvNewTag;
            TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTag == null) {
                break missingId;
            }

            id = R.id.tvWalletAmountInfo;
            TextView tvWalletAmountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAmountInfo == null) {
                break missingId;
            }

            id = R.id.tvWalletGiftCardAmount;
            TextView tvWalletGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletGiftCardAmount == null) {
                break missingId;
            }

            id = R.id.tvWalletName;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            id = R.id.walletClick;
            View walletClick = ViewBindings.findChildViewById(rootView, id);
            if (walletClick == null) {
                break missingId;
            }

            // Even with all eight children found, this cast throws `ClassCastException` if the
            // root is not a `ConstraintLayout`.
            return new PesdkInternalWalletSuccessLayoutBinding((ConstraintLayout) rootView, cbWallet,
                    disableLayer, tvDetails, tvNewTag, tvWalletAmountInfo, tvWalletGiftCardAmount,
                    tvWalletName, walletClick);
        }
        // Reached only by a break; the resource name is the full package:type/entry form of the
        // first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
