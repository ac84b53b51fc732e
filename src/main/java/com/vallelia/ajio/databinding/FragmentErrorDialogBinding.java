/*
 * Gives typed access to the views of the fragment_error_dialog layout. inflate creates the view
 * tree and passes its root to bind. bind looks up six required child views by ID and builds the
 * binding only if it finds all of them. Otherwise it throws with the missing view's resource name.
 * The fields are final, so a binding never changes after bind returns it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentErrorDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever root it is given to LinearLayout, so a
   * root of another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fedLayoutTwoErrorCTAs;

  @NonNull
  public final TextView fedTvErrorCta;

  @NonNull
  public final TextView fedTvErrorCtaCancel;

  @NonNull
  public final TextView fedTvErrorCtaGoBack;

  @NonNull
  public final TextView fedTvErrorDescription;

  @NonNull
  public final TextView fedTvErrorMessage;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private FragmentErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fedLayoutTwoErrorCTAs, @NonNull TextView fedTvErrorCta,
      @NonNull TextView fedTvErrorCtaCancel, @NonNull TextView fedTvErrorCtaGoBack,
      @NonNull TextView fedTvErrorDescription, @NonNull TextView fedTvErrorMessage) {
    this.rootView = rootView;
    this.fedLayoutTwoErrorCTAs = fedLayoutTwoErrorCTAs;
    this.fedTvErrorCta = fedTvErrorCta;
    this.fedTvErrorCtaCancel = fedTvErrorCtaCancel;
    this.fedTvErrorCtaGoBack = fedTvErrorCtaGoBack;
    this.fedTvErrorDescription = fedTvErrorDescription;
    this.fedTvErrorMessage = fedTvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labeled block at once and drops to the error path. id still
    // holds the ID just tried, so the message names the first missing view in the order checked.
    missingId: {
      id = R.id.fedLayoutTwoErrorCTAs;
      LinearLayout fedLayoutTwoErrorCTAs = ViewBindings.findChildViewById(rootView, id);
      if (fedLayoutTwoErrorCTAs == null) {
        break missingId;
      }

      id = R.id.fedTvErrorCta;
      TextView fedTvErrorCta = ViewBindings.findChildViewById(rootView, id);
      if (fedTvErrorCta == null) {
        break missingId;
      }

      id = R.id.fedTvErrorCtaCancel;
      TextView fedTvErrorCtaCancel = ViewBindings.findChildViewById(rootView, id);
      if (fedTvErrorCtaCancel == null) {
        break missingId;
      }

      id = R.id.fedTvErrorCtaGoBack;
      TextView fedTvErrorCtaGoBack = ViewBindings.findChildViewById(rootView, id);
      if (fedTvErrorCtaGoBack == null) {
        break missingId;
      }

      id = R.id.fedTvErrorDescription;
      TextView fedTvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (fedTvErrorDescription == null) {
        break missingId;
      }

      id = R.id.fedTvErrorMessage;
      TextView fedTvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (fedTvErrorMessage == null) {
        break missingId;
      }

      return new FragmentErrorDialogBinding((LinearLayout) rootView, fedLayoutTwoErrorCTAs,
          fedTvErrorCta, fedTvErrorCtaCancel, fedTvErrorCtaGoBack, fedTvErrorDescription,
          fedTvErrorMessage);
    }
    // Turns the numeric ID into its resource name, in package:id/entry form, e.g. ending in
    // id/fedTvErrorMessage when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
