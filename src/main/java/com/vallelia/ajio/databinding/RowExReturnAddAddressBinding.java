/*
 * Wraps an inflated row_ex_return_add_address layout and exposes its one add-address text view as
 * a typed field. Both inflate overloads end in bind, which either finds that view and builds the
 * binding or throws a NullPointerException naming its id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowExReturnAddAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView tvAddNewAddress;

    /**
     * The constructor is private, so the only way in is bind, which guarantees tvAddNewAddress is
     * non-null.
     */
    private RowExReturnAddAddressBinding(@NonNull LinearLayout rootView,
            @NonNull AjioTextView tvAddNewAddress) {
        this.rootView = rootView;
        this.tvAddNewAddress = tvAddNewAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowExReturnAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowExReturnAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root itself. When
        // attachToParent is true, the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_ex_return_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowExReturnAddAddressBinding bind(@NonNull View rootView) {
        // On a missing child, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.tv_add_new_address;
            AjioTextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewAddress == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new RowExReturnAddAddressBinding((LinearLayout) rootView, tvAddNewAddress);
        }
        // This line is reachable only when tv_add_new_address was not found, so id always names
        // that view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
