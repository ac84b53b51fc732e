/*
 * Holds the toolbar layout's root LinearLayout and its title text view so callers can set the
 * title without looking it up. Inflation feeds bind, which requires the title view to exist under
 * the root and otherwise throws NullPointerException naming its id.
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

public final class PesdkViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView pesdkToolbarTitleTv;

  private PesdkViewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView pesdkToolbarTitleTv) {
    this.rootView = rootView;
    this.pesdkToolbarTitleTv = pesdkToolbarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Adding to parent on the next lines keeps
    // the return value as the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.pesdk_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pesdk_toolbar_title_tv;
      AjioTextView pesdkToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pesdkToolbarTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would fail with
      // ClassCastException rather than with the missing-view error below.
      return new PesdkViewToolbarBinding((LinearLayout) rootView, pesdkToolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
