/*
 * Binds the wallet failure layout to typed fields. `inflate` turns the layout resource into a view
 * tree and hands its root to `bind`. `bind` looks up six required children by id and wraps them
 * with the root in one immutable holder. Callers reach the children through the public final
 * fields and the `ConstraintLayout` through `getRoot`. The holder can only be built by `bind`,
 * which either finds every child or throws, so none of the fields is ever null.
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
 * Instances come only from `bind`, so a holder always stands for one inflated or supplied view
 * tree with all six children present.
 */
public final class PesdkInternalWalletFailureLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbWallet;

    @NonNull
    public final View disableLayer;

    @NonNull
    public final TextView tryAgainTV;

    @NonNull
    public final TextView tvNewTag;

    @NonNull
    public final TextView tvWalletError;

    @NonNull
    public final TextView tvWalletName;

    /**
     * Stores the references as given; it runs only from `bind`, after each argument has been
     * checked for null.
     */
    private PesdkInternalWalletFailureLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbWallet, @NonNull View disableLayer, @NonNull TextView tryAgainTV,
            @NonNull TextView tvNewTag, @NonNull TextView tvWalletError,
            @NonNull TextView tvWalletName) {
        this.rootView = rootView;
        this.cbWallet = cbWallet;
        this.disableLayer = disableLayer;
        this.tryAgainTV = tryAgainTV;
        this.tvNewTag = tvNewTag;
        this.tvWalletError = tvWalletError;
        this.tvWalletName = tvWalletName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkInternalWalletFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkInternalWalletFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly: a non-null parent only supplies the root's layout
        // params here, and attaching is done by `addView` below, which needs a non-null parent
        // whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.pesdk_internal_wallet_failure_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkInternalWalletFailureLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Lookups run in a fixed order and stop at the first missing view. For example, if
        // `cbWallet` and `disableLayer` are found but `tryAgainTV` is not, `id` still holds
        // `R.id.tryAgainTV` at the break, so the message names it and the last three views are
        // never searched.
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

            id = R.id.tryAgainTV;
            TextView tryAgainTV = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainTV == null) {
                break missingId;
            }

            id = R.id.tvNewTag;
            TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTag == null) {
                break missingId;
            }

            id = R.id.tvWalletError;
            TextView tvWalletError = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletError == null) {
                break missingId;
            }

            id = R.id.tvWalletName;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` if the supplied root is not a
            // `ConstraintLayout`, even when every child was found.
            return new PesdkInternalWalletFailureLayoutBinding((ConstraintLayout) rootView, cbWallet,
                    disableLayer, tryAgainTV, tvNewTag, tvWalletError, tvWalletName);
        }
        // Reached only through a break, so `id` is the first id whose lookup returned null; the
        // name comes back in the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
