/*
 * Gives typed access to the revamp no-store-found row: its LinearLayout root and the single
 * AjioTextView under it. It follows the same steps as the lux row binding but inflates
 * row_no_store_found_revamp. The shared child id dns_tv_findstore is therefore looked up only
 * inside this layout.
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

public final class RowNoStoreFoundRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView dnsTvFindstore;

  private RowNoStoreFoundRevampBinding(@NonNull LinearLayout rootView,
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
  public static RowNoStoreFoundRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the container the
    // caller later adds it to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoStoreFoundRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_no_store_found_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoStoreFoundRevampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves the labeled block as soon as the one required child is null; otherwise the
    // return exits before the throw is reached.
    missingId: {
      id = R.id.dns_tv_findstore;
      AjioTextView dnsTvFindstore = ViewBindings.findChildViewById(rootView, id);
      if (dnsTvFindstore == null) {
        break missingId;
      }

      return new RowNoStoreFoundRevampBinding((LinearLayout) rootView, dnsTvFindstore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
