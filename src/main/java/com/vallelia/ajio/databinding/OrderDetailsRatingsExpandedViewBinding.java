/*
 * Holds typed references to the identified views in the order_details_ratings_expanded_view
 * layout, whose root is a FrameLayout containing separate collapsed and expanded ConstraintLayout
 * sections for order ratings. Inflation goes through the inflate overloads into bind, which looks
 * up the twelve child views one after another by id and builds the holder only if all of them are
 * present. The first lookup that returns null stops the search and becomes a NullPointerException
 * naming that id, so a layout lacking any one of these views cannot be bound.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class OrderDetailsRatingsExpandedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AjioTextView odCustomerImp;

  @NonNull
  public final AjioTextView odEditFeedback;

  @NonNull
  public final ScaleRatingBar odItemRating;

  @NonNull
  public final ScaleRatingBar odItemRatingCl;

  @NonNull
  public final ImageView odOrderDown;

  @NonNull
  public final AjioTextView odRating;

  @NonNull
  public final AjioTextView odRatingCl;

  /**
   * A Guideline only positions other views, yet it is still a required lookup, so removing it from
   * the layout breaks bind.
   */
  @NonNull
  public final Guideline odRatingGuideline;

  @NonNull
  public final TextView odRatingTitle;

  @NonNull
  public final RecyclerView odReviewList;

  /**
   * Both sections are looked up from the same root, and the binding sets no visibility on either;
   * choosing which one shows is left to the caller.
   */
  @NonNull
  public final ConstraintLayout ratingsCollapsed;

  @NonNull
  public final ConstraintLayout ratingsExpanded;

  private OrderDetailsRatingsExpandedViewBinding(@NonNull FrameLayout rootView,
      @NonNull AjioTextView odCustomerImp, @NonNull AjioTextView odEditFeedback,
      @NonNull ScaleRatingBar odItemRating, @NonNull ScaleRatingBar odItemRatingCl,
      @NonNull ImageView odOrderDown, @NonNull AjioTextView odRating,
      @NonNull AjioTextView odRatingCl, @NonNull Guideline odRatingGuideline,
      @NonNull TextView odRatingTitle, @NonNull RecyclerView odReviewList,
      @NonNull ConstraintLayout ratingsCollapsed, @NonNull ConstraintLayout ratingsExpanded) {
    this.rootView = rootView;
    this.odCustomerImp = odCustomerImp;
    this.odEditFeedback = odEditFeedback;
    this.odItemRating = odItemRating;
    this.odItemRatingCl = odItemRatingCl;
    this.odOrderDown = odOrderDown;
    this.odRating = odRating;
    this.odRatingCl = odRatingCl;
    this.odRatingGuideline = odRatingGuideline;
    this.odRatingTitle = odRatingTitle;
    this.odReviewList = odReviewList;
    this.ratingsCollapsed = ratingsCollapsed;
    this.ratingsExpanded = ratingsExpanded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsRatingsExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsRatingsExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other inflate paths; parent supplies layout params
    // while attachment waits for the explicit addView.
    View root = inflater.inflate(R.layout.order_details_ratings_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsRatingsExpandedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the exception names whichever
    // comes first in this sequence; with both od_rating and od_review_list absent, it reports
    // od_rating.
    missingId: {
      id = R.id.od_customer_imp;
      AjioTextView odCustomerImp = ViewBindings.findChildViewById(rootView, id);
      if (odCustomerImp == null) {
        break missingId;
      }

      id = R.id.od_edit_feedback;
      AjioTextView odEditFeedback = ViewBindings.findChildViewById(rootView, id);
      if (odEditFeedback == null) {
        break missingId;
      }

      id = R.id.od_item_rating;
      ScaleRatingBar odItemRating = ViewBindings.findChildViewById(rootView, id);
      if (odItemRating == null) {
        break missingId;
      }

      id = R.id.od_item_rating_cl;
      ScaleRatingBar odItemRatingCl = ViewBindings.findChildViewById(rootView, id);
      if (odItemRatingCl == null) {
        break missingId;
      }

      id = R.id.od_order_down;
      ImageView odOrderDown = ViewBindings.findChildViewById(rootView, id);
      if (odOrderDown == null) {
        break missingId;
      }

      id = R.id.od_rating;
      // If this returns null, id still holds R.id.od_rating, so the break carries that id out and
      // the five views already found are dropped.
      AjioTextView odRating = ViewBindings.findChildViewById(rootView, id);
      if (odRating == null) {
        break missingId;
      }

      id = R.id.od_rating_cl;
      AjioTextView odRatingCl = ViewBindings.findChildViewById(rootView, id);
      if (odRatingCl == null) {
        break missingId;
      }

      id = R.id.od_rating_guideline;
      Guideline odRatingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (odRatingGuideline == null) {
        break missingId;
      }

      id = R.id.od_rating_title;
      TextView odRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (odRatingTitle == null) {
        break missingId;
      }

      id = R.id.od_review_list;
      // The RecyclerView is only located here; no adapter or layout manager is attached by bind.
      RecyclerView odReviewList = ViewBindings.findChildViewById(rootView, id);
      if (odReviewList == null) {
        break missingId;
      }

      id = R.id.ratings_collapsed;
      ConstraintLayout ratingsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCollapsed == null) {
        break missingId;
      }

      id = R.id.ratings_expanded;
      ConstraintLayout ratingsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ratingsExpanded == null) {
        break missingId;
      }

      // Every local is non-null by this point, matching the NonNull constructor parameters; the
      // cast requires the root to be the layout's FrameLayout.
      return new OrderDetailsRatingsExpandedViewBinding((FrameLayout) rootView, odCustomerImp,
          odEditFeedback, odItemRating, odItemRatingCl, odOrderDown, odRating, odRatingCl,
          odRatingGuideline, odRatingTitle, odReviewList, ratingsCollapsed, ratingsExpanded);
    }
    // getResourceName turns the integer id left in id into its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
