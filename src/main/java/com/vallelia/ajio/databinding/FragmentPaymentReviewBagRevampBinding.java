/*
 * Turns the payment review bag layout, whose root is a LinearLayout, into typed references to one
 * RecyclerView and four AjioTextView children. Callers start with inflate, which inflates the
 * layout resource, optionally adds it to a parent and passes the root to bind. bind looks up each
 * child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. getRoot hands back the root view so it can be shown as a fragment's or
 * activity's content.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentPaymentReviewBagRevampBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView frbRvItems;

    @NonNull
    public final AjioTextView frbTvInfo;

    @NonNull
    public final AjioTextView frbTvMessage;

    @NonNull
    public final AjioTextView frbTvReviewBag;

    @NonNull
    public final AjioTextView frbTvTitle;

    private FragmentPaymentReviewBagRevampBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView frbRvItems, @NonNull AjioTextView frbTvInfo,
            @NonNull AjioTextView frbTvMessage, @NonNull AjioTextView frbTvReviewBag,
            @NonNull AjioTextView frbTvTitle) {
        this.rootView = rootView;
        this.frbRvItems = frbRvItems;
        this.frbTvInfo = frbTvInfo;
        this.frbTvMessage = frbTvMessage;
        this.frbTvReviewBag = frbTvReviewBag;
        this.frbTvTitle = frbTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentReviewBagRevampBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentReviewBagRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params and the
        // root stays returnable; attaching is done separately below, so passing a null parent
        // together with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_payment_review_bag_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentReviewBagRevampBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor and fall through to the
        // error path while id still holds the ID that failed; for example, if frbTvMessage is
        // absent, id equals R.id.frbTvMessage when the break runs and later lookups never happen.
        missingId: {
            id = R.id.frbRvItems;
            RecyclerView frbRvItems = ViewBindings.findChildViewById(rootView, id);
            if (frbRvItems == null) {
                break missingId;
            }

            id = R.id.frbTvInfo;
            AjioTextView frbTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (frbTvInfo == null) {
                break missingId;
            }

            id = R.id.frbTvMessage;
            AjioTextView frbTvMessage = ViewBindings.findChildViewById(rootView, id);
            if (frbTvMessage == null) {
                break missingId;
            }

            id = R.id.frbTvReviewBag;
            AjioTextView frbTvReviewBag = ViewBindings.findChildViewById(rootView, id);
            if (frbTvReviewBag == null) {
                break missingId;
            }

            id = R.id.frbTvTitle;
            AjioTextView frbTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (frbTvTitle == null) {
                break missingId;
            }

            // Only reached after all five lookups return non-null; the root is cast to
            // LinearLayout, so a root of any other view type throws ClassCastException here.
            return new FragmentPaymentReviewBagRevampBinding((LinearLayout) rootView, frbRvItems,
                    frbTvInfo, frbTvMessage, frbTvReviewBag, frbTvTitle);
        }
        // Converts the numeric ID into its resource name so the exception message says which view
        // is missing instead of printing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
