/*
 * Gives typed access to the seven required child views of the fragment_nps_bottom_sheet layout,
 * whose root is a ConstraintLayout. inflate builds the tree and hands it to bind, which checks
 * each id in turn and only then calls the private constructor, so every public field of a built
 * instance is non-null. frNps is the project's NpsView, while frvClose is held as a plain View, so
 * bind accepts any view class under that id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.view.NpsView;

public final class FragmentNpsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child fields are named after their layout ids, for example frIvClose for R.id.frIvClose, and
   * each is assigned exactly once, in the constructor.
   */
  @NonNull
  public final ImageView frIvClose;

  @NonNull
  public final LinearLayout frLayoutContent;

  @NonNull
  public final LinearLayout frLayoutSubmit;

  @NonNull
  public final NpsView frNps;

  @NonNull
  public final TextView frTvSubmit;

  @NonNull
  public final View frvClose;

  @NonNull
  public final LinearLayout frvLayoutPostRating;

  private FragmentNpsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frIvClose, @NonNull LinearLayout frLayoutContent,
      @NonNull LinearLayout frLayoutSubmit, @NonNull NpsView frNps, @NonNull TextView frTvSubmit,
      @NonNull View frvClose, @NonNull LinearLayout frvLayoutPostRating) {
    this.rootView = rootView;
    this.frIvClose = frIvClose;
    this.frLayoutContent = frLayoutContent;
    this.frLayoutSubmit = frLayoutSubmit;
    this.frNps = frNps;
    this.frTvSubmit = frTvSubmit;
    this.frvClose = frvClose;
    this.frvLayoutPostRating = frvLayoutPostRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root; with attachToParent true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_nps_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If frTvSubmit and frvClose are both absent, id still holds
    // R.id.frTvSubmit, and only that name reaches the message.
    missingId: {
      id = R.id.frIvClose;
      ImageView frIvClose = ViewBindings.findChildViewById(rootView, id);
      if (frIvClose == null) {
        break missingId;
      }

      id = R.id.frLayoutContent;
      LinearLayout frLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (frLayoutContent == null) {
        break missingId;
      }

      id = R.id.frLayoutSubmit;
      LinearLayout frLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (frLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.frNps;
      NpsView frNps = ViewBindings.findChildViewById(rootView, id);
      if (frNps == null) {
        break missingId;
      }

      id = R.id.frTvSubmit;
      TextView frTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (frTvSubmit == null) {
        break missingId;
      }

      id = R.id.frvClose;
      // Declared as View, so this lookup cannot fail on type; only a missing id breaks out here.
      View frvClose = ViewBindings.findChildViewById(rootView, id);
      if (frvClose == null) {
        break missingId;
      }

      id = R.id.frvLayoutPostRating;
      LinearLayout frvLayoutPostRating = ViewBindings.findChildViewById(rootView, id);
      if (frvLayoutPostRating == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another class passes all child
      // lookups and then throws ClassCastException.
      return new FragmentNpsBottomSheetBinding((ConstraintLayout) rootView, frIvClose,
          frLayoutContent, frLayoutSubmit, frNps, frTvSubmit, frvClose, frvLayoutPostRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
