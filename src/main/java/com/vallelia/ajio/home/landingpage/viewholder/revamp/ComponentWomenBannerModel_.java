/*
 * Wraps ComponentWomenBannerModel as a chainable Epoxy model. Setters call onMutation, store the
 * value and return the same instance. Four optional Epoxy listeners are kept here and invoked
 * around the parent's unbind, visibility and post-bind steps. equals and hashCode combine the
 * parent's result with page details, the two listeners held by the parent, and whether each Epoxy
 * listener is set; Epoxy's diffing relies on these to choose which views to rebind. State must be
 * final when addTo runs, because it records that state and both bind hooks check against it.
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
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model subclass of ComponentWomenBannerModel with builder setters and listener hooks.
 *
 * @see ComponentWomenBannerModel
 * @see ComponentWomenBannerModelBuilder
 */
public class ComponentWomenBannerModel_ extends ComponentWomenBannerModel implements GeneratedModel<ComponentWomenBannerModel.ViewHolder>, ComponentWomenBannerModelBuilder {
  /**
   * Called from handlePostBind with the holder and adapter position; stays null unless onBind sets
   * it.
   */
  public OnModelBoundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> onBindListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's own unbind logic.
   */
  public OnModelUnboundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityStateChanged before the parent receives the state.
   */
  public OnModelVisibilityStateChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityChanged before the parent receives the sizes.
   */
  public OnModelVisibilityChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public ComponentWomenBannerModel_(@NotNull String causeId) {
    // causeId is handed straight to the parent constructor.
    super(causeId);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state right after the parent adds it. Later setter calls are detected
    // against this capture in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires this exact class; a bare ComponentWomenBannerModel is never equal here, whatever
    // its fields hold.
    if (!(o instanceof ComponentWomenBannerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ComponentWomenBannerModel_ that = (ComponentWomenBannerModel_) o;
    // Only null versus non-null is compared for the four Epoxy listeners, so swapping one non-null
    // lambda for another leaves the models equal and avoids a rebind.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null page details are equal, while null against non-null is not.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    // Both parent-held listeners go through equals, so two distinct instances of a listener
    // without its own equals make the models differ.
    if (getComponentClickListener() != null
        ? !getComponentClickListener().equals(that.getComponentClickListener())
        : that.getComponentClickListener() != null) {
      return false;
    }
    if (getOnGAEventHandlerListener() != null
        ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener())
        : that.getOnGAEventHandlerListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so that equal models share a hash. Every step computes 31
    // times the previous value plus the field's part, wrapping silently on int overflow.
    int _result = super.hashCode();
    // Adds 1 if a bind listener is set and 0 if not, so two different non-null listeners give the
    // same value.
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (pageDetails != null ? pageDetails.hashCode() : 0);
    _result = 31 * _result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ComponentWomenBannerModel_{");
    sb.append("pageDetails=").append(pageDetails);
    sb.append(", componentClickListener=").append(getComponentClickListener());
    sb.append(", onGAEventHandlerListener=").append(getOnGAEventHandlerListener());
    sb.append("}");
    // The parent's string follows directly after the closing brace.
    sb.append(super.toString());
    return sb.toString();
  }

  @Override
  public void unbind(ComponentWomenBannerModel.ViewHolder holder) {
    // The parent unbinds the holder before the listener is told.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ComponentWomenBannerModel_ pageDetails(NewPageDetails pageDetails) {
    // The mutation check comes before the write, so a model already added to a controller fails
    // without being changed.
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  /**
   * Getter only; it does not call onMutation.
   */
  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public ComponentWomenBannerModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    onMutation();
    // Stored through the parent's setter rather than in a field here, so the parent's getter reads
    // the same value.
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public ComponentWomenBannerModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public ComponentWomenBannerModel_ onBind(
      OnModelBoundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener) {
    // Registering or clearing a listener is a mutation, since its presence feeds equals and
    // hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ onUnbind(
      OnModelUnboundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ layout(@LayoutRes int arg0) {
    // Forwards to EpoxyModel and returns this typed as this class, so further setters stay
    // available in the chain.
    super.layout(arg0);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(long id) {
    // Every id overload passes its arguments to EpoxyModel, which sets the model's single id, then
    // returns this.
    super.id(id);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(@Nullable CharSequence key, long arg1) {
    super.id(key, arg1);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ show(boolean show) {
    // show, show() and hide forward the visibility flag to EpoxyModel and return this for
    // chaining.
    super.show(show);
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentWomenBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentWomenBannerModel.ViewHolder createNewHolder(ViewParent parent) {
    // Ignores the parent view and returns an empty holder, which Epoxy attaches to its view after
    // creation.
    return new ComponentWomenBannerModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentWomenBannerModel.ViewHolder holder, final int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bind listener runs first, so any change it makes to the model is caught by the check
      // that follows.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComponentWomenBannerModel.ViewHolder object,
      final int position) {
    // Runs before the view is bound and reports setter calls made since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComponentWomenBannerModel.ViewHolder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The registered listener sees the event before the parent's handler runs.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComponentWomenBannerModel.ViewHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ComponentWomenBannerModel_ reset() {
    // Nulls the four Epoxy listeners, the page details and the parent's two listeners, then
    // delegates to super.reset() for EpoxyModel's fields, and returns this for reuse.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    super.reset();
    return this;
  }
}
