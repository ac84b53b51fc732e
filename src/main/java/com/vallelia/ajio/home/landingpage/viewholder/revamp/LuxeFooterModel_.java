/*
 * Wraps LuxeFooterModel as an Epoxy model, with chainable setters for the footer data and its
 * click listener plus the four lifecycle listener hooks. Unlike CustomCarouselModel_, it has no
 * constructor argument, so the setters provide all of its state. Each setter calls onMutation
 * first, and addTo together with the pre-bind and post-bind checks makes sure hashCode stays the
 * same from the time the model is added through the end of its bind. The footer data and click
 * listener are compared by value, and the lifecycle listeners only by whether they are set.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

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
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener;
import com.vallelia.ajio.services.data.Home.LuxeFooterData;

public class LuxeFooterModel_ extends LuxeFooterModel implements GeneratedModel<LuxeFooterModel.ViewHolder>, LuxeFooterModelBuilder {
  /**
   * Invoked after binding with the model, the holder and the position.
   */
  public OnModelBoundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> boundListener;

  public OnModelUnboundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after the parent adds the model, and both bind checks compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public LuxeFooterModel.ViewHolder createNewHolder(ViewParent parent) {
    // A new empty holder is returned, and Epoxy fills in its views after this.
    return new LuxeFooterModel.ViewHolder();
  }

  @Override
  public LuxeFooterModel_ onBind(
      OnModelBoundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> listener) {
    // Calling onMutation before assigning lets Epoxy refuse the change while the field still holds
    // its old value.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public LuxeFooterModel_ onUnbind(
      OnModelUnboundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public LuxeFooterModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public LuxeFooterModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void unbind(LuxeFooterModel.ViewHolder object) {
    // Parent cleanup happens before the unbound listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LuxeFooterModel.ViewHolder object) {
    // The listener hears the new state before the parent reacts to it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LuxeFooterModel.ViewHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LuxeFooterModel_ luxeFooterData(LuxeFooterData luxeFooterData) {
    // Stored through the parent's setter, so the parent's getter is what equals, hashCode and
    // toString read.
    onMutation();
    super.setLuxeFooterData(luxeFooterData);
    return this;
  }

  /**
   * A plain read, with no onMutation call.
   */
  public LuxeFooterData luxeFooterData() {
    return super.getLuxeFooterData();
  }

  @Override
  public LuxeFooterModel_ luxeFooterClickListener(
      LuxeFooterClickListener luxeFooterClickListener) {
    onMutation();
    super.setLuxeFooterClickListener(luxeFooterClickListener);
    return this;
  }

  public LuxeFooterClickListener luxeFooterClickListener(
      ) {
    return super.getLuxeFooterClickListener();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LuxeFooterModel.ViewHolder object, final int position) {
    // Fails if a setter ran after addTo, because the hash no longer matches the one recorded then.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LuxeFooterModel.ViewHolder object, int position) {
    if (boundListener != null) {
      // The listener runs ahead of the final check, so any setter it calls on this model makes
      // that check fail.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LuxeFooterModel_ id(long id) {
    // Narrows the return type only; EpoxyModel computes the id.
    super.id(id);
    return this;
  }

  @Override
  public LuxeFooterModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LuxeFooterModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LuxeFooterModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LuxeFooterModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LuxeFooterModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LuxeFooterModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LuxeFooterModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LuxeFooterModel_ show() {
    // show, show(boolean) and hide forward to EpoxyModel and keep the chain typed as this class.
    super.show();
    return this;
  }

  @Override
  public LuxeFooterModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LuxeFooterModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LuxeFooterModel_ reset() {
    // All six fields of this class are cleared before EpoxyModel's own reset.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.setLuxeFooterData(null);
    super.setLuxeFooterClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LuxeFooterModel_)) return false;
    if (!super.equals(o)) return false;

    LuxeFooterModel_ that = (LuxeFooterModel_) o;

    // Only whether a listener is present counts, so a new non-null listener on an otherwise equal
    // model is not treated as a change.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // Footer data and click listener use equals, with null equal only to null.
    if (getLuxeFooterData() != null ? !getLuxeFooterData().equals(that.getLuxeFooterData()) : that.getLuxeFooterData() != null) return false;
    if (getLuxeFooterClickListener() != null ? !getLuxeFooterClickListener().equals(that.getLuxeFooterClickListener()) : that.getLuxeFooterClickListener() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier fold as equals: for example, a parent hash of 5 with all four listeners
    // set gives 156, 4837, 149948 and 4648389 before the footer parts are added.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getLuxeFooterData() != null ? getLuxeFooterData().hashCode() : 0);
    result = 31 * result + (getLuxeFooterClickListener() != null ? getLuxeFooterClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the footer fields, then appends the parent's string.
    return "LuxeFooterModel_{" +
        "luxeFooterData=" + getLuxeFooterData() +
        ", luxeFooterClickListener=" + getLuxeFooterClickListener() +
        "}" + super.toString();
  }
}
