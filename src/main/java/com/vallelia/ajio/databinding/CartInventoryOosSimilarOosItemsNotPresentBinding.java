/*
 * Binds the views of one layout, a relative layout holding an image, three text views, a pager and
 * a seek bar, to typed fields in one object. Both inflate variants inflate the layout and pass its
 * root to bind, which looks up each child by id in a fixed order. The object is built only when
 * all six views are found; otherwise bind throws, naming the first id it could not find. Every
 * field is final and set once in the constructor.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vallelia.ajio.R;

public final class CartInventoryOosSimilarOosItemsNotPresentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView lowStockImg;

  @NonNull
  public final TextView oosCountTv;

  @NonNull
  public final TextView oosHeaderTv;

  @NonNull
  public final TextView oosInfoRefresh;

  @NonNull
  public final ViewPager2 oosRv;

  @NonNull
  public final SeekBar progressIndicator;

  private CartInventoryOosSimilarOosItemsNotPresentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView lowStockImg, @NonNull TextView oosCountTv,
      @NonNull TextView oosHeaderTv, @NonNull TextView oosInfoRefresh, @NonNull ViewPager2 oosRv,
      @NonNull SeekBar progressIndicator) {
    this.rootView = rootView;
    this.lowStockImg = lowStockImg;
    this.oosCountTv = oosCountTv;
    this.oosHeaderTv = oosHeaderTv;
    this.oosInfoRefresh = oosInfoRefresh;
    this.oosRv = oosRv;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartInventoryOosSimilarOosItemsNotPresentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartInventoryOosSimilarOosItemsNotPresentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_inventory_oos_similar_oos_items_not_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartInventoryOosSimilarOosItemsNotPresentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lowStockImg;
      AppCompatImageView lowStockImg = ViewBindings.findChildViewById(rootView, id);
      if (lowStockImg == null) {
        break missingId;
      }

      id = R.id.oosCountTv;
      TextView oosCountTv = ViewBindings.findChildViewById(rootView, id);
      if (oosCountTv == null) {
        break missingId;
      }

      id = R.id.oosHeaderTv;
      TextView oosHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (oosHeaderTv == null) {
        break missingId;
      }

      id = R.id.oosInfoRefresh;
      TextView oosInfoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (oosInfoRefresh == null) {
        break missingId;
      }

      id = R.id.oosRv;
      ViewPager2 oosRv = ViewBindings.findChildViewById(rootView, id);
      if (oosRv == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      SeekBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CartInventoryOosSimilarOosItemsNotPresentBinding((RelativeLayout) rootView,
          lowStockImg, oosCountTv, oosHeaderTv, oosInfoRefresh, oosRv, progressIndicator);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if only
    // oosRv is absent, the first four lookups succeed and id equals R.id.oosRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
