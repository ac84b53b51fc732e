/*
 * Binds the fragment_ex_return_store_revamp layout, whose ConstraintLayout root holds a single
 * required RecyclerView. inflate creates the layout and passes its root to bind. bind either
 * builds the binding or throws with the missing view's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentExReturnStoreRevampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exReturnStoreRv;

  private FragmentExReturnStoreRevampBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exReturnStoreRv) {
    this.rootView = rootView;
    this.exReturnStoreRv = exReturnStoreRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExReturnStoreRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExReturnStoreRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ex_return_store_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExReturnStoreRevampBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always reports the resource name of ex_return_store_rv.
    missingId: {
      id = R.id.ex_return_store_rv;
      RecyclerView exReturnStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (exReturnStoreRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentExReturnStoreRevampBinding((ConstraintLayout) rootView, exReturnStoreRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
