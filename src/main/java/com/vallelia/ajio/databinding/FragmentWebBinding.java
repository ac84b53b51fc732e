/*
 * Gives typed access to the web page layout's WebView and its progress view, both resolved once
 * when the binding is created. inflate inflates the layout, optionally adds the root to a parent
 * and passes it to bind. bind finds the two children by ID and throws if either is missing, so
 * both public fields of a built instance are non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView ajioWebpages;

  @NonNull
  public final AjioProgressView fragmentWebProgressView;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull WebView ajioWebpages,
      @NonNull AjioProgressView fragmentWebProgressView) {
    this.rootView = rootView;
    this.ajioWebpages = ajioWebpages;
    this.fragmentWebProgressView = fragmentWebProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its ID.
    int id;
    missingId: {
      // If both views are missing, the WebView's ID is the one reported, since it is checked
      // first.
      id = R.id.ajio_webpages;
      WebView ajioWebpages = ViewBindings.findChildViewById(rootView, id);
      if (ajioWebpages == null) {
        break missingId;
      }

      id = R.id.fragment_web_progressView;
      AjioProgressView fragmentWebProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebProgressView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout, which matches getRoot's return type.
      return new FragmentWebBinding((RelativeLayout) rootView, ajioWebpages,
          fragmentWebProgressView);
    }
    // getResourceName turns the failed integer ID into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
