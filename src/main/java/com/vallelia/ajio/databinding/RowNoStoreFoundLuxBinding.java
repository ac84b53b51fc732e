/*
 * Binds the lux no-store-found row, a LinearLayout root holding one AjioTextView, so callers can
 * set that text without an id lookup. Inflation and binding both end in bind, the only path to the
 * private constructor.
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

public final class RowNoStoreFoundLuxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView dnsTvFindstore;

  private RowNoStoreFoundLuxBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView dnsTvFindstore) {
    this.rootView = rootView;
    this.dnsTvFindstore = dnsTvFindstore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoStoreFoundLuxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoStoreFoundLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout params from parent but is not attached by the inflater; a true
    // attachToParent adds it afterward and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_no_store_found_lux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoStoreFoundLuxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dns_tv_findstore;
      AjioTextView dnsTvFindstore = ViewBindings.findChildViewById(rootView, id);
      // A missing dns_tv_findstore leaves this block with id still set, so the exception below
      // names that view.
      if (dnsTvFindstore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws here.
      return new RowNoStoreFoundLuxBinding((LinearLayout) rootView, dnsTvFindstore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
