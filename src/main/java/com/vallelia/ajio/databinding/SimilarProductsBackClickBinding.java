/*
 * Binds a layout whose RelativeLayout root holds a ConstraintLayout, an ImageView, a LinearLayout,
 * four AjioTextView children and an embedded layout bound through NewRowSimilarToPdpBinding. bind
 * looks each child up by id in a fixed order and keeps the root itself as rlParentLayout. It also
 * wraps the embedded view in its own binding, so callers reach that layout's children through
 * similarProductsLayout. Construction happens only after every lookup succeeds; the first id found
 * missing is named in the thrown exception.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class SimilarProductsBackClickBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final LinearLayout liBackProduct;

    /**
     * Same object as rootView; it comes from casting the root, not from a lookup.
     */
    @NonNull
    public final RelativeLayout rlParentLayout;

    /**
     * Holds a nested binding rather than a View, built by passing the found view to
     * NewRowSimilarToPdpBinding.bind.
     */
    @NonNull
    public final NewRowSimilarToPdpBinding similarProductsLayout;

    @NonNull
    public final AjioTextView tvContinueToHome;

    @NonNull
    public final AjioTextView tvGoBackToProduct;

    @NonNull
    public final AjioTextView txtSimilarPopupSubTitle;

    @NonNull
    public final AjioTextView txtSimilarPopupTitle;

    private SimilarProductsBackClickBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clBottomView, @NonNull ImageView imgBackButton,
            @NonNull LinearLayout liBackProduct, @NonNull RelativeLayout rlParentLayout,
            @NonNull NewRowSimilarToPdpBinding similarProductsLayout,
            @NonNull AjioTextView tvContinueToHome, @NonNull AjioTextView tvGoBackToProduct,
            @NonNull AjioTextView txtSimilarPopupSubTitle,
            @NonNull AjioTextView txtSimilarPopupTitle) {
        this.rootView = rootView;
        this.clBottomView = clBottomView;
        this.imgBackButton = imgBackButton;
        this.liBackProduct = liBackProduct;
        this.rlParentLayout = rlParentLayout;
        this.similarProductsLayout = similarProductsLayout;
        this.tvContinueToHome = tvContinueToHome;
        this.tvGoBackToProduct = tvGoBackToProduct;
        this.txtSimilarPopupSubTitle = txtSimilarPopupSubTitle;
        this.txtSimilarPopupTitle = txtSimilarPopupTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarProductsBackClickBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached and without parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarProductsBackClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can form matching layout params, while false keeps it
        // from attaching. The addView below attaches on request and fails if parent is null.
        View root = inflater.inflate(R.layout.similar_products_back_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarProductsBackClickBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.cl_bottom_view;
            // id is reset before each lookup so that a break leaves it on the failing view. With
            // both img_back_button and tv_continue_to_home absent, only img_back_button is named.
            ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
            if (clBottomView == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.li_back_product;
            LinearLayout liBackProduct = ViewBindings.findChildViewById(rootView, id);
            if (liBackProduct == null) {
                break missingId;
            }

            // The root cast sits between lookups. If the first three children are found but the
            // root is not a RelativeLayout, a ClassCastException is thrown here before
            // similar_products_layout is checked.
            RelativeLayout rlParentLayout = (RelativeLayout) rootView;

            id = R.id.similar_products_layout;
            View similarProductsLayout = ViewBindings.findChildViewById(rootView, id);
            if (similarProductsLayout == null) {
                break missingId;
            }
            // This nested bind runs before tv_continue_to_home is looked up, so anything it raises
            // comes ahead of a missing-id error for any of the four text views after it.
            NewRowSimilarToPdpBinding binding_similarProductsLayout = NewRowSimilarToPdpBinding.bind(similarProductsLayout);

            id = R.id.tv_continue_to_home;
            AjioTextView tvContinueToHome = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueToHome == null) {
                break missingId;
            }

            id = R.id.tv_go_back_to_product;
            AjioTextView tvGoBackToProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBackToProduct == null) {
                break missingId;
            }

            id = R.id.txt_similar_popup_sub_title;
            AjioTextView txtSimilarPopupSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSimilarPopupSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_similar_popup_title;
            AjioTextView txtSimilarPopupTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSimilarPopupTitle == null) {
                break missingId;
            }

            // The constructor takes its arguments in field order, with the nested binding in place
            // of the raw similar_products_layout view.
            return new SimilarProductsBackClickBinding((RelativeLayout) rootView, clBottomView, imgBackButton, liBackProduct, rlParentLayout, binding_similarProductsLayout, tvContinueToHome, tvGoBackToProduct, txtSimilarPopupSubTitle, txtSimilarPopupTitle);
        }
        // For a missing tv_go_back_to_product, the message ends with a name such as
        // "com.vallelia.ajio:id/tv_go_back_to_product".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
