/*
 * Gives typed access to the seven views of the apply/discard filter sheet through an abstract
 * data-binding base: a subclass hands the inflated views to the protected constructor, which
 * stores each in a final public field. Callers then reach every view directly, with no
 * findViewById lookup, for as long as the binding lives.
 */
package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Field holders for the filter_apply_discard_bottom_sheet layout; FilterApplyDiscardBottomSheetBindingImpl maps the inflated views into them, each
 * field the view with the id its name spells.
 */
public abstract class FilterApplyDiscardBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView idImageSearchCloseDialog;

  @NonNull
  public final TextView idImageSearchSubText;

  @NonNull
  public final TextView idImageSearchTitle;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutDiscard;

  @NonNull
  public final ConstraintLayout layoutParentImageSearch;

  @NonNull
  public final ConstraintLayout mainLyt;

  protected FilterApplyDiscardBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView idImageSearchCloseDialog, TextView idImageSearchSubText, TextView idImageSearchTitle, LinearLayout layoutApply, LinearLayout layoutDiscard, ConstraintLayout layoutParentImageSearch, ConstraintLayout mainLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImageSearchCloseDialog = idImageSearchCloseDialog;
    this.idImageSearchSubText = idImageSearchSubText;
    this.idImageSearchTitle = idImageSearchTitle;
    this.layoutApply = layoutApply;
    this.layoutDiscard = layoutDiscard;
    this.layoutParentImageSearch = layoutParentImageSearch;
    this.mainLyt = mainLyt;
  }
}
