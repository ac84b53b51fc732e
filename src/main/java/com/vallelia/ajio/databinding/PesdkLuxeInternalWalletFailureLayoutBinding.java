/*
 * Binds the views of the internal wallet failure layout to typed fields. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and throws on the first one
 * it cannot find. The root ConstraintLayout is returned by getRoot and is also exposed as
 * internalWalletLayout, because both refer to the same object.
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

public final class PesdkLuxeInternalWalletFailureLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbWallet;
    @NonNull
    public final View disableLayer;
    @NonNull
    public final ConstraintLayout internalWalletLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tryAgainTV;
    @NonNull
    public final TextView tvNewTag;
    @NonNull
    public final TextView tvWalletError;
    @NonNull
    public final TextView tvWalletName;

    /**
     * Private, so instances come only from bind, which has already checked that every child field
     * is non-null.
     */
    private PesdkLuxeInternalWalletFailureLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbWallet, @NonNull View disableLayer, @NonNull ConstraintLayout internalWalletLayout, @NonNull TextView tryAgainTV, @NonNull TextView tvNewTag, @NonNull TextView tvWalletError, @NonNull TextView tvWalletName) {
        this.rootView = rootView;
        this.cbWallet = cbWallet;
        this.disableLayer = disableLayer;
        this.internalWalletLayout = internalWalletLayout;
        this.tryAgainTV = tryAgainTV;
        this.tvNewTag = tvNewTag;
        this.tvWalletError = tvWalletError;
        this.tvWalletName = tvWalletName;
    }

    @NonNull
    public static PesdkLuxeInternalWalletFailureLayoutBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.cbWallet;
        // Lookups run in a fixed order: cbWallet, disableLayer, tryAgainTV, tvNewTag,
        // tvWalletError, then tvWalletName. Each nested check proceeds only when the previous view
        // was found. If tvNewTag and tvWalletName are both missing, the exception names tvNewTag.
        CheckBox cbWallet = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (cbWallet != null) {
            id = R.id.disableLayer;
            View disableLayer = ViewBindings.findChildViewById(view, id);
            if (disableLayer != null) {
                // The root itself is cast rather than looked up, so view must be a
                // ConstraintLayout or this line throws ClassCastException. The same object is
                // passed below as both rootView and internalWalletLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.tryAgainTV;
                TextView tryAgainTV = (TextView) ViewBindings.findChildViewById(view, id);
                if (tryAgainTV != null) {
                    id = R.id.tvNewTag;
                    TextView tvNewTag = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvNewTag != null) {
                        id = R.id.tvWalletError;
                        TextView tvWalletError = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvWalletError != null) {
                            id = R.id.tvWalletName;
                            TextView tvWalletName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvWalletName != null) {
                                return new PesdkLuxeInternalWalletFailureLayoutBinding(constraintLayout, cbWallet, disableLayer, constraintLayout, tryAgainTV, tvNewTag, tvWalletError, tvWalletName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, and
        // getResourceName turns it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PesdkLuxeInternalWalletFailureLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PesdkLuxeInternalWalletFailureLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is left to the explicit addView below. A caller that asks to attach must therefore
        // supply a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.pesdk_luxe_internal_wallet_failure_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
