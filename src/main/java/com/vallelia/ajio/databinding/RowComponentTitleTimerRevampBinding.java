/*
 * Wraps an inflated row_component_title_timer_revamp layout so callers reach its offer-timer
 * section and three text views through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind finds every required child under the given root, binds the offer
 * child through OfferTimerRevampBinding.bind, and then builds the instance. If any child is
 * absent, bind throws a NullPointerException that names that id. The instance holds no other
 * state.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowComponentTitleTimerRevampBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field is a nested binding rather than a view. It is built from the row_component_offer
     * child, so that section's own fields are reached through this one.
     */
    @NonNull
    public final OfferTimerRevampBinding rowComponentOffer;

    @NonNull
    public final AjioTextView rowComponentTitleTvName;

    @NonNull
    public final AjioTextView rowComponentTitleTvViewAll;

    @NonNull
    public final AjioTextView rowComponentTvSubTitle;

    /**
     * The constructor is private, so instances come only from bind, after each child has been
     * found non-null.
     */
    private RowComponentTitleTimerRevampBinding(@NonNull RelativeLayout rootView,
            @NonNull OfferTimerRevampBinding rowComponentOffer,
            @NonNull AjioTextView rowComponentTitleTvName,
            @NonNull AjioTextView rowComponentTitleTvViewAll,
            @NonNull AjioTextView rowComponentTvSubTitle) {
        this.rootView = rootView;
        this.rowComponentOffer = rowComponentOffer;
        this.rowComponentTitleTvName = rowComponentTitleTvName;
        this.rowComponentTitleTvViewAll = rowComponentTitleTvViewAll;
        this.rowComponentTvSubTitle = rowComponentTvSubTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowComponentTitleTimerRevampBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowComponentTitleTimerRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, while a
        // given parent is still used to generate its layout params.
        View root = inflater.inflate(R.layout.row_component_title_timer_revamp, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowComponentTitleTimerRevampBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id to report it.
        int id;
        missingId: {
            // Lookups run in this order: offer, name, view-all, subtitle. When several children
            // are absent, the error names the earliest one in that order.
            id = R.id.row_component_offer;
            View rowComponentOffer = ViewBindings.findChildViewById(rootView, id);
            if (rowComponentOffer == null) {
                break missingId;
            }
            OfferTimerRevampBinding binding_rowComponentOffer = OfferTimerRevampBinding.bind(rowComponentOffer);

            id = R.id.row_component_title_tv_name;
            AjioTextView rowComponentTitleTvName = ViewBindings.findChildViewById(rootView, id);
            if (rowComponentTitleTvName == null) {
                break missingId;
            }

            id = R.id.row_component_title_tv_viewAll;
            AjioTextView rowComponentTitleTvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (rowComponentTitleTvViewAll == null) {
                break missingId;
            }

            id = R.id.row_component_tv_sub_title;
            AjioTextView rowComponentTvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowComponentTvSubTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout; any other view type throws
            // ClassCastException here, even after all children were found.
            return new RowComponentTitleTimerRevampBinding((RelativeLayout) rootView, binding_rowComponentOffer,
                    rowComponentTitleTvName, rowComponentTitleTvViewAll, rowComponentTvSubTitle);
        }
        // This line is reached only through break, so id holds the id whose lookup returned null.
        // getResourceName turns it into its readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
