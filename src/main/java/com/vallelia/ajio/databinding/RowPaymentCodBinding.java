/*
 * Holds typed references to the views of the row_payment_cod layout, whose root is an
 * AjioCustomExpandablePanel. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or call bind directly on a root view they already
 * have. bind looks up each required child by id and builds the object only if every child is
 * found; otherwise it throws, naming the first id that was not found.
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

public final class RowPaymentCodBinding implements ViewBinding {
  @NonNull
  private final AjioCustomExpandablePanel rootView;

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

  /**
   * Points to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final AjioCustomExpandablePanel expandablePaymentCod;

  @NonNull
  public final AjioTextView proceedBtnTv;

  private RowPaymentCodBinding(@NonNull AjioCustomExpandablePanel rootView,
      @NonNull LinearLayout codContainer, @NonNull RelativeLayout codContentContainer,
      @NonNull AjioTextView codInfo, @NonNull LinearLayout codProceedButton,
      @NonNull PEToggleButton codToggleExpand,
      @NonNull AjioCustomExpandablePanel expandablePaymentCod, @NonNull AjioTextView proceedBtnTv) {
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
  public AjioCustomExpandablePanel getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentCodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so layout params come from the parent while
    // attaching is done below; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.row_payment_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentCodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw, with
    // id still holding the id that failed.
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

      // The root is cast rather than searched, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      AjioCustomExpandablePanel expandablePaymentCod = (AjioCustomExpandablePanel) rootView;

      id = R.id.proceed_btn_tv;
      AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as expandablePaymentCod.
      return new RowPaymentCodBinding(expandablePaymentCod, codContainer,
          codContentContainer, codInfo, codProceedButton, codToggleExpand,
          expandablePaymentCod, proceedBtnTv);
    }
    // If cod_info were absent, id would be R.id.cod_info, and getResourceName would return its
    // full "package:id/cod_info" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
