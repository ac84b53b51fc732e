/*
 * Binds the wallet loading layout, a `ConstraintLayout` holding two text views and a progress bar.
 * `inflate` builds the view tree from the layout resource and passes the root to `bind`. `bind`
 * resolves the three children by id in a fixed order. It either returns a holder with all of them
 * or throws an exception naming the first one that is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class PesdkInternalWalletLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loyaltyPtTV;

    @NonNull
    public final ProgressBar pbWallet;

    @NonNull
    public final TextView tryAgainTV;

    /**
     * Called only by `bind`, once all three views are known to be non-null.
     */
    private PesdkInternalWalletLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView loyaltyPtTV, @NonNull ProgressBar pbWallet,
            @NonNull TextView tryAgainTV) {
        this.rootView = rootView;
        this.loyaltyPtTV = loyaltyPtTV;
        this.pbWallet = pbWallet;
        this.tryAgainTV = tryAgainTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkInternalWalletLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is detached and has
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkInternalWalletLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here; attaching happens in
        // the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.pesdk_internal_wallet_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkInternalWalletLoadingBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // If `loyaltyPtTV` is found but `pbWallet` is not, the break leaves `id` at
            // `R.id.pbWallet`, and `tryAgainTV` is never searched.
            id = R.id.loyaltyPtTV;
            TextView loyaltyPtTV = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyPtTV == null) {
                break missingId;
            }

            id = R.id.pbWallet;
            ProgressBar pbWallet = ViewBindings.findChildViewById(rootView, id);
            if (pbWallet == null) {
                break missingId;
            }

            id = R.id.tryAgainTV;
            TextView tryAgainTV = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainTV == null) {
                break missingId;
            }

            // The root must be a `ConstraintLayout` or this cast throws `ClassCastException`.
            return new PesdkInternalWalletLoadingBinding((ConstraintLayout) rootView, loyaltyPtTV,
                    pbWallet, tryAgainTV);
        }
        // `concat` joins the fixed prefix with the resource name of whichever id stopped the
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
