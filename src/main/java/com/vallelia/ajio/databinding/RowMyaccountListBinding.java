/*
 * Gives callers typed fields for the account-list row: the feature name text, the RelativeLayout
 * around it, the chevron image and the new tag text. Both inflate overloads end in bind. Because
 * the constructor is private, bind is the only way to build an instance, so every instance has all
 * four children resolved and a RelativeLayout root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowMyaccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioTextView featureName;

  @NonNull
  public final RelativeLayout featureNameParent;

  @NonNull
  public final ImageView ivAjioChevronRightAccount;

  @NonNull
  public final AjioTextView tvNewTag;

  private RowMyaccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioTextView featureName, @NonNull RelativeLayout featureNameParent,
      @NonNull ImageView ivAjioChevronRightAccount, @NonNull AjioTextView tvNewTag) {
    this.rootView = rootView;
    this.featureName = featureName;
    this.featureNameParent = featureNameParent;
    this.ivAjioChevronRightAccount = ivAjioChevronRightAccount;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyaccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyaccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but return the row root itself; attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_myaccount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyaccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found, and later views are never looked up.
    missingId: {
      id = R.id.feature_name;
      AjioTextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.feature_name_parent;
      RelativeLayout featureNameParent = ViewBindings.findChildViewById(rootView, id);
      if (featureNameParent == null) {
        break missingId;
      }

      id = R.id.iv_ajio_chevron_right_account;
      ImageView ivAjioChevronRightAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAjioChevronRightAccount == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AjioTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowMyaccountListBinding((RelativeLayout) rootView, featureName,
          featureNameParent, ivAjioChevronRightAccount, tvNewTag);
    }
    // For example, if feature_name is found but feature_name_parent is not, id holds
    // R.id.feature_name_parent and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
