/*
 * Binds the product return info row. bind checks for six required views under a LinearLayout root
 * and stores them, with the root itself, in public final fields. Both inflate overloads inflate
 * that layout and end in bind, so an instance exists only when every listed view was found.
 * Otherwise bind throws a NullPointerException naming the first id that was missing.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewRowPdpReturnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView accessibilityClickHere;

    @NonNull
    public final LinearLayout parentPanelProductReturn;

    @NonNull
    public final View returnDivider;

    @NonNull
    public final LinearLayout returnsContainer;

    @NonNull
    public final TextView returnsTitle;

    @NonNull
    public final AjioTextView rowPdpTvNoReturnInfo;

    @NonNull
    public final AjioTextView rowPdpTvReturnInfo;

    private NewRowPdpReturnBinding(@NonNull LinearLayout rootView, @NonNull AjioTextView accessibilityClickHere,
            @NonNull LinearLayout parentPanelProductReturn, @NonNull View returnDivider,
            @NonNull LinearLayout returnsContainer, @NonNull TextView returnsTitle,
            @NonNull AjioTextView rowPdpTvNoReturnInfo, @NonNull AjioTextView rowPdpTvReturnInfo) {
        this.rootView = rootView;
        this.accessibilityClickHere = accessibilityClickHere;
        this.parentPanelProductReturn = parentPanelProductReturn;
        this.returnDivider = returnDivider;
        this.returnsContainer = returnsContainer;
        this.returnsTitle = returnsTitle;
        this.rowPdpTvNoReturnInfo = rowPdpTvNoReturnInfo;
        this.rowPdpTvReturnInfo = rowPdpTvReturnInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewRowPdpReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewRowPdpReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, not the parent, so bind gets
        // the layout root, and parent still supplies layout params. Adding to the parent is done
        // by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.new_row_pdp_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewRowPdpReturnBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still holds
        // the missing view's id for the message built after it.
        missingId: {
            id = R.id.accessibility_click_here;
            AjioTextView accessibilityClickHere = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityClickHere == null) {
                break missingId;
            }

            // This needs no lookup because it is the root LinearLayout itself, so this field and
            // getRoot refer to the same view. The cast throws ClassCastException if the root is
            // some other type.
            LinearLayout parentPanelProductReturn = (LinearLayout) rootView;

            id = R.id.return_divider;
            // Held as a plain View, so any view type with this id is accepted.
            View returnDivider = ViewBindings.findChildViewById(rootView, id);
            if (returnDivider == null) {
                break missingId;
            }

            id = R.id.returns_container;
            LinearLayout returnsContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnsContainer == null) {
                break missingId;
            }

            id = R.id.returns_title;
            TextView returnsTitle = ViewBindings.findChildViewById(rootView, id);
            if (returnsTitle == null) {
                break missingId;
            }

            id = R.id.row_pdp_tv_no_return_info;
            AjioTextView rowPdpTvNoReturnInfo = ViewBindings.findChildViewById(rootView, id);
            if (rowPdpTvNoReturnInfo == null) {
                break missingId;
            }

            id = R.id.row_pdp_tv_return_info;
            AjioTextView rowPdpTvReturnInfo = ViewBindings.findChildViewById(rootView, id);
            if (rowPdpTvReturnInfo == null) {
                break missingId;
            }

            return new NewRowPdpReturnBinding((LinearLayout) rootView, accessibilityClickHere, parentPanelProductReturn,
                    returnDivider, returnsContainer, returnsTitle, rowPdpTvNoReturnInfo, rowPdpTvReturnInfo);
        }
        // For example, if accessibility_click_here and return_divider exist but returns_container
        // does not, id is R.id.returns_container here. The exception then names returns_container,
        // and the title and both info text views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
