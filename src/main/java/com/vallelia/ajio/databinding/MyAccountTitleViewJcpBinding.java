/*
 * Gives typed access to the three text views of an account title layout. inflate builds the tree
 * and passes its root to bind, which finds each view by id in a fixed order. The binding is built
 * only when all three views exist. A missing view stops the lookup and raises NullPointerException
 * carrying that id's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class MyAccountTitleViewJcpBinding implements RootViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView nameLetters;

  @NonNull
  public final AjioTextView userName;

  @NonNull
  public final AjioTextView userPhoneNo;

  private MyAccountTitleViewJcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView nameLetters, @NonNull AjioTextView userName,
      @NonNull AjioTextView userPhoneNo) {
    this.rootView = rootView;
    this.nameLetters = nameLetters;
    this.userName = userName;
    this.userPhoneNo = userPhoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountTitleViewJcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountTitleViewJcpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.my_account_title_view_jcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountTitleViewJcpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id is the one that failed;
      // moving an assignment below its lookup would mislabel the error.
      id = R.id.name_letters;
      AjioTextView nameLetters = (AjioTextView) ViewFinder.find(id, rootView);
      if (nameLetters == null) {
        break missingId;
      }

      id = R.id.user_name;
      AjioTextView userName = (AjioTextView) ViewFinder.find(id, rootView);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone_no;
      AjioTextView userPhoneNo = (AjioTextView) ViewFinder.find(id, rootView);
      if (userPhoneNo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MyAccountTitleViewJcpBinding((ConstraintLayout) rootView, nameLetters, userName,
          userPhoneNo);
    }
    // getResourceName throws Resources.NotFoundException if the root's resources have no entry for
    // this id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
