/*
 * Binds the pay-now button layout, whose FrameLayout root holds a single required TextView.
 * inflate builds the layout without attaching it through the inflater, adds it to the parent if
 * asked, and passes the root to bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class PesdkLuxeInternalWalletPaynowBtnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView proceedBtnTv;

    private PesdkLuxeInternalWalletPaynowBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView proceedBtnTv) {
        this.rootView = rootView;
        this.proceedBtnTv = proceedBtnTv;
    }

    @NonNull
    public static PesdkLuxeInternalWalletPaynowBtnBinding bind(@NonNull View view) {
        // Only one child is required, so a single null check decides between building the binding
        // and throwing. On success, the root must be a FrameLayout for the cast to work.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.proceed_btn_tv);
        if (textView != null) {
            return new PesdkLuxeInternalWalletPaynowBtnBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.proceed_btn_tv)));
    }

    @NonNull
    public static PesdkLuxeInternalWalletPaynowBtnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PesdkLuxeInternalWalletPaynowBtnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so viewGroup must be
        // non-null whenever it is true.
        View inflate = layoutInflater.inflate(R.layout.pesdk_luxe_internal_wallet_paynow_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
