/*
 * Gives typed access to the game activity layout, whose only required child is a WebView. inflate
 * loads the layout, attaches it by hand when asked, and hands the root to bind. bind returns the
 * binding if it finds the WebView and throws otherwise.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agWebView;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull WebView agWebView) {
    this.rootView = rootView;
    this.agWebView = agWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // With a single required view, bind throws at once on a miss and needs no labeled block.
    int id = R.id.agWebView;
    WebView agWebView = ViewBindings.findChildViewById(rootView, id);
    if (agWebView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Assumes the layout's root is a ConstraintLayout.
    return new ActivityGameBinding((ConstraintLayout) rootView, agWebView);
  }
}
