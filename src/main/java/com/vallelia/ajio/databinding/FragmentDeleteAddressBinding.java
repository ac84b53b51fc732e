/*
 * Wraps the delete-address layout in typed references. inflate builds the view tree from
 * R.layout.fragment_delete_address and passes it to bind. bind looks up the close icon, the delete
 * text and the close area by id, and builds the binding only when all three are found. bind casts
 * the root to ConstraintLayout, so a layout whose top view is another type fails there with
 * ClassCastException.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * The delete-address sheet (fragment_delete_address): its close area, close icon and delete action.
 */
public final class FragmentDeleteAddressBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, so callers see it as the ViewBinding root, not as a separate
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fdaIvClose;

    @NonNull
    public final TextView fdaTvDeleteAddress;

    @NonNull
    public final View fdaVClose;

    private FragmentDeleteAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fdaIvClose, @NonNull TextView fdaTvDeleteAddress, @NonNull View fdaVClose) {
        this.rootView = rootView;
        this.fdaIvClose = fdaIvClose;
        this.fdaTvDeleteAddress = fdaTvDeleteAddress;
        this.fdaVClose = fdaVClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params built from it. Attaching is
        // done separately below, so the value handed to bind is always the inflated root, never
        // the parent that inflate would return if it attached.
        View root = inflater.inflate(R.layout.fragment_delete_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static FragmentDeleteAddressBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so a failed lookup can report that view's resource
        // name. Checks follow field order: if fdaIvClose is missing, the later two are never
        // searched.
        int id;
        id = R.id.fdaIvClose;
        ImageView fdaIvClose = ViewBindings.findChildViewById(rootView, id);
        if (fdaIvClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fdaTvDeleteAddress;
        TextView fdaTvDeleteAddress = ViewBindings.findChildViewById(rootView, id);
        if (fdaTvDeleteAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fdaVClose;
        View fdaVClose = ViewBindings.findChildViewById(rootView, id);
        if (fdaVClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all three lookups return views. The cast relies on the layout's top
        // element being a ConstraintLayout.
        return new FragmentDeleteAddressBinding((ConstraintLayout) rootView, fdaIvClose, fdaTvDeleteAddress, fdaVClose);
    }
}
