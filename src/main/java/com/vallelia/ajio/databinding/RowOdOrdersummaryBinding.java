/*
 * Binds the two children of the order-summary row layout to typed fields, following the same
 * pattern as the refund row binding. inflate delegates to bind, and bind checks backgroundIv and
 * then llOrderDetail, throwing with the first missing id. Only when both are found does it build
 * the binding through the private constructor.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Layout class extracted from row_od_ordersummary.xml
 *
 */
public final class RowOdOrdersummaryBinding implements ViewBinding {
    /**
     * Top-level view. bind casts the inflated root to LinearLayout, so a different root type fails
     * with ClassCastException after both children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backgroundIv;

    @NonNull
    public final LinearLayoutCompat llOrderDetail;

    private RowOdOrdersummaryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backgroundIv, @NonNull LinearLayoutCompat llOrderDetail) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.llOrderDetail = llOrderDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOdOrdersummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOdOrdersummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. The parent, if given, only supplies layout params
        // until addView runs, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_od_ordersummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOdOrdersummaryBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.backgroundIv;
            ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIv == null) {
                break missingId;
            }

            id = R.id.llOrderDetail;
            LinearLayoutCompat llOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (llOrderDetail == null) {
                break missingId;
            }

            // Reached only when both lookups returned a view, so neither field of the result is
            // null.
            return new RowOdOrdersummaryBinding((LinearLayout) rootView, backgroundIv,
                    llOrderDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing backgroundIv yields a message ending in its resource name, even
        // if llOrderDetail is also missing, because the search stops at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
