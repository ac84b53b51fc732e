/*
 * Wraps the row_payment_cod_padding layout so callers reach its views through fields rather than
 * their own findViewById calls. inflate builds the view tree and passes it to bind. bind finds
 * seven child views by id and stores them, together with the LinearLayout root, in final fields.
 * Because a binding is built only through bind, every field is non-null once one exists; if any
 * view is absent, bind throws instead.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PEToggleButton;

public final class RowPaymentCodPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codContainer;

  @NonNull
  public final RelativeLayout codContentContainer;

  @NonNull
  public final AjioTextView codInfo;

  @NonNull
  public final LinearLayout codProceedButton;

  @NonNull
  public final PEToggleButton codToggleExpand;

  @NonNull
  public final AjioCustomExpandablePanel expandablePaymentCod;

  @NonNull
  public final AjioTextView proceedBtnTv;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null
   * before calling here.
   */
  private RowPaymentCodPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codContainer, @NonNull RelativeLayout codContentContainer,
      @NonNull AjioTextView codInfo, @NonNull LinearLayout codProceedButton,
      @NonNull PEToggleButton codToggleExpand,
      @NonNull AjioCustomExpandablePanel expandablePaymentCod,
      @NonNull AjioTextView proceedBtnTv) {
    this.rootView = rootView;
    this.codContainer = codContainer;
    this.codContentContainer = codContentContainer;
    this.codInfo = codInfo;
    this.codProceedButton = codProceedButton;
    this.codToggleExpand = codToggleExpand;
    this.expandablePaymentCod = expandablePaymentCod;
    this.proceedBtnTv = proceedBtnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentCodPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into LayoutParams; use the three-argument form when those sizes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentCodPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the root's layout_ attributes become
    // LayoutParams for that parent type. Attaching is left to the next step because inflating with
    // attach set would return the parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.row_payment_cod_padding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentCodPaddingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. For example, if cod_info is absent, the two earlier lookups have already
    // succeeded and the message names cod_info.
    missingId: {
      id = R.id.cod_Container;
      LinearLayout codContainer = ViewBindings.findChildViewById(rootView, id);
      if (codContainer == null) {
        break missingId;
      }

      id = R.id.cod_contentContainer;
      RelativeLayout codContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (codContentContainer == null) {
        break missingId;
      }

      id = R.id.cod_info;
      AjioTextView codInfo = ViewBindings.findChildViewById(rootView, id);
      if (codInfo == null) {
        break missingId;
      }

      id = R.id.cod_proceed_button;
      LinearLayout codProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (codProceedButton == null) {
        break missingId;
      }

      id = R.id.cod_toggle_expand;
      PEToggleButton codToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (codToggleExpand == null) {
        break missingId;
      }

      id = R.id.expandable_payment_cod;
      AjioCustomExpandablePanel expandablePaymentCod = ViewBindings.findChildViewById(rootView, id);
      if (expandablePaymentCod == null) {
        break missingId;
      }

      id = R.id.proceed_btn_tv;
      AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast assumes the layout root is
      // a LinearLayout.
      return new RowPaymentCodPaddingBinding((LinearLayout) rootView, codContainer,
          codContentContainer, codInfo, codProceedButton, codToggleExpand, expandablePaymentCod,
          proceedBtnTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
