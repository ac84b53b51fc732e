/*
 * Inflates the video_view layout, or wraps an already inflated root, and exposes its root
 * ConstraintLayout, a LinearLayout progress view and a ViewPager2 as final fields. Both inflate
 * methods end in bind, which looks up the children by id and calls the private constructor. When a
 * child is absent, bind throws a NullPointerException naming the first absent id instead of
 * returning a partial binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vallelia.ajio.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LinearLayout progressBarView;

  @NonNull
  public final ViewPager2 viewPager;

  private VideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutVideo, @NonNull LinearLayout progressBarView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.progressBarView = progressBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // view itself; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout layoutVideo = (ConstraintLayout) rootView;

      id = R.id.progress_bar_view;
      LinearLayout progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new VideoViewBinding((ConstraintLayout) rootView, layoutVideo, progressBarView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
