/*
 * Wraps the gwp_gift_view_recycler layout, exposing its image, inner ConstraintLayout,
 * RecyclerView and text view as typed final fields. Either inflate overload inflates the layout
 * and passes its root to bind. bind resolves the four ids in declaration order and, only when all
 * are present, builds the binding with the root cast to ConstraintLayout. A missing view ends the
 * block early and surfaces as a NullPointerException naming that id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class GwpGiftViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * A nested container found by id under the root, a different view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clFreeBies;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final AppCompatTextView tvFreeBies;

  private GwpGiftViewRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout clFreeBies,
      @NonNull RecyclerView rvGifts, @NonNull AppCompatTextView tvFreeBies) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.clFreeBies = clFreeBies;
    this.rvGifts = rvGifts;
    this.tvFreeBies = tvFreeBies;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GwpGiftViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GwpGiftViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gwp_gift_view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GwpGiftViewRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out to the throw after the block, skipping the return, so the four
    // checks stop at the first miss; with rvGifts absent, appCompatImageView2 and clFreeBies are
    // found first, then R.id.rvGifts is the id reported.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.clFreeBies;
      ConstraintLayout clFreeBies = ViewBindings.findChildViewById(rootView, id);
      if (clFreeBies == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvFreeBies;
      AppCompatTextView tvFreeBies = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBies == null) {
        break missingId;
      }

      return new GwpGiftViewRecyclerBinding((ConstraintLayout) rootView, appCompatImageView2,
          clFreeBies, rvGifts, tvFreeBies);
    }
    // getResourceName turns the integer id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
