/*
 * Binds a row layout: a RelativeLayout root holding an AjioAspectRatioImageView, an ImageView and
 * three AjioTextView children, each looked up by id in bind. The root itself is also exposed as
 * rowSimilarProduct, so two fields point at the same view. inflate reads the layout resource and
 * defers to bind, which builds the binding only after all five child lookups succeed.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class SimilarProductListLayoutHorizontalRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind fails with ClassCastException if the view carrying img_product is of some other type.
     */
    @NonNull
    public final AjioAspectRatioImageView imgProduct;

    @NonNull
    public final ImageView imgPromo;

    @NonNull
    public final AjioTextView itemBrand;

    @NonNull
    public final AjioTextView itemOldPrice;

    @NonNull
    public final AjioTextView itemPrice;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup, so it can
     * never be reported missing.
     */
    @NonNull
    public final RelativeLayout rowSimilarProduct;

    private SimilarProductListLayoutHorizontalRowBinding(@NonNull RelativeLayout rootView,
            @NonNull AjioAspectRatioImageView imgProduct, @NonNull ImageView imgPromo,
            @NonNull AjioTextView itemBrand, @NonNull AjioTextView itemOldPrice,
            @NonNull AjioTextView itemPrice, @NonNull RelativeLayout rowSimilarProduct) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.imgPromo = imgPromo;
        this.itemBrand = itemBrand;
        this.itemOldPrice = itemOldPrice;
        this.itemPrice = itemPrice;
        this.rowSimilarProduct = rowSimilarProduct;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarProductListLayoutHorizontalRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarProductListLayoutHorizontalRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params. Attaching, when requested, is done
        // by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.similar_product_list_layout_horizontal_row, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarProductListLayoutHorizontalRowBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required child view that is missing.
        int id;
        missingId: {
            // Lookups go in field order and id is updated before each one. When item_brand is the
            // first absent view, id still equals R.id.item_brand at the break and the message
            // names it, even if later views are also absent.
            id = R.id.img_product;
            AjioAspectRatioImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.img_promo;
            ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
            if (imgPromo == null) {
                break missingId;
            }

            id = R.id.item_brand;
            AjioTextView itemBrand = ViewBindings.findChildViewById(rootView, id);
            if (itemBrand == null) {
                break missingId;
            }

            id = R.id.item_old_price;
            AjioTextView itemOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemOldPrice == null) {
                break missingId;
            }

            id = R.id.item_price;
            AjioTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            // Reaching this point means all five children were found; a root that is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-id
            // exception.
            RelativeLayout rowSimilarProduct = (RelativeLayout) rootView;

            return new SimilarProductListLayoutHorizontalRowBinding((RelativeLayout) rootView,
                    imgProduct, imgPromo, itemBrand, itemOldPrice, itemPrice, rowSimilarProduct);
        }
        // For a missing item_old_price, the message ends with a name such as
        // "com.vallelia.ajio:id/item_old_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
