/*
 * Connects SpaceModel to an Epoxy controller and adds a pageDetails value that callers set through
 * the builder methods. Configuration flows through chained setters, each of which calls onMutation
 * before storing so a model that is already added can be caught. addTo registers the model, and
 * the pre-bind and post-bind hooks verify that its state has not changed since then. pageDetails
 * takes full part in equals, hashCode and toString, so a model whose pageDetails differs counts as
 * a different model to the controller. The four listeners count only by whether they are set.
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
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public class SpaceModel_ extends SpaceModel implements GeneratedModel<SpaceModel.ViewHolder>, SpaceModelBuilder {
  /**
   * These optional callbacks are called from handlePostBind, unbind and the two visibility hooks.
   * They stay null until a setter stores one, and reset sets all four back to null.
   */
  public OnModelBoundListener<SpaceModel_, SpaceModel.ViewHolder> boundListener;

  public OnModelUnboundListener<SpaceModel_, SpaceModel.ViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<SpaceModel_, SpaceModel.ViewHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<SpaceModel_, SpaceModel.ViewHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent's add runs before addWithDebugValidation, which records the state that the
    // pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpaceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpaceModel_ that = (SpaceModel_) o;
    // Different listener instances do not break equality. Only a listener being set on one model
    // and missing on the other does.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe comparison: two models match here when both pageDetails are null, or when this
    // pageDetails.equals the other's. If only this side is null, the second branch returns false.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With parent hash h and no listeners set, the four listener steps give 31^4*h. Then
    // pageDetails adds its own hash, or 0 when null, giving 31^5*h + pageDetails.hashCode().
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text places pageDetails inside the braces and then appends the parent's text.
    return "SpaceModel_{"
        + "pageDetails=" + pageDetails
        + "}"
        + super.toString();
  }

  @Override
  public SpaceModel.ViewHolder createNewHolder(ViewParent parent) {
    // The holder is built without using the parent view.
    return new SpaceModel.ViewHolder();
  }

  @Override
  public void handlePostBind(SpaceModel.ViewHolder object, int position) {
    if (boundListener != null) {
      // The bound listener runs before the state check, so a change it makes to this model is
      // reported as happening during bind.
      boundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SpaceModel.ViewHolder object, int position) {
    // This check runs before any binding work, using the message for changes made after the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SpaceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SpaceModel_ onBind(OnModelBoundListener<SpaceModel_, SpaceModel.ViewHolder> listener) {
    // As with every setter here, onMutation must come before the field write so that a change to
    // an already-added model can be caught.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SpaceModel_ onUnbind(OnModelUnboundListener<SpaceModel_, SpaceModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SpaceModel_ pageDetails(NewPageDetails pageDetails) {
    // The new pageDetails changes equals and hashCode. That is why the mutation check runs before
    // the value is stored.
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public SpaceModel_ reset() {
    // The listeners and pageDetails are cleared before the parent's reset.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    this.pageDetails = null;
    super.reset();
    return this;
  }

  @Override
  public SpaceModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpaceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SpaceModel.ViewHolder object) {
    // The parent's unbind runs first, and then the unbind listener receives this model and the
    // same holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpaceModel.ViewHolder object) {
    // Listener first, then the parent, both with the same visibility figures.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpaceModel.ViewHolder object) {
    // Listener first, then the parent, both with the same state value.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * This reads the field without calling onMutation, so it can be used after the model is added.
   */
  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public SpaceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceModel_, SpaceModel.ViewHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SpaceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceModel_, SpaceModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SpaceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpaceModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpaceModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SpaceModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
