/*
 * Wraps the inflated payment_outage_view_luxe layout, whose root is one TextView without children.
 * Both inflate overloads delegate to bind, which rejects null, casts the root and exposes it as
 * both rootView and pfContainer.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class PaymentOutageViewLuxeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the root TextView itself; no child lookup is performed.
     */
    @NonNull
    public final TextView pfContainer;

    private PaymentOutageViewLuxeBinding(@NonNull TextView rootView,
            @NonNull TextView pfContainer) {
        this.rootView = rootView;
        this.pfContainer = pfContainer;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOutageViewLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, the root's layout params are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOutageViewLuxeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, never by the inflater, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.payment_outage_view_luxe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentOutageViewLuxeBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException naming rootView before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the inflated root is not a TextView.
        TextView pfContainer = (TextView) rootView;

        return new PaymentOutageViewLuxeBinding((TextView) rootView, pfContainer);
    }
}
