package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (ActivityCcCallmeBinding, ActivityCcorderTrackingBinding, FragmentCcComplaintListBinding, FragmentCcitemhelpBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class CcToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CcToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CcToolbarBinding bind(@NonNull View rootView) {
    return new CcToolbarBinding(rootView);
  }
}
