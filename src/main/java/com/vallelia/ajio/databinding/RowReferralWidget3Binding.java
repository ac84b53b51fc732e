/*
 * Binds the row_referral_widget_3 layout, whose root FrameLayout is itself the rw_parent view.
 * bind therefore performs no child lookup and stores the same object in both fields. inflate
 * builds the tree from the layout and passes the root to bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class RowReferralWidget3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rwParent;

  private RowReferralWidget3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rwParent) {
    this.rootView = rootView;
    this.rwParent = rwParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReferralWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReferralWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_referral_widget_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReferralWidget3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // Casting null would succeed, so without this check a null root would yield a binding whose
      // fields are both null.
      throw new NullPointerException("rootView");
    }

    // rwParent and the root are one object; a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout rwParent = (FrameLayout) rootView;

    return new RowReferralWidget3Binding((FrameLayout) rootView, rwParent);
  }
}
