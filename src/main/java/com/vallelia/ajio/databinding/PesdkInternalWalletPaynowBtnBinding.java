/*
 * Binds the pay-now button layout, whose `FrameLayout` root holds a single `AjioTextView`.
 * `inflate` builds the view tree and passes it to `bind`. `bind` requires that one child and
 * otherwise throws with its resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkInternalWalletPaynowBtnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AjioTextView proceedBtnTv;

    /**
     * Reached only from `bind` after the button text view was found.
     */
    private PesdkInternalWalletPaynowBtnBinding(@NonNull FrameLayout rootView,
            @NonNull AjioTextView proceedBtnTv) {
        this.rootView = rootView;
        this.proceedBtnTv = proceedBtnTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkInternalWalletPaynowBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkInternalWalletPaynowBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that `addView` below is the only place the root joins the parent;
        // passing true with a null parent fails there.
        View root = inflater.inflate(R.layout.pesdk_internal_wallet_paynow_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkInternalWalletPaynowBtnBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // With only one lookup, `id` is always `R.id.proceed_btn_tv` whenever the error below
            // is reached.
            id = R.id.proceed_btn_tv;
            AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtnTv == null) {
                break missingId;
            }

            // The root must be a `FrameLayout`, otherwise this cast throws `ClassCastException`.
            return new PesdkInternalWalletPaynowBtnBinding((FrameLayout) rootView, proceedBtnTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
