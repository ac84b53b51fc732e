/*
 * Wraps the brand-description base model with Epoxy's bind, unbind and visibility listener hooks,
 * and with chainable setters that return this concrete type. addTo records the model's state when
 * it joins a controller. Setters call onMutation before writing, and handlePreBind and
 * handlePostBind compare the state with that record, so all configuration must happen before the
 * model is added. equals and hashCode combine the base state, whether each listener is set, and
 * rvBrandDescAvailable; Epoxy compares these to decide whether a row needs rebinding.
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
import com.vallelia.ajio.pdprefresh.holders.PDPBrandDescHolder;
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Generated Epoxy model for {@link PDPBrandDescModel}.
 */
public class PDPBrandDescModel_ extends PDPBrandDescModel
    implements GeneratedModel<PDPBrandDescHolder>, PDPBrandDescModelBuilder {
  /**
   * Called after each bind with this model, its holder and position; it stays null until onBind
   * sets it.
   */
  public OnModelBoundListener<PDPBrandDescModel_, PDPBrandDescHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPBrandDescModel_, PDPBrandDescHolder> onUnbindListener_epoxyGeneratedModel;

  /**
   * Receives Epoxy's visibility state ints before the base model's own handling runs.
   */
  public OnModelVisibilityStateChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The provider and the click listener go straight to the base model; this class keeps no copy of
   * them.
   */
  public PDPBrandDescModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider,
      @NotNull(exception = Exception.class, value = "") BrandDescriptionClickListener brandDescriptionClickListener) {
    super(pdpInfoProvider, brandDescriptionClickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after the base add; the bind-time checks below are measured against this
    // record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPBrandDescModel_)) return false;
    if (!super.equals(o)) return false;
    PDPBrandDescModel_ that = (PDPBrandDescModel_) o;
    // Listeners count only as set or unset, so replacing one non-null lambda with another does not
    // make the models unequal or trigger a rebind.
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
    // A primitive compare with no null case; reset puts the flag back to false.
    if (getRvBrandDescAvailable() != that.getRvBrandDescAvailable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // True adds 1 and false adds 0 to the total. For example, a base hash of 0 with no listeners
    // set and the flag true gives a result of 1.
    result = 31 * result + (getRvBrandDescAvailable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPBrandDescModel_{"
        + "rvBrandDescAvailable=" + getRvBrandDescAvailable()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPBrandDescHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // Runs before the state check, so if the listener changes any hashed field, the check that
      // follows fails for this position.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final PDPBrandDescHolder object,
      final int position) {
    // Catches edits made after addTo recorded the state but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPBrandDescModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPBrandDescModel_ onBind(
      OnModelBoundListener<PDPBrandDescModel_, PDPBrandDescHolder> listener) {
    // The mutation check comes before the assignment, so a model already added is rejected before
    // any of its fields change.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBrandDescModel_ onUnbind(
      OnModelUnboundListener<PDPBrandDescModel_, PDPBrandDescHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBrandDescModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clears the flag and listeners before the base reset, leaving false and no listeners, the
    // values a new instance has.
    super.setRvBrandDescAvailable(false);
    super.reset();
    return this;
  }

  @Override
  public PDPBrandDescModel_ rvBrandDescAvailable(boolean rvBrandDescAvailable) {
    onMutation();
    // The mutation check above runs first, so the flag changes only on a model that has not yet
    // been added.
    super.setRvBrandDescAvailable(rvBrandDescAvailable);
    return this;
  }

  @Override
  public PDPBrandDescModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPBrandDescModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPBrandDescModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(PDPBrandDescHolder object) {
    // The base unbind finishes before the listener is called with the holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPBrandDescHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the raw percentages and pixel sizes before the base class does.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPBrandDescHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base model handles the new visibility state.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Plain read with no mutation check, so it can be called at any time, including during bind.
   */
  public boolean rvBrandDescAvailable() {
    return super.getRvBrandDescAvailable();
  }

  @Override
  public PDPBrandDescModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPBrandDescModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBrandDescModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads only forward to the base class and narrow the return type for chaining; Epoxy
   * uses this id to match rows between builds.
   */
  @Override
  public PDPBrandDescModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPBrandDescModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPBrandDescModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPBrandDescModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPBrandDescModel_ id(@Nullable CharSequence id1, @Nullable CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public PDPBrandDescModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
