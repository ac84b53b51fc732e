/*
 * Builds typed references to the seven required child views of the pesdk_cod_dialog layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and either constructs the binding or throws naming the first absent ID. A
 * constructed instance therefore never holds a null view. Callers reach the children through the
 * public final fields and the root through getRoot.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkCodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView chooseOtherOption;

  @NonNull
  public final AjioTextView codDialogTvPlaceorder;

  @NonNull
  public final AjioTextView codFrictionTv;

  @NonNull
  public final ImageView codPopupClose;

  @NonNull
  public final ImageView idFrictionImage;

  @NonNull
  public final AjioTextView idFrictionTitle;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private PesdkCodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView chooseOtherOption, @NonNull AjioTextView codDialogTvPlaceorder,
      @NonNull AjioTextView codFrictionTv, @NonNull ImageView codPopupClose,
      @NonNull ImageView idFrictionImage, @NonNull AjioTextView idFrictionTitle,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.chooseOtherOption = chooseOtherOption;
    this.codDialogTvPlaceorder = codDialogTvPlaceorder;
    this.codFrictionTv = codFrictionTv;
    this.codPopupClose = codPopupClose;
    this.idFrictionImage = idFrictionImage;
    this.idFrictionTitle = idFrictionTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static PesdkCodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkCodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind expects; a non-null parent still supplies layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.pesdk_cod_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkCodDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The lookups run in field order. For example, if both choose_other_option and cod_popup_close
    // are absent, the exception names choose_other_option, because it is checked first.
    missingId: {
      id = R.id.choose_other_option;
      AjioTextView chooseOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtherOption == null) {
        break missingId;
      }

      id = R.id.cod_dialog_tv_placeorder;
      AjioTextView codDialogTvPlaceorder = ViewBindings.findChildViewById(rootView, id);
      if (codDialogTvPlaceorder == null) {
        break missingId;
      }

      id = R.id.cod_friction_tv;
      AjioTextView codFrictionTv = ViewBindings.findChildViewById(rootView, id);
      if (codFrictionTv == null) {
        break missingId;
      }

      id = R.id.cod_popup_close;
      ImageView codPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (codPopupClose == null) {
        break missingId;
      }

      id = R.id.id_friction_image;
      ImageView idFrictionImage = ViewBindings.findChildViewById(rootView, id);
      if (idFrictionImage == null) {
        break missingId;
      }

      id = R.id.id_friction_title;
      AjioTextView idFrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (idFrictionTitle == null) {
        break missingId;
      }

      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so parent_layout must be a view nested inside the root.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type fails here with
      // ClassCastException, even after every lookup has passed.
      return new PesdkCodDialogBinding((LinearLayout) rootView, chooseOtherOption,
          codDialogTvPlaceorder, codFrictionTv, codPopupClose, idFrictionImage, idFrictionTitle,
          parentLayout);
    }
    // The numeric ID is resolved to its full resource name through rootView's resources, so the
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
