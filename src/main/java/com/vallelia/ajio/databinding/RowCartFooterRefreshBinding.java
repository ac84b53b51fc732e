/*
 * Wraps an inflated row_cart_footer_refresh layout and exposes its ConstraintLayout root and seven
 * children as public final fields: the highlight offer container and text, the detail layout, and
 * the price, proceed, cheers and order summary texts. The inflate overloads create the view tree
 * and pass it to bind, the only caller of the private constructor. bind checks each child in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that carries
 * that child's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowCartFooterRefreshBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The capitalised name matches its view id LayoutHighlightOffer, which is the first child bind
     * looks up.
     */
    @NonNull
    public final RelativeLayout LayoutHighlightOffer;

    @NonNull
    public final LinearLayout fragmentCartListLayoutDetail;

    @NonNull
    public final AjioTextView fragmentCartListTvPrice;

    @NonNull
    public final AjioTextView fragmentCartListTvProceed;

    @NonNull
    public final TextView txtCheersText;

    @NonNull
    public final TextView txtHighlightOffer;

    @NonNull
    public final AjioTextView viewDetailTvOrderSummary;

    /**
     * Reached only from bind, so every field is set to a child already checked non-null.
     */
    private RowCartFooterRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout LayoutHighlightOffer,
            @NonNull LinearLayout fragmentCartListLayoutDetail,
            @NonNull AjioTextView fragmentCartListTvPrice,
            @NonNull AjioTextView fragmentCartListTvProceed, @NonNull TextView txtCheersText,
            @NonNull TextView txtHighlightOffer, @NonNull AjioTextView viewDetailTvOrderSummary) {
        this.rootView = rootView;
        this.LayoutHighlightOffer = LayoutHighlightOffer;
        this.fragmentCartListLayoutDetail = fragmentCartListLayoutDetail;
        this.fragmentCartListTvPrice = fragmentCartListTvPrice;
        this.fragmentCartListTvProceed = fragmentCartListTvProceed;
        this.txtCheersText = txtCheersText;
        this.txtHighlightOffer = txtHighlightOffer;
        this.viewDetailTvOrderSummary = viewDetailTvOrderSummary;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given container layout parameters, and the
     * caller attaches getRoot() later.
     */
    @NonNull
    public static RowCartFooterRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCartFooterRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself, which bind needs. When
        // attachToParent is true, the root is then added to parent explicitly.
        View root = inflater.inflate(R.layout.row_cart_footer_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCartFooterRefreshBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // The block is left either by the return at its end or by a break, and after a break id
        // holds the child that failed. For example, if the first four views exist but
        // txtCheersText does not, the checks stop at that fifth lookup and the last two views are
        // never searched.
        missingId: {
            id = R.id.LayoutHighlightOffer;
            RelativeLayout LayoutHighlightOffer = ViewBindings.findChildViewById(rootView, id);
            if (LayoutHighlightOffer == null) {
                break missingId;
            }

            id = R.id.fragment_cart_list_layout_detail;
            LinearLayout fragmentCartListLayoutDetail = ViewBindings.findChildViewById(rootView,
                    id);
            if (fragmentCartListLayoutDetail == null) {
                break missingId;
            }

            id = R.id.fragment_cart_list_tv_price;
            AjioTextView fragmentCartListTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCartListTvPrice == null) {
                break missingId;
            }

            id = R.id.fragment_cart_list_tv_proceed;
            AjioTextView fragmentCartListTvProceed = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCartListTvProceed == null) {
                break missingId;
            }

            id = R.id.txtCheersText;
            TextView txtCheersText = ViewBindings.findChildViewById(rootView, id);
            if (txtCheersText == null) {
                break missingId;
            }

            id = R.id.txtHighlightOffer;
            TextView txtHighlightOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtHighlightOffer == null) {
                break missingId;
            }

            id = R.id.view_detail_tv_order_summary;
            AjioTextView viewDetailTvOrderSummary = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailTvOrderSummary == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. Only the root cast can still fail, with
            // ClassCastException if the root is not a ConstraintLayout.
            return new RowCartFooterRefreshBinding((ConstraintLayout) rootView,
                    LayoutHighlightOffer, fragmentCartListLayoutDetail, fragmentCartListTvPrice,
                    fragmentCartListTvProceed, txtCheersText, txtHighlightOffer,
                    viewDetailTvOrderSummary);
        }
        // Resolves the failing id to its package:type/entry resource name for the message, so the
        // earlier example ends in id/txtCheersText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
