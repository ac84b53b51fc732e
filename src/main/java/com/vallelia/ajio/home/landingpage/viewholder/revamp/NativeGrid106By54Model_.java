/*
 * Extends NativeGrid106By54Model with the chained setters, listener hooks and identity methods an
 * Epoxy controller uses to build, compare and bind this grid row. Each data or listener setter
 * calls onMutation before writing, so Epoxy's debug checks can flag edits made after the model was
 * added to a controller. Those edits are checked again in handlePreBind and handlePostBind. equals
 * and hashCode cover pageDetails, the two listeners held by the superclass and the context, but
 * only whether each of the four lifecycle listeners is set. Epoxy's diffing relies on them to
 * decide whether a row must be rebound. reset sets every such field to null before the base reset
 * runs.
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

public class NativeGrid106By54Model_ extends NativeGrid106By54Model
    implements GeneratedModel<NativeGrid106By54Model.ViewHolder>, NativeGrid106By54ModelBuilder {
  /**
   * Run from handlePostBind after each bind with the model, holder and adapter position; null
   * means no callback.
   */
  public OnModelBoundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run by unbind only after super.unbind has returned.
   */
  public OnModelUnboundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Told about visibility state changes before the base model's own handling in
   * onVisibilityStateChanged.
   */
  public OnModelVisibilityStateChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible percentages and pixel sizes before the base model in onVisibilityChanged.
   */
  public OnModelVisibilityChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * There is no no-argument constructor, so every instance must be given a componentId, which goes
   * straight to the base model.
   */
  public NativeGrid106By54Model_(@NotNull String componentId) {
    super(componentId);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and registers the model for the debug checks that
    // validateStateHasNotChangedSinceAdded later performs.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NativeGrid106By54Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NativeGrid106By54Model_ that = (NativeGrid106By54Model_) o;
    // Listeners are compared only by whether they are set, not by identity, so replacing one
    // callback with another does not by itself make two models unequal or force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // These value fields use their own equals, and two nulls count as equal; a null on just one
    // side makes the models differ.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
      return false;
    }
    if (getOnGAEventHandlerListener() != null ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener()) : that.getOnGAEventHandlerListener() != null) {
      return false;
    }
    // Context is part of equality, so handing in a different Context instance makes the model
    // compare unequal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so equal models hash alike. Each lifecycle listener adds 1
    // when set and 0 when not, folded in with the usual 31 multiplier. For example, a base hash h
    // with only onBind set becomes 31h+1, then 961h+31 after the unbind term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out; only data fields are printed before the base
    // model's own string.
    return "NativeGrid106By54Model_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", onGAEventHandlerListener=" + getOnGAEventHandlerListener() +
        ", context=" + context +
        "}" + super.toString();
  }

  @Override
  public void unbind(NativeGrid106By54Model.ViewHolder holder) {
    super.unbind(holder);
    // The optional listener sees the holder only after the superclass has finished unbinding it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NativeGrid106By54Model_ pageDetails(NewPageDetails pageDetails) {
    // onMutation runs before the write, so a change to a model the controller already holds is
    // reported instead of slipping past the diff.
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  /**
   * Getter overloaded with the setter by parameter count; it just reads the field.
   */
  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public NativeGrid106By54Model_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    onMutation();
    // The click listener is stored in the superclass, so it is written through its setter here,
    // and reset clears it the same way.
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public NativeGrid106By54Model_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    // Stored in the superclass like the click listener; it is also part of equals and hashCode.
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public NativeGrid106By54Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public NativeGrid106By54Model_ onBind(
      OnModelBoundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Setting or clearing a lifecycle listener counts as a mutation because its presence feeds
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public NativeGrid106By54Model_ onUnbind(
      OnModelUnboundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public NativeGrid106By54Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public NativeGrid106By54Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NativeGrid106By54Model.ViewHolder object) {
    // The registered listener is told first, then the base model handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NativeGrid106By54Model.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Arguments are passed on in the listener's own order: model, holder, height and width
      // percentages, then pixel sizes.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * This and the other builder overrides below only narrow the return type to this class so chains
   * keep their concrete type; the base method does the work.
   */
  @Override
  public NativeGrid106By54Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Delegates the visibility flag to the base class and returns this for chaining.
   */
  @Override
  public NativeGrid106By54Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NativeGrid106By54Model_ show() {
    super.show();
    return this;
  }

  @Override
  public NativeGrid106By54Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NativeGrid106By54Model_ reset() {
    // Listeners and data fields go back to null before super.reset handles the base model's own
    // state; the componentId given to the constructor is not touched here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public NativeGrid106By54Model.ViewHolder createNewHolder(ViewParent parent) {
    // A fresh holder is created on every call, and the parent view is not used.
    return new NativeGrid106By54Model.ViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      NativeGrid106By54Model.ViewHolder object, final int position) {
    // Compares the current state with what was recorded at addTo, and uses this message if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NativeGrid106By54Model.ViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // is caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
