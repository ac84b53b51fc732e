/*
 * Wraps a view tree inflated from the product_size_layout layout, whose LinearLayout root must
 * hold eight child views found by ID. These are an ImageView, two ImageButtons, a LinearLayout,
 * two RelativeLayouts, a HorizontalScrollView and an AjioTextView. The inflate overloads load the
 * layout without letting the inflater attach it, optionally add it to the parent, then delegate to
 * bind. bind looks up each child in a fixed order and builds the binding only when all eight
 * exist; otherwise it throws an exception naming the first missing ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ProductSizeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancelsizeselection;

    @NonNull
    public final ImageButton nextSize;

    @NonNull
    public final ImageButton prevSize;

    @NonNull
    public final LinearLayout sizeButtonsLayout;

    @NonNull
    public final RelativeLayout sizeParentLayout;

    @NonNull
    public final HorizontalScrollView sizeScrollView;

    @NonNull
    public final AjioTextView sizeView;

    @NonNull
    public final RelativeLayout sizepickerTitleLayout;

    /**
     * The constructor is private, so instances come only from bind, which guarantees every
     * argument was found. The fields are public and final, so callers use the views directly.
     */
    private ProductSizeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCancelsizeselection, @NonNull ImageButton nextSize,
            @NonNull ImageButton prevSize, @NonNull LinearLayout sizeButtonsLayout,
            @NonNull RelativeLayout sizeParentLayout, @NonNull HorizontalScrollView sizeScrollView,
            @NonNull AjioTextView sizeView, @NonNull RelativeLayout sizepickerTitleLayout) {
        this.rootView = rootView;
        this.ivCancelsizeselection = ivCancelsizeselection;
        this.nextSize = nextSize;
        this.prevSize = prevSize;
        this.sizeButtonsLayout = sizeButtonsLayout;
        this.sizeParentLayout = sizeParentLayout;
        this.sizeScrollView = sizeScrollView;
        this.sizeView = sizeView;
        this.sizepickerTitleLayout = sizepickerTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; addView below does that, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.product_size_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductSizeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the ID that was not found.
        // For example, with next_size and size_view both absent, the lookups stop at next_size and
        // the message names it.
        missingId: {
            id = R.id.iv_cancelsizeselection;
            // Each cast assumes the layout declares that ID with a matching view type; a mismatch
            // throws ClassCastException instead of the missing-view error.
            ImageView ivCancelsizeselection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancelsizeselection == null) {
                break missingId;
            }

            id = R.id.next_size;
            ImageButton nextSize = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (nextSize == null) {
                break missingId;
            }

            id = R.id.prev_size;
            ImageButton prevSize = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (prevSize == null) {
                break missingId;
            }

            id = R.id.size_buttons_layout;
            LinearLayout sizeButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sizeButtonsLayout == null) {
                break missingId;
            }

            id = R.id.size_parent_layout;
            RelativeLayout sizeParentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sizeParentLayout == null) {
                break missingId;
            }

            id = R.id.size_scroll_view;
            HorizontalScrollView sizeScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (sizeScrollView == null) {
                break missingId;
            }

            id = R.id.size_view;
            AjioTextView sizeView = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }

            id = R.id.sizepicker_title_layout;
            RelativeLayout sizepickerTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sizepickerTitleLayout == null) {
                break missingId;
            }

            // This line is reached only once all eight lookups have returned non-null views. The
            // root cast requires the layout's top element to be a LinearLayout.
            return new ProductSizeLayoutBinding((LinearLayout) rootView, ivCancelsizeselection,
                    nextSize, prevSize, sizeButtonsLayout, sizeParentLayout, sizeScrollView,
                    sizeView, sizepickerTitleLayout);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
