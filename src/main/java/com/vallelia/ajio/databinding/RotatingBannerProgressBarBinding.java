package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

/**
 * A view binding for the layout {@link R.layout#rotating_banner_progress_bar}.
 *
 * The root view is also the only view and is stored in {@link #getRoot()}.
 */
public final class RotatingBannerProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar rowRotateProgressbarOne;

  private RotatingBannerProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar rowRotateProgressbarOne) {
    this.rootView = rootView;
    this.rowRotateProgressbarOne = rowRotateProgressbarOne;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingBannerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML layout params on the ProgressBar are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding with the provided {@link LayoutInflater}.
   *
   * If {@code attachToParent} is {@code true}, this method expects the provided {@code parent}
   * parameter to be non-null.
   *
   * @param inflater - The {@link LayoutInflater} used to inflate the layout.
   * @param parent - The parent to inflate the view into if {@code attachToParent} is {@code true}.
   * @param attachToParent - Whether the inflated view should be attached to the {@code parent}.
   * @return The inflated binding instance.
   */
  @NonNull
  public static RotatingBannerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the inflated root is always what gets bound. A
    // null parent with attachToParent true throws NullPointerException.
    final View rootView = inflater.inflate(R.layout.rotating_banner_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return RotatingBannerProgressBarBinding.bind(rootView);
  }

  /**
   * Binds the passed in root {@link View} to a generated view binding.
   * 
   * @param rootView - The root {@link View} to bind to a view binding.
   * @return The view binding for the root View.
   */
  @NonNull
  public static RotatingBannerProgressBarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at runtime, so this check does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The ProgressBar is both root and the single named view, so both fields reference one object.
    // A root of any other type fails the cast.
    return new RotatingBannerProgressBarBinding((ProgressBar) rootView,
          (ProgressBar) rootView);
  }
}
