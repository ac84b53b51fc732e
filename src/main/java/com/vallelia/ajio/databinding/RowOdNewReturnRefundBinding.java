/*
 * Binds the views of the return-refund row layout to typed fields so callers can reach each child
 * without repeated id lookups. Callers use one of the inflate overloads or call bind on a view
 * they already inflated, and inflate always ends in bind. bind looks up every required child by
 * id, stops at the first one missing, and otherwise hands them all to the private constructor.
 * Because only bind can reach that constructor, every public field of a returned binding is
 * non-null, and the root also serves as the rowOdReturnProduct field.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.ProductRateWidget;

/**
 * Layout class extracted from row_od_new_return_refund.xml
 *
 */
public final class RowOdNewReturnRefundBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
     * layout whose top-level element is another view type fails with a ClassCastException and no
     * binding is created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvRefundSection;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayoutCompat llRefundDetails;

    /**
     * Found by id below the root, so it is a layout separate from rootView and rowOdReturnProduct,
     * not the root itself.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ProductRateWidget productRatingWidget;

    @NonNull
    public final AjioTextView refundInfoMesage;

    @NonNull
    public final AjioRoundedCornerImageView rowOdReturnImvProduct;

    @NonNull
    public final AjioTextView rowOdReturnLblExchange;

    /**
     * Same object as rootView. bind assigns the root here instead of searching for a child, so
     * changes made through either field affect the same layout.
     */
    @NonNull
    public final ConstraintLayout rowOdReturnProduct;

    @NonNull
    public final AjioTextView rowOdReturnTvBrand;

    @NonNull
    public final AjioTextView rowOdReturnTvPrice;

    @NonNull
    public final AjioTextView rowOdReturnTvProductDetail;

    @NonNull
    public final AjioTextView rowOdReturnTvSize;

    @NonNull
    public final ConstraintLayout rowOrderLayoutProduct;

    @NonNull
    public final RecyclerView rvReturnItem;

    @NonNull
    public final AjioTextView tvDescription;

    @NonNull
    public final AjioTextView tvExchangeCanceledDate;

    @NonNull
    public final AjioTextView tvExchangeFailedMsg;

    @NonNull
    public final AjioTextView tvRefundAmount;

    @NonNull
    public final AjioTextView tvRefundMode;

    @NonNull
    public final AjioTextView tvRefundStatus;

    @NonNull
    public final AjioTextView tvViewDetails;

    @NonNull
    public final AjioTextView tvViewRefundDetails;

    @NonNull
    public final AjioTextView tvtransferTobank;

    @NonNull
    public final AjioButton viewExchangeButton;

    /**
     * Private, so only bind can create instances, after it has checked each view. The arguments
     * are stored as given, in the same order as the fields.
     */
    private RowOdNewReturnRefundBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvRefundSection, @NonNull View divider,
            @NonNull LinearLayoutCompat llRefundDetails, @NonNull ConstraintLayout parentLayout,
            @NonNull ProductRateWidget productRatingWidget, @NonNull AjioTextView refundInfoMesage,
            @NonNull AjioRoundedCornerImageView rowOdReturnImvProduct,
            @NonNull AjioTextView rowOdReturnLblExchange,
            @NonNull ConstraintLayout rowOdReturnProduct, @NonNull AjioTextView rowOdReturnTvBrand,
            @NonNull AjioTextView rowOdReturnTvPrice,
            @NonNull AjioTextView rowOdReturnTvProductDetail,
            @NonNull AjioTextView rowOdReturnTvSize,
            @NonNull ConstraintLayout rowOrderLayoutProduct, @NonNull RecyclerView rvReturnItem,
            @NonNull AjioTextView tvDescription, @NonNull AjioTextView tvExchangeCanceledDate,
            @NonNull AjioTextView tvExchangeFailedMsg, @NonNull AjioTextView tvRefundAmount,
            @NonNull AjioTextView tvRefundMode, @NonNull AjioTextView tvRefundStatus,
            @NonNull AjioTextView tvViewDetails, @NonNull AjioTextView tvViewRefundDetails,
            @NonNull AjioTextView tvtransferTobank, @NonNull AjioButton viewExchangeButton) {
        this.rootView = rootView;
        this.cvRefundSection = cvRefundSection;
        this.divider = divider;
        this.llRefundDetails = llRefundDetails;
        this.parentLayout = parentLayout;
        this.productRatingWidget = productRatingWidget;
        this.refundInfoMesage = refundInfoMesage;
        this.rowOdReturnImvProduct = rowOdReturnImvProduct;
        this.rowOdReturnLblExchange = rowOdReturnLblExchange;
        this.rowOdReturnProduct = rowOdReturnProduct;
        this.rowOdReturnTvBrand = rowOdReturnTvBrand;
        this.rowOdReturnTvPrice = rowOdReturnTvPrice;
        this.rowOdReturnTvProductDetail = rowOdReturnTvProductDetail;
        this.rowOdReturnTvSize = rowOdReturnTvSize;
        this.rowOrderLayoutProduct = rowOrderLayoutProduct;
        this.rvReturnItem = rvReturnItem;
        this.tvDescription = tvDescription;
        this.tvExchangeCanceledDate = tvExchangeCanceledDate;
        this.tvExchangeFailedMsg = tvExchangeFailedMsg;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundMode = tvRefundMode;
        this.tvRefundStatus = tvRefundStatus;
        this.tvViewDetails = tvViewDetails;
        this.tvViewRefundDetails = tvViewRefundDetails;
        this.tvtransferTobank = tvtransferTobank;
        this.viewExchangeButton = viewExchangeButton;
    }

    /**
     * Returns the top-level layout narrowed from View to ConstraintLayout, so callers need no
     * cast. It is the same object as rowOdReturnProduct.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so LayoutInflater builds no layout params for
     * the root. The caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static RowOdNewReturnRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, and attaching is done afterwards by hand. The parent is
     * still passed so LayoutInflater can build layout params for the root from it. parent must be
     * non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static RowOdNewReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_od_new_return_refund, parent, false);
        // The attach happens before bind runs, so if a child is missing, the exception is thrown
        // after the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order, from cvRefundSection to view_exchange_button, and the
     * first absent one ends the search. Only that id is reported, so a layout missing several
     * views shows them one at a time. Each result is cast to the declared variable type, so a view
     * with the right id but the wrong class raises ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static RowOdNewReturnRefundBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // The labeled block works as a shared exit. Each break leaves id holding the lookup that
        // failed. The code after the block runs only on such a break, because a full pass returns
        // from inside the block.
        missingId: {
            id = R.id.cvRefundSection;
            CardView cvRefundSection = ViewBindings.findChildViewById(rootView, id);
            if (cvRefundSection == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.llRefundDetails;
            LinearLayoutCompat llRefundDetails = ViewBindings.findChildViewById(rootView, id);
            if (llRefundDetails == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.product_rating_widget;
            ProductRateWidget productRatingWidget = ViewBindings.findChildViewById(rootView, id);
            if (productRatingWidget == null) {
                break missingId;
            }

            id = R.id.refundInfoMesage;
            AjioTextView refundInfoMesage = ViewBindings.findChildViewById(rootView, id);
            if (refundInfoMesage == null) {
                break missingId;
            }

            id = R.id.row_od_return_imv_product;
            AjioRoundedCornerImageView rowOdReturnImvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnImvProduct == null) {
                break missingId;
            }

            id = R.id.row_od_return_lbl_exchange;
            AjioTextView rowOdReturnLblExchange = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnLblExchange == null) {
                break missingId;
            }

            // Not looked up: the root itself fills this field, so no null check applies, and the
            // cast assumes the root is a ConstraintLayout. id still holds
            // row_od_return_lbl_exchange at this point, which has no effect because the next step
            // reassigns it before any break.
            ConstraintLayout rowOdReturnProduct = (ConstraintLayout) rootView;

            id = R.id.row_od_return_tv_brand;
            AjioTextView rowOdReturnTvBrand = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnTvBrand == null) {
                break missingId;
            }

            id = R.id.row_od_return_tv_price;
            AjioTextView rowOdReturnTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnTvPrice == null) {
                break missingId;
            }

            id = R.id.row_od_return_tv_productDetail;
            AjioTextView rowOdReturnTvProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnTvProductDetail == null) {
                break missingId;
            }

            id = R.id.row_od_return_tv_size;
            AjioTextView rowOdReturnTvSize = ViewBindings.findChildViewById(rootView, id);
            if (rowOdReturnTvSize == null) {
                break missingId;
            }

            id = R.id.row_order_layout_product;
            ConstraintLayout rowOrderLayoutProduct = ViewBindings.findChildViewById(rootView, id);
            if (rowOrderLayoutProduct == null) {
                break missingId;
            }

            id = R.id.rvReturnItem;
            RecyclerView rvReturnItem = ViewBindings.findChildViewById(rootView, id);
            if (rvReturnItem == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AjioTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvExchangeCanceledDate;
            AjioTextView tvExchangeCanceledDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeCanceledDate == null) {
                break missingId;
            }

            id = R.id.tvExchangeFailedMsg;
            AjioTextView tvExchangeFailedMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeFailedMsg == null) {
                break missingId;
            }

            id = R.id.tvRefundAmount;
            AjioTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmount == null) {
                break missingId;
            }

            id = R.id.tvRefundMode;
            AjioTextView tvRefundMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundMode == null) {
                break missingId;
            }

            id = R.id.tvRefundStatus;
            AjioTextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundStatus == null) {
                break missingId;
            }

            id = R.id.tvViewDetails;
            AjioTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvViewDetails == null) {
                break missingId;
            }

            id = R.id.tvViewRefundDetails;
            AjioTextView tvViewRefundDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvViewRefundDetails == null) {
                break missingId;
            }

            id = R.id.tvtransferTobank;
            AjioTextView tvtransferTobank = ViewBindings.findChildViewById(rootView, id);
            if (tvtransferTobank == null) {
                break missingId;
            }

            // Last required child. Passing this check means every lookup above succeeded, and
            // construction follows.
            id = R.id.view_exchange_button;
            AjioButton viewExchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (viewExchangeButton == null) {
                break missingId;
            }

            // The root is cast again for the rootView field. The cast repeats the one made for
            // rowOdReturnProduct, and both refer to the same object.
            return new RowOdNewReturnRefundBinding((ConstraintLayout) rootView, cvRefundSection,
                    divider, llRefundDetails, parentLayout, productRatingWidget, refundInfoMesage,
                    rowOdReturnImvProduct, rowOdReturnLblExchange, rowOdReturnProduct,
                    rowOdReturnTvBrand, rowOdReturnTvPrice, rowOdReturnTvProductDetail,
                    rowOdReturnTvSize, rowOrderLayoutProduct, rvReturnItem, tvDescription,
                    tvExchangeCanceledDate, tvExchangeFailedMsg, tvRefundAmount, tvRefundMode,
                    tvRefundStatus, tvViewDetails, tvViewRefundDetails, tvtransferTobank,
                    viewExchangeButton);
        }
        // The numeric id is turned into its resource name so the message names the layout entry,
        // e.g. "com.vallelia.ajio:id/divider" when the divider lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
