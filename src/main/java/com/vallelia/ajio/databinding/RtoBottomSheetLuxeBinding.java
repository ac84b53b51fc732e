package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Field holders for the rto_bottom_sheet_luxe layout; RtoBottomSheetLuxeBindingImpl maps the inflated views into them, each
 * field the view with the id its name spells.
 */
public abstract class RtoBottomSheetLuxeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editReason;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutReason;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final NestedScrollView scrollRto;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AjioTextView txtSubmit;

  @NonNull
  public final TextView txtSuccess;

  protected RtoBottomSheetLuxeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editReason, ImageView imgSuccess, ImageView ivClose, ConstraintLayout layoutReason, ConstraintLayout layoutSuccess, RecyclerView rvProductImages, RecyclerView rvReasons, NestedScrollView scrollRto, TextView tvCount, TextView tvDescription, TextView tvError, TextView tvReason, TextView tvTitle, AjioTextView txtSubmit, TextView txtSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editReason = editReason;
    this.imgSuccess = imgSuccess;
    this.ivClose = ivClose;
    this.layoutReason = layoutReason;
    this.layoutSuccess = layoutSuccess;
    this.rvProductImages = rvProductImages;
    this.rvReasons = rvReasons;
    this.scrollRto = scrollRto;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.txtSubmit = txtSubmit;
    this.txtSuccess = txtSuccess;
  }
}
