/*
 * Binds an inflated layout whose ScrollView root holds five plain views and three LinearLayouts,
 * each found by id and kept as a public final field. inflate produces the root and passes it to
 * bind. bind checks the ids one at a time in a fixed order. It either builds the binding with
 * every reference present or throws, naming the first id it could not find. The instance holds no
 * other state.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class AjioPeShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View container3;

  @NonNull
  public final View container4;

  @NonNull
  public final View container5;

  @NonNull
  public final View container6;

  @NonNull
  public final View container7;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LinearLayout parentContainer2;

  @NonNull
  public final LinearLayout parentContainer3;

  private AjioPeShimmerLayoutBinding(@NonNull ScrollView rootView, @NonNull View container3,
      @NonNull View container4, @NonNull View container5, @NonNull View container6,
      @NonNull View container7, @NonNull LinearLayout parentContainer,
      @NonNull LinearLayout parentContainer2, @NonNull LinearLayout parentContainer3) {
    this.rootView = rootView;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.parentContainer = parentContainer;
    this.parentContainer2 = parentContainer2;
    this.parentContainer3 = parentContainer3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AjioPeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjioPeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than parent.
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.ajio_pe_shimmer_layout, parent, false);
    // Attaching here rather than through the inflater keeps the returned view equal to the
    // inflated root that bind expects. parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjioPeShimmerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // Setting id before each lookup means that when a lookup returns null and the break leaves
      // the block, id still names that view. For example, if container_3 and container_4 exist but
      // container_5 does not, the exception reports container_5 and the five later ids are never
      // checked.
      id = R.id.container_3;
      View container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_4;
      View container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container_5;
      View container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.container_6;
      View container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.container_7;
      View container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.parent_container;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment. A view
      // with this id but another type throws ClassCastException here instead of reaching the null
      // check.
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.parent_container_2;
      LinearLayout parentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer2 == null) {
        break missingId;
      }

      id = R.id.parent_container_3;
      LinearLayout parentContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer3 == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of another type throws ClassCastException even
      // after all eight child lookups succeed.
      return new AjioPeShimmerLayoutBinding((ScrollView) rootView, container3, container4,
          container5, container6, container7, parentContainer, parentContainer2, parentContainer3);
    }
    // Reached only through a break, this turns the failing numeric id into its resource name.
    // Callers of bind see a NullPointerException for any missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
