/*
 * Wraps the game_launch_error_layout card so callers get its close button and two text views as
 * typed fields. inflate builds the view tree and hands its root to bind, which resolves the three
 * child ids in a fixed order and throws on the first one absent. Otherwise every field holds a
 * found view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class GameLaunchErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button closeErrorDialog;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private so instances come only from bind, which has already checked that all three views
   * exist.
   */
  private GameLaunchErrorLayoutBinding(@NonNull CardView rootView,
      @NonNull Button closeErrorDialog, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.closeErrorDialog = closeErrorDialog;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLaunchErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLaunchErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the card itself, while a given parent still sets its
    // layout params; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.game_launch_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLaunchErrorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed; for
      // example, a missing textView3 leaves id equal to R.id.textView3 even though the first two
      // were found.
      id = R.id.closeErrorDialog;
      Button closeErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeErrorDialog == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout root is another type, but only
      // after all three children were found.
      return new GameLaunchErrorLayoutBinding((CardView) rootView, closeErrorDialog, textView2,
          textView3);
    }
    // Resolves the id to its full resource name, such as "com.vallelia.ajio:id/textView2", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
