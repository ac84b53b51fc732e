/*
 * Binds the row_referral_widget layout, whose FrameLayout root wraps a CardView with id rw_parent.
 * inflate builds the view tree and delegates to bind, which finds that card among the root's
 * descendants and stores it beside the root. Both fields are final, so a binding keeps referring
 * to the views found at bind time.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowReferralWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView rwParent;

  private RowReferralWidgetBinding(@NonNull FrameLayout rootView, @NonNull CardView rwParent) {
    this.rootView = rootView;
    this.rwParent = rwParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReferralWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReferralWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_referral_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReferralWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The assignment casts the found view to CardView, so a view with this id but of another
      // type throws ClassCastException rather than giving null.
      CardView rwParent = ViewBindings.findChildViewById(rootView, R.id.rw_parent);
      if (rwParent == null) {
        id = R.id.rw_parent;
        break missingId;
      }

      return new RowReferralWidgetBinding((FrameLayout) rootView, rwParent);
    }
    // Reached only after a break; the id recorded just before it is turned into its resource name
    // for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
