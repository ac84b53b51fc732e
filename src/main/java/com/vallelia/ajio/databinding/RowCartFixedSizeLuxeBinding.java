/*
 * Wraps the row_cart_fixed_size_luxe layout, whose root is a single TextView with no children to
 * resolve. The inflate overloads create the view and call bind. bind casts the root and stores it
 * twice, once as the root and once as rowCartFixedSizeTv.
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

public final class RowCartFixedSizeLuxeBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView rowCartFixedSizeTv;

    private RowCartFixedSizeLuxeBinding(@NonNull TextView rootView,
            @NonNull TextView rowCartFixedSizeTv) {
        this.rootView = rootView;
        this.rowCartFixedSizeTv = rowCartFixedSizeTv;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCartFixedSizeLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCartFixedSizeLuxeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_cart_fixed_size_luxe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCartFixedSizeLuxeBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts, since casting null succeeds in
        // Java, and the binding would hold nulls. The check stops that with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as the root. A root that is not a TextView throws
        // ClassCastException here.
        TextView rowCartFixedSizeTv = (TextView) rootView;

        return new RowCartFixedSizeLuxeBinding((TextView) rootView, rowCartFixedSizeTv);
    }
}
