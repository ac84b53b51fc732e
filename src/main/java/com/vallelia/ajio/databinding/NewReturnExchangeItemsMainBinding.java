/*
 * Wraps the new_return_exchange_items_main layout, whose root must be a ConstraintLayout, in a
 * binding that holds only that root. Both inflate overloads inflate the layout and pass the new
 * root to bind, and callers with an already inflated view can call bind directly.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class NewReturnExchangeItemsMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private NewReturnExchangeItemsMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewReturnExchangeItemsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewReturnExchangeItemsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_return_exchange_items_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewReturnExchangeItemsMainBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView up front, and the cast
        // below throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NewReturnExchangeItemsMainBinding((ConstraintLayout) rootView);
    }
}
