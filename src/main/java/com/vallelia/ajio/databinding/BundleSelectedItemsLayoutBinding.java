/*
 * Binds the two text views of a bundle's selected-item row, name and price, to typed fields on a
 * holder whose root is a LinearLayout. Both inflate overloads funnel into bind, which looks up the
 * children in a fixed order and either returns a filled holder or throws, naming the first child
 * it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class BundleSelectedItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView tvItemname;

  @NonNull
  public final AjioTextView tvItemprice;

  private BundleSelectedItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView tvItemname, @NonNull AjioTextView tvItemprice) {
    this.rootView = rootView;
    this.tvItemname = tvItemname;
    this.tvItemprice = tvItemprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleSelectedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleSelectedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_selected_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleSelectedItemsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // id is written before each lookup so that after a break it names the failing child; for
    // example, if tv_itemname is found but tv_itemprice is not, the exception message carries the
    // tv_itemprice resource name.
    missingId: {
      id = R.id.tv_itemname;
      AjioTextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tv_itemprice;
      AjioTextView tvItemprice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemprice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new BundleSelectedItemsLayoutBinding((LinearLayout) rootView, tvItemname, tvItemprice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
