/*
 * Declares the abstract data-binding holder for the rto_bottom_sheet layout, exposing its fifteen
 * views as public final fields that a subclass fills in through the constructor. The static
 * inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind with this
 * layout's ID, so DataBindingUtil's mapper picks the concrete class for the layout. Overloads
 * without a component argument supply DataBindingUtil's default component and defer to the
 * deprecated ones.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public abstract class RtoBottomSheetBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the view
   * arguments arrive in the same order as the fields they are stored in.
   */
  public RtoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editReason, ImageView imgSuccess, ImageView ivClose,
      ConstraintLayout layoutReason, ConstraintLayout layoutSuccess,
      RecyclerView rvProductImages, RecyclerView rvReasons, NestedScrollView scrollRto,
      TextView tvCount, TextView tvDescription, TextView tvError, TextView tvReason,
      TextView tvTitle, AjioTextView txtSubmit, TextView txtSuccess) {
    // The root and binding component must reach ViewDataBinding first; the view fields are final
    // and can only be set after that call.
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

  @NonNull
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with the rto_bottom_sheet layout ID, which
    // inflates the view and creates the matching binding subclass.
    return ViewDataBinding.<RtoBottomSheetBinding>inflateInternal(inflater, R.layout.rto_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<RtoBottomSheetBinding>inflateInternal(inflater, R.layout.rto_bottom_sheet, null, false, component);
  }

  public static RtoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the view as the rto_bottom_sheet layout and casts the returned
    // binding to this type.
    return (RtoBottomSheetBinding)bind(component, view, R.layout.rto_bottom_sheet);
  }
}
