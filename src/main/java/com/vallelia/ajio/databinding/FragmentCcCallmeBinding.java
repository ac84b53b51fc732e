/*
 * Binds the views of the fragment_cc_callme layout: a RelativeLayout root holding a done button,
 * mobile and comment edit fields, several labels, a language spinner, a progress view and a
 * character text view. Callers use inflate to build the layout, or bind to wrap a view already
 * inflated. Both paths end in bind, which looks up each of the eleven child views by ID in a fixed
 * order. The first ID that cannot be found stops the lookup, and bind throws a
 * NullPointerException that names that resource.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Keeps one final reference per bound child view, so callers reach views through fields rather
 * than by searching for them again.
 */
public final class FragmentCcCallmeBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout, so a layout whose root is another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioButton ccCallmeBtnDone;

  @NonNull
  public final AjioEditText ccCallmeEtComment;

  @NonNull
  public final AjioEditText ccCallmeEtMobile;

  @NonNull
  public final AjioTextView ccCallmeLblChange;

  @NonNull
  public final AjioTextView ccCallmeLblComments;

  @NonNull
  public final AjioTextView ccCallmeLblLanguage;

  @NonNull
  public final AjioTextView ccCallmeLblMobile;

  @NonNull
  public final AjioTextView ccCallmeLblMobileError;

  @NonNull
  public final AjioProgressView ccCallmeProgressBar;

  @NonNull
  public final Spinner ccCallmeSpinnerLanguage;

  @NonNull
  public final AjioTextView ccCallmeTvCharacter;

  private FragmentCcCallmeBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioButton ccCallmeBtnDone, @NonNull AjioEditText ccCallmeEtComment,
      @NonNull AjioEditText ccCallmeEtMobile, @NonNull AjioTextView ccCallmeLblChange,
      @NonNull AjioTextView ccCallmeLblComments, @NonNull AjioTextView ccCallmeLblLanguage,
      @NonNull AjioTextView ccCallmeLblMobile, @NonNull AjioTextView ccCallmeLblMobileError,
      @NonNull AjioProgressView ccCallmeProgressBar, @NonNull Spinner ccCallmeSpinnerLanguage,
      @NonNull AjioTextView ccCallmeTvCharacter) {
    this.rootView = rootView;
    this.ccCallmeBtnDone = ccCallmeBtnDone;
    this.ccCallmeEtComment = ccCallmeEtComment;
    this.ccCallmeEtMobile = ccCallmeEtMobile;
    this.ccCallmeLblChange = ccCallmeLblChange;
    this.ccCallmeLblComments = ccCallmeLblComments;
    this.ccCallmeLblLanguage = ccCallmeLblLanguage;
    this.ccCallmeLblMobile = ccCallmeLblMobile;
    this.ccCallmeLblMobileError = ccCallmeLblMobileError;
    this.ccCallmeProgressBar = ccCallmeProgressBar;
    this.ccCallmeSpinnerLanguage = ccCallmeSpinnerLanguage;
    this.ccCallmeTvCharacter = ccCallmeTvCharacter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcCallmeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root view is built without a parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcCallmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand just below. This
    // means that when attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cc_callme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is passed to bind whether or not it was attached, so the returned binding always
    // wraps the inflated root.
    return bind(root);
  }

  @NonNull
  public static FragmentCcCallmeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before looking it up, so when a lookup returns null, the break
    // leaves id naming that view. For example, if only the spinner is absent, nine lookups pass,
    // id holds R.id.cc_callme_spinner_language, and the last lookup never runs.
    missingId: {
      id = R.id.cc_callme_btn_done;
      AjioButton ccCallmeBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeBtnDone == null) {
        break missingId;
      }

      id = R.id.cc_callme_et_comment;
      AjioEditText ccCallmeEtComment = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeEtComment == null) {
        break missingId;
      }

      id = R.id.cc_callme_et_mobile;
      AjioEditText ccCallmeEtMobile = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeEtMobile == null) {
        break missingId;
      }

      id = R.id.cc_callme_lbl_change;
      AjioTextView ccCallmeLblChange = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeLblChange == null) {
        break missingId;
      }

      id = R.id.cc_callme_lbl_comments;
      AjioTextView ccCallmeLblComments = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeLblComments == null) {
        break missingId;
      }

      id = R.id.cc_callme_lbl_language;
      AjioTextView ccCallmeLblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeLblLanguage == null) {
        break missingId;
      }

      id = R.id.cc_callme_lbl_mobile;
      AjioTextView ccCallmeLblMobile = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeLblMobile == null) {
        break missingId;
      }

      id = R.id.cc_callme_lbl_mobile_error;
      AjioTextView ccCallmeLblMobileError = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeLblMobileError == null) {
        break missingId;
      }

      id = R.id.cc_callme_progress_bar;
      AjioProgressView ccCallmeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeProgressBar == null) {
        break missingId;
      }

      id = R.id.cc_callme_spinner_language;
      Spinner ccCallmeSpinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeSpinnerLanguage == null) {
        break missingId;
      }

      id = R.id.cc_callme_tv_character;
      AjioTextView ccCallmeTvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeTvCharacter == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast happens here, after the
      // children were checked.
      return new FragmentCcCallmeBinding((RelativeLayout) rootView, ccCallmeBtnDone,
          ccCallmeEtComment, ccCallmeEtMobile, ccCallmeLblChange, ccCallmeLblComments,
          ccCallmeLblLanguage, ccCallmeLblMobile, ccCallmeLblMobileError, ccCallmeProgressBar,
          ccCallmeSpinnerLanguage, ccCallmeTvCharacter);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
