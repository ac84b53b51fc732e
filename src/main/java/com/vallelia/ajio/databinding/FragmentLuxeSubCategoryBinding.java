/*
 * Wraps the view tree of the fragment_luxe_sub_category layout so its single ComposeView child can
 * be reached as a field. Both inflate overloads end in bind, which looks the child up by id and
 * pairs it with the FrameLayout root. If the child is absent, bind throws a NullPointerException
 * that names the missing resource.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentLuxeSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeLuxeSubCategory;

  private FragmentLuxeSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeLuxeSubCategory) {
    this.rootView = rootView;
    this.composeLuxeSubCategory = composeLuxeSubCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuxeSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuxeSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params, and
    // it is added by hand when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_luxe_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuxeSubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.compose_luxe_sub_category;
      ComposeView composeLuxeSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (composeLuxeSubCategory == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, since the cast would otherwise throw
      // ClassCastException.
      return new FragmentLuxeSubCategoryBinding((FrameLayout) rootView, composeLuxeSubCategory);
    }
    // Turns the numeric id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
