/*
 * Wraps FlashPLPBannerView as an Epoxy model that holds one banner image URL and four optional
 * listeners for bind, unbind, visibility state and visibility percentage. Each chainable setter
 * calls onMutation before storing its value, addTo records the model's state, and handlePreBind
 * and handlePostBind recheck that state around binding, so a change made after the model was added
 * can be detected. equals and hashCode feed Epoxy's diffing and cover the URL and whether each
 * listener is set. Every listener fires from its matching lifecycle callback, alongside the
 * superclass hook.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FlashPLPBannerView_ extends FlashPLPBannerView
    implements GeneratedModel<FlashPLPBannerView.FlashPLPBannerViewHolder>, FlashPLPBannerViewBuilder {
  /**
   * Called from handlePostBind once binding has finished; equals and hashCode look only at whether
   * it is null, not at which listener it is.
   */
  public OnModelBoundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> boundListener;

  public OnModelUnboundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after the model is added; validateStateHasNotChangedSinceAdded later
    // compares hashCode against it, so any setter used after this point is reported.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FlashPLPBannerView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FlashPLPBannerView_ that = (FlashPLPBannerView_) o;
    // Listeners count only by presence, so swapping one non-null listener for another (such as a
    // fresh lambda on each build) keeps equals true and forces no rebind; only setting or clearing
    // one counts as a change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe check: two null URLs are equal, while a null URL and a non-null URL are not.
    if (getBannerImageUrl() != null ? !getBannerImageUrl().equals(that.getBannerImageUrl()) : that.getBannerImageUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. Example: with super.hashCode() =
    // 7 and only boundListener set, result goes 7 → 218 → 6758 → 209498 → 6494438, then 201327578
    // after the URL term for a null URL.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getBannerImageUrl() != null ? getBannerImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FlashPLPBannerView_{"
        + "bannerImageUrl=" + getBannerImageUrl()
        + "}"
        + super.toString();
  }

  @Override
  public FlashPLPBannerView_ bannerImageUrl(String bannerImageUrl) {
    // onMutation runs before the write, so a change to a model that is already added is caught
    // before the field changes.
    onMutation();
    super.setBannerImageUrl(bannerImageUrl);
    return this;
  }

  @Override
  public FlashPLPBannerView.FlashPLPBannerViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new empty holder.
    return new FlashPLPBannerView.FlashPLPBannerViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FlashPLPBannerView.FlashPLPBannerViewHolder object, final int position) {
    // Fails with this message if a setter changed the model between addTo and binding, because
    // hashCode no longer matches what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FlashPLPBannerView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FlashPLPBannerView_ onBind(
      OnModelBoundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FlashPLPBannerView.FlashPLPBannerViewHolder holder, final int position) {
    // The listener runs before the second validation, so a listener that mutates this model is
    // reported as a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FlashPLPBannerView_ onUnbind(
      OnModelUnboundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public FlashPLPBannerView_ reset() {
    // Clears listeners and the URL through super.setBannerImageUrl instead of
    // bannerImageUrl(String), so onMutation is not invoked here; super.reset() then clears the
    // base model's own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setBannerImageUrl(null);
    super.reset();
    return this;
  }

  @Override
  public FlashPLPBannerView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlashPLPBannerView_ show() {
    super.show();
    return this;
  }

  @Override
  public FlashPLPBannerView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(FlashPLPBannerView.FlashPLPBannerViewHolder holder) {
    super.unbind(holder);
    // The listener is told only after super.unbind has finished with the holder.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Reads the URL without calling onMutation, so it can be used after the model has been added.
   */
  public String bannerImageUrl() {
    return super.getBannerImageUrl();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, FlashPLPBannerView.FlashPLPBannerViewHolder holder) {
    // The listener gets the raw percentages and sizes before the superclass handler runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FlashPLPBannerView.FlashPLPBannerViewHolder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FlashPLPBannerView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FlashPLPBannerView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener) {
    // This overload only stores the listener; the overload that takes percentages is the callback
    // that invokes it.
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPBannerView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FlashPLPBannerView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
