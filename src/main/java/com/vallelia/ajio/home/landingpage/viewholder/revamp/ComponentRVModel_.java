/*
 * Wraps ComponentRVModel as an Epoxy model configured by chained calls: each setter runs
 * onMutation, then stores page details, the click or analytics listener, the Context or one of
 * four lifecycle listeners. Callers configure the model and add it to an EpoxyController with
 * addTo. The framework then calls handlePreBind, binds, and calls handlePostBind, and both hooks
 * check that nothing changed since adding. equals and hashCode compare data fields by value but
 * lifecycle listeners only by whether they are set, which decides when Epoxy's diffing treats the
 * model as changed.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;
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

/**
 * Every builder method is overridden with ComponentRVModel_ as its return type, so a chain of
 * calls keeps access to the getters and listener fields declared here.
 */
public class ComponentRVModel_ extends ComponentRVModel
    implements GeneratedModel<ComponentRVModel.ViewHolder>, ComponentRVModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events; null means no callback, and reset
   * puts all four back to null.
   */
  public OnModelBoundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onBindListener;
  public OnModelUnboundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onUnbindListener;
  public OnModelVisibilityStateChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller, and addWithDebugValidation records the state
    // that the later validateStateHasNotChangedSinceAdded calls compare against, so changes made
    // after this point are caught.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ComponentRVModel_)) return false;
    // Base-class state is compared first, and the fields added here are checked only if it
    // matches.
    if (!super.equals(o)) return false;
    ComponentRVModel_ that = (ComponentRVModel_) o;
    // Listeners are compared by presence only: two models holding different listener objects with
    // the same null pattern are equal, so swapping one listener for another does not make the
    // model count as changed.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Data fields use their own equals; two nulls count as equal and a single null counts as a
    // difference.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
      return false;
    }
    if (getOnGAEventHandlerListener() != null ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener()) : that.getOnGAEventHandlerListener() != null) {
      return false;
    }
    // Context takes part in equality, so the same page details with a different Context make the
    // models unequal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash alike, with each listener adding 1 or 0.
    // Example: with super hash h and every field null, the eight steps give h times 31 to the
    // eighth power, wrapped to int; setting only onBindListener makes the first step 31h + 1,
    // giving (31h + 1) times 31 to the seventh.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the data fields and leaves out the four lifecycle listeners; the base-class text
    // follows the closing brace.
    return "ComponentRVModel_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", onGAEventHandlerListener=" + getOnGAEventHandlerListener() +
        ", context=" + context +
        "}" + super.toString();
  }

  @Override
  public ComponentRVModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    // onMutation runs before the write, so Epoxy can report a change made to a model that is
    // already in a controller.
    onMutation();
    // The click and analytics listeners are held by the superclass and set through its setters,
    // while pageDetails and context are written as fields directly.
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  @Override
  public ComponentRVModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  public ComponentRVModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new holder.
    return new ComponentRVModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentRVModel.ViewHolder object, int position) {
    // The bind listener runs before the check, so a listener that changes the model inside its
    // callback fails with the during-bind message.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComponentRVModel.ViewHolder object,
      final int position) {
    // Reports setters called after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ComponentRVModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentRVModel_ onBind(
      OnModelBoundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public ComponentRVModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  @Override
  public ComponentRVModel_ onUnbind(
      OnModelUnboundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public ComponentRVModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public ComponentRVModel_ reset() {
    // Clears every field this class adds, the two superclass-held listeners through their setters,
    // and ends with super.reset for base state; unlike the setters it does not call onMutation.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    context = null;
    super.reset();
    return this;
  }

  @Override
  public ComponentRVModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ComponentRVModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentRVModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ComponentRVModel.ViewHolder object) {
    // The superclass unbinds first, so the unbind listener sees the holder after that work has
    // run.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * Plain getters that never call onMutation, so reading a value does not count as a change.
   */
  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  public Context context() {
    return context;
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComponentRVModel.ViewHolder object) {
    // The outside listener receives the event before the superclass handles it; visibility state
    // changes below follow the same order.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,   percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComponentRVModel.ViewHolder object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public ComponentRVModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComponentRVModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChanged;
    return this;
  }

  @Override
  public ComponentRVModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public ComponentRVModel_ id(long id) {
    // Each id overload hands its arguments to EpoxyModel, which turns numbers or keys into the
    // model id, and returns this typed as ComponentRVModel_.
    super.id(id);
    return this;
  }

  @Override
  public ComponentRVModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComponentRVModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComponentRVModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentRVModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ComponentRVModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The layout string goes straight to the ComponentRVModel constructor, and this is the only
   * constructor.
   */
  public ComponentRVModel_(String layout) {
    super(layout);
  }
}
