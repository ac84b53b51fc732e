/*
 * Wraps the inflated luxe_visual_filter_item_row_view layout, exposing its LinearLayout root and
 * its single text view. The inflate overloads inflate and optionally attach the row, then defer to
 * bind. bind finds the text view by id under the root and throws with that id's resource name if
 * it is absent.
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

public final class LuxeVisualFilterItemRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView visualFilterRowItemText;

  private LuxeVisualFilterItemRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView visualFilterRowItemText) {
    this.rootView = rootView;
    this.visualFilterRowItemText = visualFilterRowItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeVisualFilterItemRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeVisualFilterItemRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; the addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.luxe_visual_filter_item_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeVisualFilterItemRowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.visual_filter_row_item_text;
      AjioTextView visualFilterRowItemText = ViewBindings.findChildViewById(rootView, id);
      if (visualFilterRowItemText == null) {
        break missingId;
      }

      return new LuxeVisualFilterItemRowViewBinding((LinearLayout) rootView,
          visualFilterRowItemText);
    }
    // Reached only through the break above, so id still holds visual_filter_row_item_text at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
