/*
 * Binds the failed-exchange sheet's views: inflate inflates exchange_od_failed_fragment and passes
 * its root to bind. bind looks up the close icon, the list and the close text in that order and
 * wraps them with the root. Unlike the labeled-block form in the other bindings here, each lookup
 * throws on its own as soon as it misses.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * The failed-exchange sheet (exchange_od_failed_fragment): the failed requests' list and its two close controls.
 */
public final class ExchangeOdFailedFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvDialogClose;

    @NonNull
    public final RecyclerView rvRefundItem;

    @NonNull
    public final TextView tvClose;

    private ExchangeOdFailedFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvDialogClose, @NonNull RecyclerView rvRefundItem, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.imvDialogClose = imvDialogClose;
        this.rvRefundItem = rvRefundItem;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeOdFailedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeOdFailedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand only when asked, so bind sees
        // the layout's own root. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.exchange_od_failed_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static ExchangeOdFailedFragmentBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so the message's resource name always matches the view
        // just searched for.
        int id;
        id = R.id.imv_dialog_close;
        ImageView imvDialogClose = ViewBindings.findChildViewById(rootView, id);
        if (imvDialogClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Resource ids follow the layout's own spelling: camelCase here and snake_case for the
        // close icon.
        id = R.id.rvRefundItem;
        RecyclerView rvRefundItem = ViewBindings.findChildViewById(rootView, id);
        if (rvRefundItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClose;
        TextView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout, so a layout with another root type throws here.
        return new ExchangeOdFailedFragmentBinding((LinearLayout) rootView, imvDialogClose, rvRefundItem, tvClose);
    }
}
