/*
 * Binds the remove-cart-item dialog layout to typed fields for its six required children, among
 * them the delete button, the move-to-closet row and the close icon. inflate creates the view tree
 * and passes it to bind. bind resolves the children in constructor-parameter order and stops at
 * the first one not found, throwing with its resource name. Callers act on the returned fields and
 * reach the root through getRoot.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogRemoveCartitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioButton cartItemDelete;

  @NonNull
  public final LinearLayout cartItemMovetocloset;

  @NonNull
  public final ImageView cartentryThumbnail;

  @NonNull
  public final LinearLayout deleteCartitemActionButtonsLayout;

  @NonNull
  public final ImageView ivCartitemDeleteClose;

  @NonNull
  public final AjioTextView tvCartitemDeleteLabel;

  private DialogRemoveCartitemBinding(@NonNull LinearLayout rootView,
      @NonNull AjioButton cartItemDelete, @NonNull LinearLayout cartItemMovetocloset,
      @NonNull ImageView cartentryThumbnail,
      @NonNull LinearLayout deleteCartitemActionButtonsLayout, @NonNull ImageView ivCartitemDeleteClose,
      @NonNull AjioTextView tvCartitemDeleteLabel) {
    this.rootView = rootView;
    this.cartItemDelete = cartItemDelete;
    this.cartItemMovetocloset = cartItemMovetocloset;
    this.cartentryThumbnail = cartentryThumbnail;
    this.deleteCartitemActionButtonsLayout = deleteCartitemActionButtonsLayout;
    this.ivCartitemDeleteClose = ivCartitemDeleteClose;
    this.tvCartitemDeleteLabel = tvCartitemDeleteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveCartitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout params have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveCartitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Adding it to parent is done
    // separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_cartitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveCartitemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step sets id before its lookup, so a break from any step reports that step's id and
    // skips the return below.
    missingId: {
      id = R.id.cart_item_delete;
      AjioButton cartItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDelete == null) {
        break missingId;
      }

      id = R.id.cart_item_movetocloset;
      LinearLayout cartItemMovetocloset = ViewBindings.findChildViewById(rootView, id);
      if (cartItemMovetocloset == null) {
        break missingId;
      }

      id = R.id.cartentry_thumbnail;
      ImageView cartentryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cartentryThumbnail == null) {
        break missingId;
      }

      id = R.id.delete_cartitem_action_buttons_layout;
      LinearLayout deleteCartitemActionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteCartitemActionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.iv_cartitem_delete_close;
      ImageView ivCartitemDeleteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCartitemDeleteClose == null) {
        break missingId;
      }

      id = R.id.tv_cartitem_delete_label;
      AjioTextView tvCartitemDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCartitemDeleteLabel == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogRemoveCartitemBinding((LinearLayout) rootView, cartItemDelete,
          cartItemMovetocloset, cartentryThumbnail, deleteCartitemActionButtonsLayout,
          ivCartitemDeleteClose, tvCartitemDeleteLabel);
    }
    // Example: if cart_item_delete and cart_item_movetocloset are found but cartentry_thumbnail is
    // not, id stays R.id.cartentry_thumbnail. getResourceName turns it into the full name appended
    // to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
