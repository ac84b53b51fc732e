/*
 * Binds a layout whose root view is itself the address RecyclerView, so no child lookup by id is
 * needed. Both inflate overloads pass the inflated root to bind, which only checks it for null and
 * casts it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class FragmentCheckoutHomeAddressLuxBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView checkoutAddressRv;

  private FragmentCheckoutHomeAddressLuxBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView checkoutAddressRv) {
    this.rootView = rootView;
    this.checkoutAddressRv = checkoutAddressRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutHomeAddressLuxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutHomeAddressLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so parent only supplies layout params; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_home_address_lux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutHomeAddressLuxBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named for the argument, despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so this field and getRoot return the same object; a
    // non-RecyclerView root throws ClassCastException here.
    RecyclerView checkoutAddressRv = (RecyclerView) rootView;

    return new FragmentCheckoutHomeAddressLuxBinding((RecyclerView) rootView, checkoutAddressRv);
  }
}
