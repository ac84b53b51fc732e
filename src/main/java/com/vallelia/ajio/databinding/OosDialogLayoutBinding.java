/*
 * Holds typed references to a dialog layout rooted in a RelativeLayout with a button, two
 * LinearLayout containers and a title text view. Inflation goes through bind, which resolves each
 * child by ID in declaration order, stops at the first one absent and reports it by resource name.
 * Every public field of a returned instance is therefore non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class OosDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioButton btGotobag;

  @NonNull
  public final LinearLayout contentRelative;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final AjioTextView title;

  private OosDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AjioButton btGotobag,
      @NonNull LinearLayout contentRelative, @NonNull LinearLayout middleLayout,
      @NonNull AjioTextView title) {
    this.rootView = rootView;
    this.btGotobag = btGotobag;
    this.contentRelative = contentRelative;
    this.middleLayout = middleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oos_dialog_layout, parent, false);
    // The inflater was told not to attach, so the view is added here; with attachToParent true, a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_gotobag;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the ID is absent, which drives the break below.
      AjioButton btGotobag = ViewBindings.findChildViewById(rootView, id);
      if (btGotobag == null) {
        break missingId;
      }

      id = R.id.content_relative;
      LinearLayout contentRelative = ViewBindings.findChildViewById(rootView, id);
      if (contentRelative == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AjioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type that getRoot returns.
      return new OosDialogLayoutBinding((RelativeLayout) rootView, btGotobag, contentRelative,
          middleLayout, title);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
