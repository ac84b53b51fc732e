/*
 * Binds the row_referral_widget_2 layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the descendant with id rw_parent and wraps it with the root in
 * an immutable holder. The root must be a FrameLayout, since bind casts it, and the child must
 * exist or bind throws.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowReferralWidget2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rwParent;

  private RowReferralWidget2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rwParent) {
    this.rootView = rootView;
    this.rwParent = rwParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReferralWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReferralWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is left to the
    // next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.row_referral_widget_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReferralWidget2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup records its id and breaks to the shared error path after this block,
    // while success returns from inside it.
    missingId: {
      FrameLayout rwParent = ViewBindings.findChildViewById(rootView, R.id.rw_parent);
      if (rwParent == null) {
        id = R.id.rw_parent;
        break missingId;
      }

      return new RowReferralWidget2Binding((FrameLayout) rootView, rwParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
