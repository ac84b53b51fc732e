package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Field holders for the row_pdp_image_trust_marker_new layout: the product page's three trust
 * markers (an image and a text each) and the divider above them. RowPdpImageTrustMarkerNewBindingImpl
 * maps the inflated views into these fields.
 */
public abstract class RowPdpImageTrustMarkerNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintView1;

  @NonNull
  public final ConstraintLayout constraintView2;

  @NonNull
  public final ConstraintLayout constraintView3;

  @NonNull
  public final AjioTextView trustContent1;

  @NonNull
  public final AjioTextView trustContent2;

  @NonNull
  public final AjioTextView trustContent3;

  @NonNull
  public final AjioImageView trustImage1;

  @NonNull
  public final AjioImageView trustImage2;

  @NonNull
  public final AjioImageView trustImage3;

  @NonNull
  public final LinearLayout trustImageParent;

  @NonNull
  public final View viewLine;

  public RowPdpImageTrustMarkerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintView1, ConstraintLayout constraintView2, ConstraintLayout constraintView3, AjioTextView trustContent1, AjioTextView trustContent2, AjioTextView trustContent3, AjioImageView trustImage1, AjioImageView trustImage2, AjioImageView trustImage3, LinearLayout trustImageParent, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintView1 = constraintView1;
    this.constraintView2 = constraintView2;
    this.constraintView3 = constraintView3;
    this.trustContent1 = trustContent1;
    this.trustContent2 = trustContent2;
    this.trustContent3 = trustContent3;
    this.trustImage1 = trustImage1;
    this.trustImage2 = trustImage2;
    this.trustImage3 = trustImage3;
    this.trustImageParent = trustImageParent;
    this.viewLine = viewLine;
  }

  @NonNull
  public static RowPdpImageTrustMarkerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPdpImageTrustMarkerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPdpImageTrustMarkerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPdpImageTrustMarkerNewBinding>inflateInternal(inflater, R.layout.row_pdp_image_trust_marker_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowPdpImageTrustMarkerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPdpImageTrustMarkerNewBinding>inflateInternal(inflater, R.layout.row_pdp_image_trust_marker_new, null, false, component);
  }

  public static RowPdpImageTrustMarkerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPdpImageTrustMarkerNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPdpImageTrustMarkerNewBinding)bind(component, view, R.layout.row_pdp_image_trust_marker_new);
  }
}
