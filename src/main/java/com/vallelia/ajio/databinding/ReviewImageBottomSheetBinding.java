/*
 * Declares the typed view fields for the review image sheet and a protected constructor that a
 * generated subclass calls once with every view already found; the fields are final, so each
 * binding keeps the same views for its whole life.
 */
package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Field holders for the review_image_bottom_sheet layout; ReviewImageBottomSheetBindingImpl maps the inflated views into them, each
 * field the view with the id its name spells.
 */
public abstract class ReviewImageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRating;

  @NonNull
  public final AppCompatImageView idReviewImageCloseDialog;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ConstraintLayout layoutHeaderReviewImage;

  @NonNull
  public final ConstraintLayout layoutParentReviewImage;

  @NonNull
  public final ConstraintLayout layoutRatingParent;

  @NonNull
  public final ConstraintLayout layoutReviewImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvReviewTitleDate;

  @NonNull
  public final ViewPager2 vpReviewImage;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments are matched by
   * position only, and with four ConstraintLayouts and five TextViews among them, a subclass that
   * swaps two of the same type still compiles but binds the wrong view.
   */
  protected ReviewImageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvRating, AppCompatImageView idReviewImageCloseDialog, ImageView ivNext, ImageView ivPrev, ImageView ivRating, ConstraintLayout layoutHeaderReviewImage, ConstraintLayout layoutParentReviewImage, ConstraintLayout layoutRatingParent, ConstraintLayout layoutReviewImage, TextView tvCount, TextView tvErrorMsg, TextView tvRatingText, TextView tvReviewText, TextView tvReviewTitleDate, ViewPager2 vpReviewImage) {
    // super runs first, as Java requires, handing the root and local field count to the data
    // binding base before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRating = cvRating;
    this.idReviewImageCloseDialog = idReviewImageCloseDialog;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivRating = ivRating;
    this.layoutHeaderReviewImage = layoutHeaderReviewImage;
    this.layoutParentReviewImage = layoutParentReviewImage;
    this.layoutRatingParent = layoutRatingParent;
    this.layoutReviewImage = layoutReviewImage;
    this.tvCount = tvCount;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRatingText = tvRatingText;
    this.tvReviewText = tvReviewText;
    this.tvReviewTitleDate = tvReviewTitleDate;
    this.vpReviewImage = vpReviewImage;
  }
}
