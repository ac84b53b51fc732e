/*
 * Holds a ConstraintLayout row with a text view and an image button, both looked up once by ID so
 * list or row code can set them directly. Both inflate overloads load the layout and hand its root
 * to bind. bind checks the text view first and the button second, and throws naming whichever ID
 * fails first, so if both are absent only the text view is reported.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FilterItemLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView filterItem;

    @NonNull
    public final AppCompatImageButton removeFilterBtn;

    private FilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView filterItem, @NonNull AppCompatImageButton removeFilterBtn) {
        this.rootView = rootView;
        this.filterItem = filterItem;
        this.removeFilterBtn = removeFilterBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and the view is added manually so that root is always this row
        // rather than the parent.
        View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so a break leaves the failing ID in place for the
        // message below.
        missingId: {
            id = R.id.filterItem;
            AppCompatTextView filterItem = ViewBindings.findChildViewById(rootView, id);
            if (filterItem == null) {
                break missingId;
            }

            id = R.id.removeFilterBtn;
            AppCompatImageButton removeFilterBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeFilterBtn == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast requires the root to be a
            // ConstraintLayout.
            return new FilterItemLayoutBinding((ConstraintLayout) rootView, filterItem,
                    removeFilterBtn);
        }
        // Converts the numeric ID to its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
