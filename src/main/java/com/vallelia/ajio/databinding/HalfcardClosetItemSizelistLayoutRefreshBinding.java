/*
 * Wraps the halfcard_closet_item_sizelist_layout_refresh layout: a CardView root holding one
 * TextView found by ID. inflate creates the tree without attaching it and passes the root to bind,
 * which returns a binding only if the text view is present and otherwise throws with the missing
 * view's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class HalfcardClosetItemSizelistLayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closetSizeItemTv;

  private HalfcardClosetItemSizelistLayoutRefreshBinding(@NonNull CardView rootView,
      @NonNull TextView closetSizeItemTv) {
    this.rootView = rootView;
    this.closetSizeItemTv = closetSizeItemTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached while still using the parent's layout params. Attaching is done by
    // hand next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.halfcard_closet_item_sizelist_layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that was not
    // found. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.closet_size_item_tv;
      TextView closetSizeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (closetSizeItemTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new HalfcardClosetItemSizelistLayoutRefreshBinding((CardView) rootView, closetSizeItemTv);
    }
    // For example, if closet_size_item_tv is absent, id still equals R.id.closet_size_item_tv.
    // getResourceName turns it into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
