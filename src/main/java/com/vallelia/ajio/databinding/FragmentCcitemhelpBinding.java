/*
 * Binds the fragment_ccitemhelp layout to typed view fields. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by id and creates the binding
 * only when all five children are found. The toolbar child is wrapped in its own CcToolbarBinding.
 * All fields are final and set once in the private constructor, so a binding can only come from
 * inflate or bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentCcitemhelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ccitemhelpDivider;

  /**
   * Holds a nested binding rather than a View, so callers reach the toolbar's children through it.
   */
  @NonNull
  public final CcToolbarBinding ccitemhelpToolbar;

  @NonNull
  public final AjioProgressView customercareProgressBar;

  @NonNull
  public final RecyclerView fragmentCcitemhelpRv;

  @NonNull
  public final AjioTextView notificationText;

  private FragmentCcitemhelpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ccitemhelpDivider, @NonNull CcToolbarBinding ccitemhelpToolbar,
      @NonNull AjioProgressView customercareProgressBar,
      @NonNull RecyclerView fragmentCcitemhelpRv, @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.ccitemhelpDivider = ccitemhelpDivider;
    this.ccitemhelpToolbar = ccitemhelpToolbar;
    this.customercareProgressBar = customercareProgressBar;
    this.fragmentCcitemhelpRv = fragmentCcitemhelpRv;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcitemhelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcitemhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. LayoutInflater with attach set to true
    // would return the parent, but the root view is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ccitemhelp, parent, false);
    // Passing attachToParent as true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcitemhelpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ccitemhelp_divider;
      TextView ccitemhelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (ccitemhelpDivider == null) {
        break missingId;
      }

      id = R.id.ccitemhelp_toolbar;
      View ccitemhelpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ccitemhelpToolbar == null) {
        break missingId;
      }
      CcToolbarBinding binding_ccitemhelpToolbar = CcToolbarBinding.bind(ccitemhelpToolbar);

      id = R.id.customercare_progress_bar;
      AjioProgressView customercareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customercareProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_ccitemhelp_rv;
      RecyclerView fragmentCcitemhelpRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCcitemhelpRv == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCcitemhelpBinding((FrameLayout) rootView, ccitemhelpDivider,
          binding_ccitemhelpToolbar, customercareProgressBar, fragmentCcitemhelpRv,
          notificationText);
    }
    // Reached only through a break. id still holds the first id that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
