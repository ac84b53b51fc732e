/*
 * Binds the ratings section's inflated views to typed fields in one pass: inflate either builds
 * the layout from resources or bind is handed an existing view, and bind then looks up twenty-five
 * required child ids in a fixed order before building the holder. The first id it cannot find
 * stops the pass through missing, which throws instead of returning a partial binding, so a caller
 * either gets every field non-null or gets an exception. After construction the fields never
 * change, and rootView is the same object the caller passed to bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * The product page's ratings block (layout pdp_rating_review_parent): the average with its star and
 * count, the per-attribute summary, the five star-bucket bars, the more section, the view more/less
 * handle and the rate actions.
 */
public final class PdpRatingReviewParentBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the passed view to that type; getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final AjioTextView ratingValue;

    @NonNull
    public final AjioImageView ratingStar;

    @NonNull
    public final AjioTextView ratingCount;

    @NonNull
    public final AjioTextView noReviewMsg;

    @NonNull
    public final LinearLayout subRatingSummary;

    @NonNull
    public final RecyclerView customerWordsRv;

    @NonNull
    public final LinearLayout allRatingContainer;

    /**
     * The progress bars and percentage texts come in pairs, ratingProgressN with ratingPercN, each
     * pair read from ids ending in the same digit, from 5 down to 1.
     */
    @NonNull
    public final ProgressBar ratingProgress5;

    @NonNull
    public final AjioTextView ratingPerc5;

    @NonNull
    public final ProgressBar ratingProgress4;

    @NonNull
    public final AjioTextView ratingPerc4;

    @NonNull
    public final ProgressBar ratingProgress3;

    @NonNull
    public final AjioTextView ratingPerc3;

    @NonNull
    public final ProgressBar ratingProgress2;

    @NonNull
    public final AjioTextView ratingPerc2;

    @NonNull
    public final ProgressBar ratingProgress1;

    @NonNull
    public final AjioTextView ratingPerc1;

    @NonNull
    public final LinearLayout moreContainer;

    @NonNull
    public final RecyclerView customerOpinionRv;

    @NonNull
    public final AjioTextView viewHandle;

    @NonNull
    public final LinearLayout rateActionsContainer;

    @NonNull
    public final AjioTextView btnRateProduct;

    @NonNull
    public final AjioTextView btnCalculationInfo;

    /**
     * Typed as plain View, so the view_line id may sit on any kind of view; no narrower type is
     * checked for it.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the parameter order must match the call in bind because many neighbours share a type,
     * and swapping two AjioTextView arguments would still compile.
     */
    private PdpRatingReviewParentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ratingContainer,
            @NonNull AjioTextView ratingValue,
            @NonNull AjioImageView ratingStar,
            @NonNull AjioTextView ratingCount,
            @NonNull AjioTextView noReviewMsg,
            @NonNull LinearLayout subRatingSummary,
            @NonNull RecyclerView customerWordsRv,
            @NonNull LinearLayout allRatingContainer,
            @NonNull ProgressBar ratingProgress5,
            @NonNull AjioTextView ratingPerc5,
            @NonNull ProgressBar ratingProgress4,
            @NonNull AjioTextView ratingPerc4,
            @NonNull ProgressBar ratingProgress3,
            @NonNull AjioTextView ratingPerc3,
            @NonNull ProgressBar ratingProgress2,
            @NonNull AjioTextView ratingPerc2,
            @NonNull ProgressBar ratingProgress1,
            @NonNull AjioTextView ratingPerc1,
            @NonNull LinearLayout moreContainer,
            @NonNull RecyclerView customerOpinionRv,
            @NonNull AjioTextView viewHandle,
            @NonNull LinearLayout rateActionsContainer,
            @NonNull AjioTextView btnRateProduct,
            @NonNull AjioTextView btnCalculationInfo,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ratingContainer = ratingContainer;
        this.ratingValue = ratingValue;
        this.ratingStar = ratingStar;
        this.ratingCount = ratingCount;
        this.noReviewMsg = noReviewMsg;
        this.subRatingSummary = subRatingSummary;
        this.customerWordsRv = customerWordsRv;
        this.allRatingContainer = allRatingContainer;
        this.ratingProgress5 = ratingProgress5;
        this.ratingPerc5 = ratingPerc5;
        this.ratingProgress4 = ratingProgress4;
        this.ratingPerc4 = ratingPerc4;
        this.ratingProgress3 = ratingProgress3;
        this.ratingPerc3 = ratingPerc3;
        this.ratingProgress2 = ratingProgress2;
        this.ratingPerc2 = ratingPerc2;
        this.ratingProgress1 = ratingProgress1;
        this.ratingPerc1 = ratingPerc1;
        this.moreContainer = moreContainer;
        this.customerOpinionRv = customerOpinionRv;
        this.viewHandle = viewHandle;
        this.rateActionsContainer = rateActionsContainer;
        this.btnRateProduct = btnRateProduct;
        this.btnCalculationInfo = btnCalculationInfo;
        this.viewLine = viewLine;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so layout_ attributes on the root are not applied
     * until the caller places it in a container.
     */
    @NonNull
    public static PdpRatingReviewParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpRatingReviewParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach: with a parent
        // given the root still gets layout params from it, and inflate returns the new root rather
        // than the parent, which bind needs.
        View root = inflater.inflate(R.layout.pdp_rating_review_parent, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // view is attached before bind runs, so a missing id throws after the view is already in
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required ids, whether just inflated or taken from an
     * included layout; rootView must itself be a LinearLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static PdpRatingReviewParentBinding bind(@NonNull View rootView) {
        // One variable is reused for each lookup so that, when a lookup fails, the id handed to
        // missing is the one that just failed.
        int id;
        id = R.id.rating_container;
        // findChildViewById searches the descendants of rootView, not rootView itself, and its
        // generic result is cast to the declared type, so a view with the right id but another
        // class throws ClassCastException here.
        LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
        if (ratingContainer == null) {
            // missing always throws, so this return never completes; writing it as a return ends
            // the branch, so the code below runs only when the view was found.
            return missing(rootView, id);
        }

        id = R.id.rating_value;
        AjioTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
        if (ratingValue == null) {
            return missing(rootView, id);
        }

        // Example: if the layout had rating_container and rating_value but no rating_star, the
        // first two lookups succeed, this one returns null, and the exception message ends in
        // id/rating_star; later ids are not checked.
        id = R.id.rating_star;
        AjioImageView ratingStar = ViewBindings.findChildViewById(rootView, id);
        if (ratingStar == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_count;
        AjioTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
        if (ratingCount == null) {
            return missing(rootView, id);
        }

        id = R.id.no_review_msg;
        AjioTextView noReviewMsg = ViewBindings.findChildViewById(rootView, id);
        if (noReviewMsg == null) {
            return missing(rootView, id);
        }

        id = R.id.sub_rating_summary;
        LinearLayout subRatingSummary = ViewBindings.findChildViewById(rootView, id);
        if (subRatingSummary == null) {
            return missing(rootView, id);
        }

        id = R.id.customer_words_rv;
        RecyclerView customerWordsRv = ViewBindings.findChildViewById(rootView, id);
        if (customerWordsRv == null) {
            return missing(rootView, id);
        }

        id = R.id.all_rating_container;
        LinearLayout allRatingContainer = ViewBindings.findChildViewById(rootView, id);
        if (allRatingContainer == null) {
            return missing(rootView, id);
        }

        // Bars and their texts are looked up alternately, bar then text for 5, then 4 down to 1,
        // so a gap reports the first one absent in that order.
        id = R.id.rating_progress_5;
        ProgressBar ratingProgress5 = ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress5 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_perc_5;
        AjioTextView ratingPerc5 = ViewBindings.findChildViewById(rootView, id);
        if (ratingPerc5 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_progress_4;
        ProgressBar ratingProgress4 = ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress4 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_perc_4;
        AjioTextView ratingPerc4 = ViewBindings.findChildViewById(rootView, id);
        if (ratingPerc4 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_progress_3;
        ProgressBar ratingProgress3 = ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress3 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_perc_3;
        AjioTextView ratingPerc3 = ViewBindings.findChildViewById(rootView, id);
        if (ratingPerc3 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_progress_2;
        ProgressBar ratingProgress2 = ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress2 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_perc_2;
        AjioTextView ratingPerc2 = ViewBindings.findChildViewById(rootView, id);
        if (ratingPerc2 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_progress_1;
        ProgressBar ratingProgress1 = ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress1 == null) {
            return missing(rootView, id);
        }

        id = R.id.rating_perc_1;
        AjioTextView ratingPerc1 = ViewBindings.findChildViewById(rootView, id);
        if (ratingPerc1 == null) {
            return missing(rootView, id);
        }

        id = R.id.more_container;
        LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
        if (moreContainer == null) {
            return missing(rootView, id);
        }

        id = R.id.customer_opinion_rv;
        RecyclerView customerOpinionRv = ViewBindings.findChildViewById(rootView, id);
        if (customerOpinionRv == null) {
            return missing(rootView, id);
        }

        id = R.id.view_handle;
        AjioTextView viewHandle = ViewBindings.findChildViewById(rootView, id);
        if (viewHandle == null) {
            return missing(rootView, id);
        }

        id = R.id.rate_actions_container;
        LinearLayout rateActionsContainer = ViewBindings.findChildViewById(rootView, id);
        if (rateActionsContainer == null) {
            return missing(rootView, id);
        }

        id = R.id.btn_rate_product;
        AjioTextView btnRateProduct = ViewBindings.findChildViewById(rootView, id);
        if (btnRateProduct == null) {
            return missing(rootView, id);
        }

        id = R.id.btn_calculation_info;
        AjioTextView btnCalculationInfo = ViewBindings.findChildViewById(rootView, id);
        if (btnCalculationInfo == null) {
            return missing(rootView, id);
        }

        // Last lookup; only after all twenty-five succeed is the holder built.
        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            return missing(rootView, id);
        }

        // The cast is the only check on the root's own type; every child was already found and
        // typed above.
        return new PdpRatingReviewParentBinding((LinearLayout) rootView, ratingContainer, ratingValue, ratingStar, ratingCount, noReviewMsg, subRatingSummary, customerWordsRv, allRatingContainer, ratingProgress5, ratingPerc5, ratingProgress4, ratingPerc4, ratingProgress3, ratingPerc3, ratingProgress2, ratingPerc2, ratingProgress1, ratingPerc1, moreContainer, customerOpinionRv, viewHandle, rateActionsContainer, btnRateProduct, btnCalculationInfo, viewLine);
    }

    /**
     * Declared to return the binding type only so callers can write return missing(...); it never
     * returns normally.
     */
    private static PdpRatingReviewParentBinding missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry name, so the message names the id as
        // written in the layout rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
