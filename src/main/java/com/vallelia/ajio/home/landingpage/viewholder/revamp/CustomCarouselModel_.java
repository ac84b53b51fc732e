/*
 * Wraps CustomCarouselModel as an Epoxy model with chainable setters, lifecycle listener hooks and
 * the equality Epoxy uses when diffing. Setters call onMutation before they write, so Epoxy can
 * reject a change to a model that is already in a controller. addTo records the model's state, and
 * handlePreBind and handlePostBind check that hashCode has not moved since then. The page details,
 * the component click listener, the analytics listener and the context take part in equals and
 * hashCode by value, while the four lifecycle listeners count only by whether they are set.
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

import org.jetbrains.annotations.NotNull;

public class CustomCarouselModel_ extends CustomCarouselModel implements GeneratedModel<CustomCarouselModel.ViewHolder>, CustomCarouselModelBuilder {
  /**
   * Called from handlePostBind once binding is done, with this model, the holder and the adapter
   * position.
   */
  public OnModelBoundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> boundListener;

  /**
   * Called from unbind after the parent has released the holder.
   */
  public OnModelUnboundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> unboundListener;

  /**
   * Receives Epoxy's visibility state changes before the parent handler sees them.
   */
  public OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> visibilityStateListener;

  /**
   * Receives visible percentages and pixel sizes before the parent handler sees them.
   */
  public OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> visibilityListener;

  /**
   * cid goes to the parent constructor unchanged, and the setters below supply the rest of the
   * state.
   */
  public CustomCarouselModel_(@NotNull String cid) {
    super(cid);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the parent has added the model, so the state it records is final; later bind
    // checks compare against that state.
    addWithDebugValidation(controller);
  }

  @Override
  public CustomCarouselModel.ViewHolder createNewHolder(ViewParent parent) {
    // The holder is created without reference to parent, and Epoxy attaches its views later.
    return new CustomCarouselModel.ViewHolder();
  }

  @Override
  public CustomCarouselModel_ onBind(
      OnModelBoundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener) {
    // onMutation comes before the write, so a change made after adding is caught before any field
    // changes.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public CustomCarouselModel_ onUnbind(
      OnModelUnboundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public CustomCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public CustomCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void unbind(CustomCarouselModel.ViewHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CustomCarouselModel.ViewHolder object) {
    // The listener runs before the parent handler here, the reverse of the order in unbind.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CustomCarouselModel.ViewHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CustomCarouselModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    // pageDetails and context are parent fields written directly, while the two listeners go
    // through the parent's setters.
    this.pageDetails = pageDetails;
    return this;
  }

  /**
   * Reads skip onMutation because they change nothing.
   */
  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public CustomCarouselModel_ componentClickListener(OnComponentClickListener componentClickListener) {
    onMutation();
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public CustomCarouselModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  public OnGAEventHandlerListener onGAEventHandlerListener(
      ) {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public CustomCarouselModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CustomCarouselModel.ViewHolder object, final int position) {
    // Compares the current hashCode with the one saved by addTo, so calling a setter between
    // adding and binding fails this check for that position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CustomCarouselModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model fails that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CustomCarouselModel_ id(long id) {
    // The id overloads only narrow the return type so chains keep this class; EpoxyModel turns
    // each form into the model id.
    super.id(id);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CustomCarouselModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CustomCarouselModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CustomCarouselModel_ show() {
    // Visibility calls pass straight to EpoxyModel and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public CustomCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CustomCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CustomCarouselModel_ reset() {
    // Every field this class sets goes back to null before the parent reset, so a reused instance
    // starts out like a new one.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    this.pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CustomCarouselModel_)) return false;
    // super.equals covers the parent's own fields before the ones checked here.
    if (!super.equals(o)) return false;

    CustomCarouselModel_ that = (CustomCarouselModel_) o;

    // Lifecycle listeners count only by presence, so replacing one non-null listener with another
    // leaves the models equal and does not make the diff rebind.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // The remaining fields compare with equals, and null matches only null.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) return false;
    if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) return false;
    if (getOnGAEventHandlerListener() != null ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener()) : that.getOnGAEventHandlerListener() != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as 31 * result + part. With a parent hash of 2, only boundListener set
    // and every other field null, the steps give 2*31+1 = 63, then 1953, then 60543, and so on;
    // int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out, and the parent's string follows the closing brace.
    return "CustomCarouselModel_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", onGAEventHandlerListener=" + getOnGAEventHandlerListener() +
        ", context=" + context +
        "}" + super.toString();
  }
}
