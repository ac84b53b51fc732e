package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

/**
 * Binding for a returned order item's rating row: the feedback link, the review area, the
 * expand/collapse arrow and the two rating blocks that the arrow shows or hides.
 */
public final class ItemRatingsViewReturnOrderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View odEditFeedback;

  @NonNull
  public final ConstraintLayout odItemRatingCl;

  @NonNull
  public final ImageView odOrderDown;

  @NonNull
  public final ConstraintLayout odRatingCl;

  @NonNull
  public final View reviewComposeLayout;

  private ItemRatingsViewReturnOrderBinding(@NonNull View rootView, @NonNull View odEditFeedback,
      @NonNull ConstraintLayout odItemRatingCl, @NonNull ImageView odOrderDown,
      @NonNull ConstraintLayout odRatingCl, @NonNull View reviewComposeLayout) {
    this.rootView = rootView;
    this.odEditFeedback = odEditFeedback;
    this.odItemRatingCl = odItemRatingCl;
    this.odOrderDown = odOrderDown;
    this.odRatingCl = odRatingCl;
    this.reviewComposeLayout = reviewComposeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingsViewReturnOrderBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a row without one of them cannot be bound.
    View odEditFeedback = rootView.findViewById(R.id.od_edit_feedback);
    ConstraintLayout odItemRatingCl = rootView.findViewById(R.id.od_item_rating_cl);
    ImageView odOrderDown = rootView.findViewById(R.id.od_order_down);
    ConstraintLayout odRatingCl = rootView.findViewById(R.id.od_rating_cl);
    View reviewComposeLayout = rootView.findViewById(R.id.review_compose_layout);
    if (odEditFeedback == null || odItemRatingCl == null || odOrderDown == null
        || odRatingCl == null || reviewComposeLayout == null) {
      throw new NullPointerException("Missing required view in " + rootView);
    }
    return new ItemRatingsViewReturnOrderBinding(rootView, odEditFeedback, odItemRatingCl,
        odOrderDown, odRatingCl, reviewComposeLayout);
  }
}
