/*
 * Binds the return confirmation layout: a ConstraintLayout root holding two included sub-layouts,
 * each wrapped in its own nested binding. Both inflate overloads inflate the layout resource,
 * optionally add it to a parent, then pass the view to bind, which finds each child by id and
 * builds the nested bindings in order, throwing if either child is absent.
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

public final class LayoutReturnConfirmationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutSelfShipBinding viewSelfShip;

    @NonNull
    public final RowExchangeConfirmHeaderBinding viewShipItem;

    private LayoutReturnConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutSelfShipBinding viewSelfShip, @NonNull RowExchangeConfirmHeaderBinding viewShipItem) {
        this.rootView = rootView;
        this.viewSelfShip = viewSelfShip;
        this.viewShipItem = viewShipItem;
    }

    @NonNull
    public static LayoutReturnConfirmationBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error names the missing one
        int id = R.id.viewSelfShip;
        View selfShipView = ViewBindings.findChildViewById(rootView, id);
        if (selfShipView != null) {
            LayoutSelfShipBinding selfShipBinding = LayoutSelfShipBinding.bind(selfShipView);
            int shipItemId = R.id.viewShipItem;
            View shipItemView = ViewBindings.findChildViewById(rootView, shipItemId);
            if (shipItemView != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root type
                // would fail here with a ClassCastException.
                return new LayoutReturnConfirmationBinding((ConstraintLayout) rootView, selfShipBinding, RowExchangeConfirmHeaderBinding.bind(shipItemView));
            }
            // Reached only when the self-ship view was found but the ship-item view was not, so
            // the exception below reports this second id instead of the first.
            id = shipItemId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutReturnConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutReturnConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, while parent still supplies layout params; attaching is then done by
        // hand below.
        View inflatedView = inflater.inflate(R.layout.layout_return_confirmation, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this throws a NullPointerException.
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
