/*
 * Binds the row_find_store_store_revamp layout's child views to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout, optionally attaching it
 * to a parent, or hand an already inflated root to bind. Both routes end in bind, which looks up
 * each listed child by id and builds a single holder object. The root must be a LinearLayout; it
 * is returned by getRoot and also exposed as rowFindStore. If any listed child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowFindStoreStoreRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout findStoreLayoutLandmark;

  @NonNull
  public final LinearLayout findStoreLayoutMobile;

  @NonNull
  public final AjioTextView findStoreLblLandmark;

  @NonNull
  public final AjioTextView findStoreLblMobile;

  @NonNull
  public final RadioButton findStoreRbSelect;

  @NonNull
  public final AjioTextView findStoreTvAddress;

  @NonNull
  public final AjioTextView findStoreTvCod;

  @NonNull
  public final AjioTextView findStoreTvLandmark;

  @NonNull
  public final AjioTextView findStoreTvMobile;

  @NonNull
  public final AjioTextView findStoreTvName;

  @NonNull
  public final AjioTextView findStoreTvTiming;

  @NonNull
  public final LinearLayout rowFindStore;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private RowFindStoreStoreRevampBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull View divider,
      @NonNull LinearLayout findStoreLayoutLandmark, @NonNull LinearLayout findStoreLayoutMobile,
      @NonNull AjioTextView findStoreLblLandmark, @NonNull AjioTextView findStoreLblMobile,
      @NonNull RadioButton findStoreRbSelect, @NonNull AjioTextView findStoreTvAddress,
      @NonNull AjioTextView findStoreTvCod, @NonNull AjioTextView findStoreTvLandmark,
      @NonNull AjioTextView findStoreTvMobile, @NonNull AjioTextView findStoreTvName,
      @NonNull AjioTextView findStoreTvTiming, @NonNull LinearLayout rowFindStore) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.divider = divider;
    this.findStoreLayoutLandmark = findStoreLayoutLandmark;
    this.findStoreLayoutMobile = findStoreLayoutMobile;
    this.findStoreLblLandmark = findStoreLblLandmark;
    this.findStoreLblMobile = findStoreLblMobile;
    this.findStoreRbSelect = findStoreRbSelect;
    this.findStoreTvAddress = findStoreTvAddress;
    this.findStoreTvCod = findStoreTvCod;
    this.findStoreTvLandmark = findStoreTvLandmark;
    this.findStoreTvMobile = findStoreTvMobile;
    this.findStoreTvName = findStoreTvName;
    this.findStoreTvTiming = findStoreTvTiming;
    this.rowFindStore = rowFindStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFindStoreStoreRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout attributes against a
    // container, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFindStoreStoreRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout root rather than the parent;
    // the parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.row_find_store_store_revamp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFindStoreStoreRevampBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error can name the exact view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and falls through to the
    // throw below. Lookups run in a fixed order, so the first missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.clCard;
      // The search covers views below the root, not the root itself.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.find_store_layout_landmark;
      LinearLayout findStoreLayoutLandmark = ViewBindings.findChildViewById(rootView, id);
      if (findStoreLayoutLandmark == null) {
        break missingId;
      }

      id = R.id.find_store_layout_mobile;
      LinearLayout findStoreLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (findStoreLayoutMobile == null) {
        break missingId;
      }

      id = R.id.find_store_lbl_landmark;
      AjioTextView findStoreLblLandmark = ViewBindings.findChildViewById(rootView, id);
      if (findStoreLblLandmark == null) {
        break missingId;
      }

      id = R.id.find_store_lbl_mobile;
      AjioTextView findStoreLblMobile = ViewBindings.findChildViewById(rootView, id);
      if (findStoreLblMobile == null) {
        break missingId;
      }

      id = R.id.find_store_rb_select;
      RadioButton findStoreRbSelect = ViewBindings.findChildViewById(rootView, id);
      if (findStoreRbSelect == null) {
        break missingId;
      }

      id = R.id.find_store_tv_address;
      AjioTextView findStoreTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvAddress == null) {
        break missingId;
      }

      id = R.id.find_store_tv_cod;
      AjioTextView findStoreTvCod = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvCod == null) {
        break missingId;
      }

      id = R.id.find_store_tv_landmark;
      AjioTextView findStoreTvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvLandmark == null) {
        break missingId;
      }

      id = R.id.find_store_tv_mobile;
      AjioTextView findStoreTvMobile = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvMobile == null) {
        break missingId;
      }

      id = R.id.find_store_tv_name;
      AjioTextView findStoreTvName = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvName == null) {
        break missingId;
      }

      id = R.id.find_store_tv_timing;
      AjioTextView findStoreTvTiming = ViewBindings.findChildViewById(rootView, id);
      if (findStoreTvTiming == null) {
        break missingId;
      }

      // The root needs no lookup because it is the row container itself; a root that is not a
      // LinearLayout fails this cast with a ClassCastException.
      LinearLayout rowFindStore = (LinearLayout) rootView;

      return new RowFindStoreStoreRevampBinding((LinearLayout) rootView, clCard, divider,
          findStoreLayoutLandmark, findStoreLayoutMobile, findStoreLblLandmark,
          findStoreLblMobile, findStoreRbSelect, findStoreTvAddress, findStoreTvCod,
          findStoreTvLandmark, findStoreTvMobile, findStoreTvName, findStoreTvTiming,
          rowFindStore);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // find_store_tv_cod were absent, the message would end in id/find_store_tv_cod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
