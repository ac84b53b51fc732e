/*
 * Binds the views of the bottom_sheet_rating_old layout to typed fields: a Lottie animation and
 * four AjioTextViews. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass an already inflated root straight to bind. bind looks up each required child by
 * ID in a fixed order and only builds the binding if all of them are present. Otherwise it throws,
 * naming the first ID it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class BottomSheetRatingOldBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the root of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView ratingAnimView;

    @NonNull
    public final AjioTextView ratingHeaderTv;

    @NonNull
    public final AjioTextView ratingLaterTv;

    @NonNull
    public final AjioTextView ratingMsgTv;

    @NonNull
    public final AjioTextView ratingRateUsTv;

    private BottomSheetRatingOldBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ratingAnimView, @NonNull AjioTextView ratingHeaderTv, @NonNull AjioTextView ratingLaterTv, @NonNull AjioTextView ratingMsgTv, @NonNull AjioTextView ratingRateUsTv) {
        this.rootView = rootView;

        this.ratingAnimView = ratingAnimView;

        this.ratingHeaderTv = ratingHeaderTv;

        this.ratingLaterTv = ratingLaterTv;

        this.ratingMsgTv = ratingMsgTv;

        this.ratingRateUsTv = ratingRateUsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRatingOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new root is never attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRatingOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root manually when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_rating_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRatingOldBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path after the labelled block can
        // name the view that was missing.
        int id;
        missingId: {
            id = R.id.rating_anim_view;
            // For example, if rating_header_tv is absent, the check after that lookup fails and
            // control breaks out with id still set to rating_header_tv.
            LottieAnimationView ratingAnimView = ViewBindings.findChildViewById(rootView, id);
            if (ratingAnimView != null) {
                id = R.id.rating_header_tv;
                AjioTextView ratingHeaderTv = ViewBindings.findChildViewById(rootView, id);
                if (ratingHeaderTv != null) {
                    id = R.id.rating_later_tv;
                    AjioTextView ratingLaterTv = ViewBindings.findChildViewById(rootView, id);
                    if (ratingLaterTv != null) {
                        id = R.id.rating_msg_tv;
                        AjioTextView ratingMsgTv = ViewBindings.findChildViewById(rootView, id);
                        if (ratingMsgTv != null) {
                            id = R.id.rating_rate_us_tv;
                            AjioTextView ratingRateUsTv = ViewBindings.findChildViewById(rootView, id);
                            if (ratingRateUsTv != null) {
                                // The cast requires the root to be a ConstraintLayout; any other
                                // root type throws ClassCastException.
                                return new BottomSheetRatingOldBinding((ConstraintLayout) rootView, ratingAnimView, ratingHeaderTv, ratingLaterTv, ratingMsgTv, ratingRateUsTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
