/*
 * Wraps the list_item_pdp_more_info layout so callers reach its ConstraintLayout root and its two
 * text views through typed fields instead of repeated lookups. Either inflate overload builds the
 * view from the layout and passes it to bind. bind can also be called on a view that was already
 * inflated from this layout. It requires both child IDs to be present before it creates the
 * object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ListItemPdpMoreInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AjioTextView tvKey;

    @NonNull
    public final AjioTextView tvValue;

    private ListItemPdpMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AjioTextView tvKey,
            @NonNull AjioTextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPdpMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPdpMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always keeping attach false lets the inflater build layout params
        // from the parent without adding the view, so the view is added once, below, and only when
        // the caller asks.
        View root = inflater.inflate(R.layout.list_item_pdp_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPdpMoreInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried, so
        // the message names the first missing view; for example, if tv_key is found but tv_value
        // is not, the exception names tv_value.
        missingId: {
            id = R.id.tv_key;
            AjioTextView tvKey = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AjioTextView tvValue = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ListItemPdpMoreInfoBinding((ConstraintLayout) rootView, tvKey, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
