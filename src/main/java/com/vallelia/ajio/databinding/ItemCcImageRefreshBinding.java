/*
 * Binds the card layout with a single image view to typed fields, so callers reach the image
 * without looking it up by id. Both inflate overloads build the view tree from the layout resource
 * and then hand it to bind, so every instance comes from bind. If the image child cannot be found,
 * bind throws a NullPointerException naming the missing id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ItemCcImageRefreshBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ccImage;

  private ItemCcImageRefreshBinding(@NonNull CardView rootView, @NonNull ImageView ccImage) {
    this.rootView = rootView;
    this.ccImage = ccImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcImageRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcImageRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout parameters while leaving it unattached; attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cc_image_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcImageRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and jumps to the error path, with
    // id still holding the resource that was not found.
    missingId: {
      id = R.id.ccImage;
      ImageView ccImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException.
      return new ItemCcImageRefreshBinding((CardView) rootView, ccImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
