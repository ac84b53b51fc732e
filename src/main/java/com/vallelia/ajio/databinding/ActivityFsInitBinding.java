/*
 * Binds the flash-sale start screen's views: inflate builds the layout and passes its root to
 * bind. bind looks up each required child by id and returns the binding, or throws if one is
 * absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Holds the views of activity_fs_init: the flash-sale redirect's title, description and button
 * under a LinearLayout root.
 */
public final class ActivityFsInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afiTvDesc;

  @NonNull
  public final TextView afiTvTitle;

  @NonNull
  public final Button fsInitBtn;

  private ActivityFsInitBinding(@NonNull LinearLayout rootView, @NonNull TextView afiTvDesc,
      @NonNull TextView afiTvTitle, @NonNull Button fsInitBtn) {
    this.rootView = rootView;
    this.afiTvDesc = afiTvDesc;
    this.afiTvTitle = afiTvTitle;
    this.fsInitBtn = fsInitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFsInitBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFsInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // layout's own root, which bind needs. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fs_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFsInitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the exception below names that view.
    missingId: {
      id = R.id.afi_tv_desc;
      TextView afiTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (afiTvDesc == null) {
        break missingId;
      }

      id = R.id.afi_tv_title;
      TextView afiTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (afiTvTitle == null) {
        break missingId;
      }

      id = R.id.fs_init_btn;
      Button fsInitBtn = ViewBindings.findChildViewById(rootView, id);
      if (fsInitBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout, and any other root throws
      // ClassCastException.
      return new ActivityFsInitBinding((LinearLayout) rootView, afiTvDesc, afiTvTitle, fsInitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
