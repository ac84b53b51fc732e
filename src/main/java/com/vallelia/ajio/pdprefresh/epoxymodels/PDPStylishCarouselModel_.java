/*
 * Wraps PDPStylishCarouselModel with Epoxy's fluent builder API and lifecycle hooks for a
 * PDPStylishIdeaAdapterHolder. Its constructor takes an info provider, a multi-video player, a
 * stylish-ideas callback and the PDP controller. It adds no attributes of its own, so equals and
 * hashCode extend the superclass only by whether each of the four listeners is set. handlePreBind
 * and handlePostBind check that the model was not changed after it was added to a controller, and
 * reset clears the listeners before delegating.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback;
import com.vallelia.ajio.pdprefresh.controller.NewPDPController;
import com.vallelia.ajio.pdprefresh.holders.PDPStylishIdeaAdapterHolder;
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! 
 */
public class PDPStylishCarouselModel_ extends PDPStylishCarouselModel
    implements GeneratedModel<PDPStylishIdeaAdapterHolder>, PDPStylishCarouselModelBuilder {
  /**
   * Public listener fields that may be null; only their presence, not their identity, affects
   * equality and hashing.
   */
  public OnModelBoundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> boundListener;
  public OnModelUnboundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> visibilityChangedListener;

  /**
   * Passes all four collaborators unchanged to the superclass; each is annotated as expected to be
   * non-null.
   */
  public PDPStylishCarouselModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") AjioMultiVideoPlayer videoPlayerView, @NotNull(exception = Exception.class, value = "") StylishIdeasCallback stylishIdeasCallback, @NotNull(exception = Exception.class, value = "") NewPDPController newPDPController) {
    super(pdpInfoProvider, videoPlayerView, stylishIdeasCallback, newPDPController);
  }

  /**
   * Registers with the controller through super.addTo, then records the model for the mutation
   * checks done at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Since this subclass has no attributes, two models differ here only if the superclass state
   * differs or one sets a listener the other lacks.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPStylishCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    PDPStylishCarouselModel_ that = (PDPStylishCarouselModel_) o;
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
    return true;
  }

  /**
   * Matches equals: the superclass hash is extended with 1 or 0 for each listener. For example,
   * with only visibilityChangedListener set, the result is 923521*h + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * The braces are empty because this subclass has no attributes; everything else comes from the
   * superclass string.
   */
  @Override
  public String toString() {
    return "PDPStylishCarouselModel_{" +
        "}" + super.toString();
  }

  /**
   * The superclass unbind runs first, then unboundListener is told about the holder.
   */
  @Override
  public void unbind(PDPStylishIdeaAdapterHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener is notified before the superclass handler runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  PDPStylishIdeaAdapterHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPStylishIdeaAdapterHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Verifies that the state recorded at add time is unchanged before binding, using this message
   * if it is not.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final PDPStylishIdeaAdapterHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  /**
   * Firing boundListener before validating means any mutation made inside it is caught.
   */
  @Override
  public void handlePostBind(final PDPStylishIdeaAdapterHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    
  }

  /**
   * These overloads delegate and return this, typed as PDPStylishCarouselModel_, so chained calls
   * keep the subclass type.
   */
  @Override
  public PDPStylishCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Counts as a mutation because listener presence takes part in equals and hashCode.
   */
  @Override
  public PDPStylishCarouselModel_ onBind(
      OnModelBoundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ onUnbind(
      OnModelUnboundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPStylishCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Clears the four listeners without calling onMutation(), then lets the superclass reset its own
   * state.
   */
  @Override
  public PDPStylishCarouselModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }
}
