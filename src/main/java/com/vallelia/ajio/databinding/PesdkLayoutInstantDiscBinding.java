/*
 * Binds the instant discount layout: a LinearLayout root with one required TextView, discInfo.
 * Both inflate overloads end in bind. bind looks up discInfo by id in the tree below the root and
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class PesdkLayoutInstantDiscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discInfo;

  private PesdkLayoutInstantDiscBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discInfo) {
    this.rootView = rootView;
    this.discInfo = discInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLayoutInstantDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLayoutInstantDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; a given parent only supplies layout
    // params. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pesdk_layout_instant_disc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLayoutInstantDiscBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discInfo;
      TextView discInfo = ViewBindings.findChildViewById(rootView, id);
      if (discInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException here.
      return new PesdkLayoutInstantDiscBinding((LinearLayout) rootView, discInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
