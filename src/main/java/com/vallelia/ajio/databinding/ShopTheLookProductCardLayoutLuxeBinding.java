/*
 * Binds the shop-the-look luxe product card layout to typed final fields, so callers can use each
 * view without looking it up again. Callers inflate the layout through either inflate overload,
 * and both end in bind, or they pass an already inflated root straight to bind. bind finds the
 * required children by resource ID in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that ID. The root must be a RelativeLayout; it becomes both the
 * binding root and productRl. A finished binding holds only view references and never changes
 * them.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Instances are created only by bind, after every lookup has succeeded, so each public field
 * refers to a real view in the inflated tree.
 */
public final class ShopTheLookProductCardLayoutLuxeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that productRl refers to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView offerIv;

    /**
     * Unlike the other fields, this is not a child lookup but the root itself, so it and getRoot()
     * return one and the same layout.
     */
    @NonNull
    public final RelativeLayout productRl;

    @NonNull
    public final RelativeLayout saleContainer;

    @NonNull
    public final TextView saleDiscountTV;

    @NonNull
    public final AppCompatImageView saleIV;

    @NonNull
    public final TextView salePriceTV;

    @NonNull
    public final TextView salePriceTextTV;

    @NonNull
    public final ImageView stlAddToWishlistIv;

    @NonNull
    public final TextView stlProductActualPriceTv;

    @NonNull
    public final CardView stlProductCv;

    @NonNull
    public final TextView stlProductDiscountPercentageTv;

    @NonNull
    public final CardView stlProductImageCv;

    @NonNull
    public final ImageView stlProductIv;

    @NonNull
    public final RelativeLayout stlProductOfferPriceRl;

    @NonNull
    public final TextView stlProductOfferPriceTv;

    @NonNull
    public final TextView stlProductOosTv;

    @NonNull
    public final RelativeLayout stlProductPriceRl;

    @NonNull
    public final TextView stlProductSellingPriceTv;

    @NonNull
    public final TextView stlProductSubTitleTv;

    @NonNull
    public final TextView stlProductTitleTv;

    @NonNull
    public final ImageView stlRemoveFromWishlistIv;

    @NonNull
    public final RelativeLayout stlSpecialContentRl;

    /**
     * Private so that callers cannot build a binding with arbitrary views; the argument order has
     * to match the single call inside bind exactly.
     */
    private ShopTheLookProductCardLayoutLuxeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView offerIv,
                                                    @NonNull RelativeLayout productRl, @NonNull RelativeLayout saleContainer, @NonNull TextView saleDiscountTV, @NonNull AppCompatImageView saleIV,
                                                    @NonNull TextView salePriceTV, @NonNull TextView salePriceTextTV, @NonNull ImageView stlAddToWishlistIv,
                                                    @NonNull TextView stlProductActualPriceTv, @NonNull CardView stlProductCv,
                                                    @NonNull TextView stlProductDiscountPercentageTv, @NonNull CardView stlProductImageCv, @NonNull ImageView stlProductIv,
                                                    @NonNull RelativeLayout stlProductOfferPriceRl, @NonNull TextView stlProductOfferPriceTv,
                                                    @NonNull TextView stlProductOosTv, @NonNull RelativeLayout stlProductPriceRl,
                                                    @NonNull TextView stlProductSellingPriceTv, @NonNull TextView stlProductSubTitleTv,
                                                    @NonNull TextView stlProductTitleTv, @NonNull ImageView stlRemoveFromWishlistIv,
                                                    @NonNull RelativeLayout stlSpecialContentRl) {
        this.rootView = rootView;
        this.offerIv = offerIv;
        this.productRl = productRl;
        this.saleContainer = saleContainer;
        this.saleDiscountTV = saleDiscountTV;
        this.saleIV = saleIV;
        this.salePriceTV = salePriceTV;
        this.salePriceTextTV = salePriceTextTV;
        this.stlAddToWishlistIv = stlAddToWishlistIv;
        this.stlProductActualPriceTv = stlProductActualPriceTv;
        this.stlProductCv = stlProductCv;
        this.stlProductDiscountPercentageTv = stlProductDiscountPercentageTv;
        this.stlProductImageCv = stlProductImageCv;
        this.stlProductIv = stlProductIv;
        this.stlProductOfferPriceRl = stlProductOfferPriceRl;
        this.stlProductOfferPriceTv = stlProductOfferPriceTv;
        this.stlProductOosTv = stlProductOosTv;
        this.stlProductPriceRl = stlProductPriceRl;
        this.stlProductSellingPriceTv = stlProductSellingPriceTv;
        this.stlProductSubTitleTv = stlProductSubTitleTv;
        this.stlProductTitleTv = stlProductTitleTv;
        this.stlRemoveFromWishlistIv = stlRemoveFromWishlistIv;
        this.stlSpecialContentRl = stlSpecialContentRl;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopTheLookProductCardLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the card is neither attached nor given layout params
        // computed from a parent; the caller must add it somewhere to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopTheLookProductCardLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach. Inflating with
        // attach set to true would return the parent, not the card root, and bind needs the card
        // root.
        View root = inflater.inflate(R.layout.shop_the_look_product_card_layout_luxe, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // Adds the root with whatever layout params the parent produced during inflation,
            // which has the same effect as attaching inside the inflate call.
            parent.addView(root);
        }
        // Both inflate paths go through the same lookups as a direct bind call, so a layout
        // missing any ID fails the same way however the binding is made.
        return bind(root);
    }

    @NonNull
    public static ShopTheLookProductCardLayoutLuxeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried. After a break it still holds the failed ID,
        // which the code after the block turns into the error message.
        int id;
        // A labeled block stands in for a chain of nested ifs. Every break skips the return and
        // lands on the throw, so control only leaves the block normally when a lookup has failed.
        missingId:
        {
            // offerIv is checked before the root is cast. A root that is not a RelativeLayout
            // therefore throws ClassCastException only when offerIv is present; without offerIv it
            // fails with the missing-ID exception.
            id = R.id.offerIv;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID. A view whose type differs from the declared variable fails at the
            // assignment instead.
            ImageView offerIv = ViewBindings.findChildViewById(rootView, id);
            if (offerIv == null) {
                break missingId;
            }

            // The root layout itself serves as productRl.
            RelativeLayout productRl = (RelativeLayout) rootView;

            // For example, if this lookup returns null, id still equals R.id.sale_container at the
            // break, so the message names sale_container and not offerIv.
            id = R.id.sale_container;
            RelativeLayout saleContainer = ViewBindings.findChildViewById(rootView, id);
            if (saleContainer == null) {
                break missingId;
            }

            id = R.id.saleDiscountTV;
            TextView saleDiscountTV = ViewBindings.findChildViewById(rootView, id);
            if (saleDiscountTV == null) {
                break missingId;
            }

            id = R.id.saleIV;
            AppCompatImageView saleIV = ViewBindings.findChildViewById(rootView, id);
            if (saleIV == null) {
                break missingId;
            }

            id = R.id.salePriceTV;
            TextView salePriceTV = ViewBindings.findChildViewById(rootView, id);
            if (salePriceTV == null) {
                break missingId;
            }

            id = R.id.salePriceTextTV;
            TextView salePriceTextTV = ViewBindings.findChildViewById(rootView, id);
            if (salePriceTextTV == null) {
                break missingId;
            }

            id = R.id.stlAddToWishlistIv;
            ImageView stlAddToWishlistIv = ViewBindings.findChildViewById(rootView, id);
            if (stlAddToWishlistIv == null) {
                break missingId;
            }

            id = R.id.stlProductActualPriceTv;
            TextView stlProductActualPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductActualPriceTv == null) {
                break missingId;
            }

            id = R.id.stlProductCv;
            CardView stlProductCv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductCv == null) {
                break missingId;
            }

            id = R.id.stlProductDiscountPercentageTv;
            TextView stlProductDiscountPercentageTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductDiscountPercentageTv == null) {
                break missingId;
            }

            id = R.id.stlProductImageCv;
            CardView stlProductImageCv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductImageCv == null) {
                break missingId;
            }

            id = R.id.stlProductIv;
            ImageView stlProductIv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductIv == null) {
                break missingId;
            }

            id = R.id.stlProductOfferPriceRl;
            RelativeLayout stlProductOfferPriceRl = ViewBindings.findChildViewById(rootView, id);
            if (stlProductOfferPriceRl == null) {
                break missingId;
            }

            id = R.id.stlProductOfferPriceTv;
            TextView stlProductOfferPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductOfferPriceTv == null) {
                break missingId;
            }

            id = R.id.stlProductOosTv;
            TextView stlProductOosTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductOosTv == null) {
                break missingId;
            }

            id = R.id.stlProductPriceRl;
            RelativeLayout stlProductPriceRl = ViewBindings.findChildViewById(rootView, id);
            if (stlProductPriceRl == null) {
                break missingId;
            }

            id = R.id.stlProductSellingPriceTv;
            TextView stlProductSellingPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductSellingPriceTv == null) {
                break missingId;
            }

            id = R.id.stlProductSubTitleTv;
            TextView stlProductSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductSubTitleTv == null) {
                break missingId;
            }

            id = R.id.stlProductTitleTv;
            TextView stlProductTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stlProductTitleTv == null) {
                break missingId;
            }

            id = R.id.stlRemoveFromWishlistIv;
            ImageView stlRemoveFromWishlistIv = ViewBindings.findChildViewById(rootView, id);
            if (stlRemoveFromWishlistIv == null) {
                break missingId;
            }

            id = R.id.stlSpecialContentRl;
            RelativeLayout stlSpecialContentRl = ViewBindings.findChildViewById(rootView, id);
            if (stlSpecialContentRl == null) {
                break missingId;
            }

            // rootView is cast again here for the root slot, and the same object is also passed as
            // productRl.
            return new ShopTheLookProductCardLayoutLuxeBinding((RelativeLayout) rootView, offerIv, productRl,
                    saleContainer, saleDiscountTV, saleIV, salePriceTV, salePriceTextTV, stlAddToWishlistIv,
                    stlProductActualPriceTv, stlProductCv, stlProductDiscountPercentageTv, stlProductImageCv,
                    stlProductIv, stlProductOfferPriceRl, stlProductOfferPriceTv, stlProductOosTv, stlProductPriceRl,
                    stlProductSellingPriceTv, stlProductSubTitleTv, stlProductTitleTv, stlRemoveFromWishlistIv,
                    stlSpecialContentRl);
        }
        // getResourceName turns the numeric ID into its full resource name. If the ID is unknown
        // to these resources, it throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view always ends binding with this exception; no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
