/*
 * Binds the order-detail error dialog layout, whose only required child is an OK button, to a
 * typed field. inflate builds the view tree and passes it to bind. bind looks up the button and
 * either returns a binding holding the LinearLayout root and the button, or throws naming the
 * absent id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;

public final class DialogOrderDetailErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioButton dialogOrderDetailBtnOk;

  private DialogOrderDetailErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AjioButton dialogOrderDetailBtnOk) {
    this.rootView = rootView;
    this.dialogOrderDetailBtnOk = dialogOrderDetailBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is what gets bound. Attaching
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_order_detail_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailErrorBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.dialog_order_detail_btn_ok;
      AjioButton dialogOrderDetailBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderDetailBtnOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogOrderDetailErrorBinding((LinearLayout) rootView, dialogOrderDetailBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
