/*
 * Wraps the curated product widget layout. inflate loads the layout and hands the new view to
 * bind, which finds the recycler view and the two text views by id and keeps them in public final
 * fields beside the root. The root ConstraintLayout is also stored as productWidgetParent, so
 * getRoot and that field return the same object. bind stops at the first view it cannot find and
 * throws a NullPointerException naming that id, so callers get a fully populated binding or none.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class CuratedProductWidgetLayoutPdpBinding implements RootViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView homeProductWidgetRv;
    @NonNull
    public final ConstraintLayout productWidgetParent;
    @NonNull
    public final AjioTextView productWidgetSubtitleTv;
    @NonNull
    public final AjioTextView productWidgetTitleTv;

    private CuratedProductWidgetLayoutPdpBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView homeProductWidgetRv, @NonNull ConstraintLayout productWidgetParent,
            @NonNull AjioTextView productWidgetSubtitleTv, @NonNull AjioTextView productWidgetTitleTv) {
        this.rootView = rootView;
        this.homeProductWidgetRv = homeProductWidgetRv;
        this.productWidgetParent = productWidgetParent;
        this.productWidgetSubtitleTv = productWidgetSubtitleTv;
        this.productWidgetTitleTv = productWidgetTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CuratedProductWidgetLayoutPdpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CuratedProductWidgetLayoutPdpBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach, and attaching is done by hand below, so bind gets
        // the same view either way; root must be non-null when attachToRoot is true, or addView
        // throws.
        View view = inflater.inflate(R.layout.curated_product_widget_layout_pdp, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CuratedProductWidgetLayoutPdpBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.home_product_widget_rv;
            RecyclerView homeProductWidgetRv = (RecyclerView) ViewFinder.find(id, rootView);
            if (homeProductWidgetRv == null) {
                break missingId;
            }

            // The root itself serves as the parent layout; a root that is not a ConstraintLayout
            // fails here with a ClassCastException instead of the missing-view error.
            ConstraintLayout productWidgetParent = (ConstraintLayout) rootView;
            id = R.id.product_widget_subtitle_tv;
            AjioTextView productWidgetSubtitleTv = (AjioTextView) ViewFinder.find(id, rootView);
            if (productWidgetSubtitleTv == null) {
                break missingId;
            }

            id = R.id.product_widget_title_tv;
            AjioTextView productWidgetTitleTv = (AjioTextView) ViewFinder.find(id, rootView);
            if (productWidgetTitleTv == null) {
                break missingId;
            }

            return new CuratedProductWidgetLayoutPdpBinding(productWidgetParent, homeProductWidgetRv,
                    productWidgetParent, productWidgetSubtitleTv, productWidgetTitleTv);
        }
        // For example, if only the title view is absent, id equals R.id.product_widget_title_tv,
        // and the message ends with its name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
