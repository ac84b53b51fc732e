/*
 * Wraps the address-list layout so callers reach its confirm button, progress view, list,
 * add-address text, notification text and toolbar through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which finds each child by id, casts the root to
 * FrameLayout and builds the holder. Fields are set once in the private constructor and never
 * change afterwards.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentAddressListBinding implements ViewBinding {

  /**
   * Holds the same view given to bind, cast to FrameLayout, and is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AjioButton fragmentAddressBtnConfirm;

  @NonNull
  public final AjioProgressView fragmentAddressProgressView;

  @NonNull
  public final RecyclerView fragmentAddressRv;

  @NonNull
  public final AjioTextView fragmentAddressTvAddAddress;

  @NonNull
  public final AjioTextView notificationText;

  @NonNull
  public final AjioCustomToolbar toolbar;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private FragmentAddressListBinding(@NonNull FrameLayout rootView,
      @NonNull AjioButton fragmentAddressBtnConfirm,
      @NonNull AjioProgressView fragmentAddressProgressView, @NonNull RecyclerView fragmentAddressRv,
      @NonNull AjioTextView fragmentAddressTvAddAddress, @NonNull AjioTextView notificationText,
      @NonNull AjioCustomToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentAddressBtnConfirm = fragmentAddressBtnConfirm;
    this.fragmentAddressProgressView = fragmentAddressProgressView;
    this.fragmentAddressRv = fragmentAddressRv;
    this.fragmentAddressTvAddAddress = fragmentAddressTvAddAddress;
    this.notificationText = notificationText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, so the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false makes the call return the layout root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block without reaching the return, and id still holds the view id that
    // failed. Checks run in this order, so if both the list and the toolbar are missing, the
    // list's id is the one reported.
    missingId: {
      id = R.id.fragment_address_btn_confirm;
      AjioButton fragmentAddressBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressBtnConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_address_progressView;
      AjioProgressView fragmentAddressProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressProgressView == null) {
        break missingId;
      }

      id = R.id.fragment_address_rv;
      RecyclerView fragmentAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressRv == null) {
        break missingId;
      }

      id = R.id.fragment_address_tv_add_address;
      AjioTextView fragmentAddressTvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressTvAddAddress == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AjioCustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddressListBinding((FrameLayout) rootView, fragmentAddressBtnConfirm,
          fragmentAddressProgressView, fragmentAddressRv, fragmentAddressTvAddAddress,
          notificationText, toolbar);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
