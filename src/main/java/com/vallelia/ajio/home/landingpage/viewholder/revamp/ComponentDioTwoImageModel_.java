/*
 * Wraps a two-image landing-page component as an Epoxy model, adding fluent setters for page
 * details, the click and analytics listeners, and four per-model lifecycle callbacks. A controller
 * configures the model through the setters, each of which calls onMutation, and then calls addTo,
 * which records the model's state for debug validation. Around each bind, handlePreBind and
 * handlePostBind check that this state is unchanged, and the bound callback runs between them.
 * Visibility events reach the callback before the base class, while unbind reaches the base class
 * first. equals and hashCode decide when Epoxy treats a rebuilt model as changed, so the setters
 * belong before addTo.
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

public class ComponentDioTwoImageModel_ extends ComponentDioTwoImageModel
    implements GeneratedModel<ComponentDioTwoImageModel.ViewHolder>, ComponentDioTwoImageModelBuilder {
  /**
   * Run from handlePostBind with the holder and adapter position once the base bind is done; null
   * skips the call.
   */
  public OnModelBoundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> boundListener;

  /**
   * Run from unbind after the base class has finished with the holder; null skips the call.
   */
  public OnModelUnboundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> unboundListener;

  /**
   * Receives the integer visibility state from onVisibilityStateChanged before the base class
   * handles it.
   */
  public OnModelVisibilityStateChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> visibilityStateChangedListener;

  /**
   * Receives visible percentages and pixel sizes from onVisibilityChanged before the base class
   * does.
   */
  public OnModelVisibilityChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after the base addTo, so the model already belongs to the controller when its state is
    // recorded for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ComponentDioTwoImageModel_)) {
      return false;
    }
    // The base class compares its own state first, and any mismatch there ends the check before
    // the fields of this class are looked at.
    if (!super.equals(o)) {
      return false;
    }
    ComponentDioTwoImageModel_ that = (ComponentDioTwoImageModel_) o;
    // Model listeners are compared only by whether they are set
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
    // Page details use their own equals, so a new but equal details object does not count as a
    // change, and two nulls match.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    // Unlike the lifecycle callbacks, the click and analytics listeners are compared with equals.
    // A listener object created anew on each build therefore makes the model differ, unless its
    // class defines equality.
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
    int result = super.hashCode();
    // Each callback adds 1 or 0, keeping the hash in step with equals. With a base hash of 0 and
    // only boundListener set, this line gives 1 and the six multiplications by 31 that follow give
    // 31^6 = 887503681. Larger values simply wrap on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three component properties, then appends the base class's own text.
    return "ComponentDioTwoImageModel_{"
        + "pageDetails=" + pageDetails
        + ", componentClickListener=" + getComponentClickListener()
        + ", onGAEventHandlerListener=" + getOnGAEventHandlerListener()
        + "}"
        + super.toString();
  }

  @Override
  public ComponentDioTwoImageModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    // onMutation comes before the store so that Epoxy's debug validation can report a change made
    // after the model was added to a controller.
    onMutation();
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public ComponentDioTwoImageModel_(@NotNull(
      exception = Exception.class,
      value = ""
  ) String props) {
    // The props string goes straight to the superclass constructor; nothing else is set here.
    super(props);
  }

  @Override
  public ComponentDioTwoImageModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh holder.
    return new ComponentDioTwoImageModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentDioTwoImageModel.ViewHolder object, int position) {
    if (boundListener != null) {
      // The callback runs before the check below, so a callback that changes the model during
      // binding is caught.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ComponentDioTwoImageModel.ViewHolder object,
      int position) {
    // Compares the current state with the one recorded at add time, before any view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ComponentDioTwoImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ onBind(
      OnModelBoundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ onUnbind(
      OnModelUnboundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ reset() {
    // Clears every callback and property of this class, including the two listeners held by the
    // base class, before the base reset. No onMutation check happens here.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    super.reset();
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(ComponentDioTwoImageModel.ViewHolder holder) {
    // The base unbind runs first, so the callback sees a holder the base class has already
    // finished with.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Read-only accessor for the listener stored in the base class; unlike the setter, it does not
   * call onMutation.
   */
  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComponentDioTwoImageModel.ViewHolder holder) {
    // The callback sees each size change before the base class handles it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ComponentDioTwoImageModel.ViewHolder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Returns the stored details as they are, which is null if never set or after reset.
   */
  public NewPageDetails pageDetails() {
    return this.pageDetails;
  }

  @Override
  public ComponentDioTwoImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Each id overload hands its key to the base class and only narrows the return type, so chains
   * keep this model's type.
   */
  @Override
  public ComponentDioTwoImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ComponentDioTwoImageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
