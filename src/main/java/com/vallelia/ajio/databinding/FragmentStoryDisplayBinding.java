/*
 * Binds the views of the story display layout to typed fields, so callers reach the next and
 * previous views, the progress strip, the image, the video player, its spinner and the profile
 * header without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind directly on an already inflated view.
 * bind resolves eleven child views by ID in a fixed order and throws if any is absent, so every
 * public field of a built instance is non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.fleek.stories.customview.StoriesProgressView;

public final class FragmentStoryDisplayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because the binding only needs this view to exist, not any particular
   * subclass.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final LinearLayout storyDisplayProfile;

  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final TextView storyDisplayTime;

  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final ConstraintLayout storyOverlay;

  /**
   * Private so that instances come only from bind, after each of the views passed here was found.
   */
  private FragmentStoryDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull View next,
      @NonNull View previous, @NonNull StoriesProgressView storiesProgressView,
      @NonNull AppCompatImageView storyDisplayImage, @NonNull TextView storyDisplayNick,
      @NonNull LinearLayout storyDisplayProfile, @NonNull AppCompatImageView storyDisplayProfilePicture,
      @NonNull TextView storyDisplayTime, @NonNull PlayerView storyDisplayVideo,
      @NonNull ProgressBar storyDisplayVideoProgress, @NonNull ConstraintLayout storyOverlay) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyDisplayTime = storyDisplayTime;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so it returns the layout's own root rather than the
    // parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_story_display, parent, false);
    // Adding the root by hand keeps the returned view the inflated root. When attachToParent is
    // true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it still holds the ID that
      // failed. Because the checks run in this order, when several views are missing the earliest
      // one in this list is the one reported.
      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyDisplayImage;
      AppCompatImageView storyDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayImage == null) {
        break missingId;
      }

      id = R.id.storyDisplayNick;
      TextView storyDisplayNick = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayNick == null) {
        break missingId;
      }

      id = R.id.storyDisplayProfile;
      LinearLayout storyDisplayProfile = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayProfile == null) {
        break missingId;
      }

      id = R.id.storyDisplayProfilePicture;
      AppCompatImageView storyDisplayProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayProfilePicture == null) {
        break missingId;
      }

      id = R.id.storyDisplayTime;
      TextView storyDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayTime == null) {
        break missingId;
      }

      id = R.id.storyDisplayVideo;
      PlayerView storyDisplayVideo = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayVideo == null) {
        break missingId;
      }

      id = R.id.storyDisplayVideoProgress;
      ProgressBar storyDisplayVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayVideoProgress == null) {
        break missingId;
      }

      id = R.id.storyOverlay;
      ConstraintLayout storyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentStoryDisplayBinding((ConstraintLayout) rootView, next, previous,
          storiesProgressView, storyDisplayImage, storyDisplayNick, storyDisplayProfile,
          storyDisplayProfilePicture, storyDisplayTime, storyDisplayVideo,
          storyDisplayVideoProgress, storyOverlay);
    }
    // Example: if storyDisplayNick is absent, the four views before it were found and are
    // discarded, id equals R.id.storyDisplayNick, and the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
