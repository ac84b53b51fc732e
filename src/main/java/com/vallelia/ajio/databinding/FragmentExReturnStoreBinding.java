/*
 * Binds the fragment_ex_return_store layout: a LinearLayout root holding a RecyclerView, an
 * AjioTextView and a nested LinearLayout. inflate builds the view tree, and bind checks that the
 * three child views exist. If one is missing, bind throws with the resource name of the first
 * missing ID. The root is exposed twice, through getRoot and the mainContent field.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentExReturnStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exReturnStoreLayoutInfoReturn;

  @NonNull
  public final RecyclerView exReturnStoreRv;

  @NonNull
  public final AjioTextView exReturnStoreTvEligible;

  /**
   * Same object as rootView. bind takes it from the root instead of searching, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout mainContent;

  private FragmentExReturnStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exReturnStoreLayoutInfoReturn, @NonNull RecyclerView exReturnStoreRv,
      @NonNull AjioTextView exReturnStoreTvEligible, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.exReturnStoreLayoutInfoReturn = exReturnStoreLayoutInfoReturn;
    this.exReturnStoreRv = exReturnStoreRv;
    this.exReturnStoreTvEligible = exReturnStoreTvEligible;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExReturnStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExReturnStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so parent only supplies layout params. addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ex_return_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExReturnStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that ID in id for the
    // exception message.
    missingId: {
      id = R.id.ex_return_store_layout_info_return;
      LinearLayout exReturnStoreLayoutInfoReturn = ViewBindings.findChildViewById(rootView, id);
      if (exReturnStoreLayoutInfoReturn == null) {
        break missingId;
      }

      id = R.id.ex_return_store_rv;
      RecyclerView exReturnStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (exReturnStoreRv == null) {
        break missingId;
      }

      id = R.id.ex_return_store_tv_eligible;
      AjioTextView exReturnStoreTvEligible = ViewBindings.findChildViewById(rootView, id);
      if (exReturnStoreTvEligible == null) {
        break missingId;
      }

      // A cast of the root itself, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new FragmentExReturnStoreBinding((LinearLayout) rootView,
          exReturnStoreLayoutInfoReturn, exReturnStoreRv, exReturnStoreTvEligible, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
