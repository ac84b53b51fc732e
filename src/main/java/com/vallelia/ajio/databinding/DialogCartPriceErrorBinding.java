/*
 * Binds the dialog_cart_price_error layout to three TextViews: a header, an info line and one used
 * as a refresh control. inflate builds the tree and passes its root to bind. bind resolves the
 * three children by ID in order and throws on the first one missing, naming it by its resource
 * name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class DialogCartPriceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final TextView refreshBtn;

  private DialogCartPriceErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorHeader, @NonNull TextView errorInfo, @NonNull TextView refreshBtn) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.errorInfo = errorInfo;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartPriceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartPriceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added to parent by hand, which
    // needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_cart_price_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartPriceErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every miss: id keeps the last ID tried, so after a
    // break it names the missing view.
    missingId: {
      id = R.id.error_header;
      TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise this
      // throws ClassCastException.
      return new DialogCartPriceErrorBinding((LinearLayout) rootView, errorHeader, errorInfo,
          refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
