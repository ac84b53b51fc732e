/*
 * Wraps a layout whose root is itself the single no-return text view, so no child lookup is
 * needed. inflate inflates the layout and passes the root to bind. bind casts that root and uses
 * it for both getRoot and rowPdpTvNoReturnInfo.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowPdpNoReturnBinding implements ViewBinding {

  @NonNull private final AjioTextView rootView;

  @NonNull public final AjioTextView rowPdpTvNoReturnInfo;

  private RowPdpNoReturnBinding(@NonNull AjioTextView rootView,
      @NonNull AjioTextView rowPdpTvNoReturnInfo) {
    this.rootView = rootView;
    this.rowPdpTvNoReturnInfo = rowPdpTvNoReturnInfo;
  }

  @Override
  @NonNull
  public AjioTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdpNoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdpNoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pdp_no_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdpNoReturnBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is rejected explicitly with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the field are the same object; a root that is not an AjioTextView throws
    // ClassCastException.
    AjioTextView rowPdpTvNoReturnInfo = (AjioTextView) rootView;

    return new RowPdpNoReturnBinding((AjioTextView) rootView, rowPdpTvNoReturnInfo);
  }
}
