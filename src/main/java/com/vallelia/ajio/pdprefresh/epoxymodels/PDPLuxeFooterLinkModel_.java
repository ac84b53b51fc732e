/*
 * Wraps PDPLuxeFooterLinkModel with four optional listeners (bind, unbind, visibility state,
 * visibility change) and Epoxy's change checks, and implements the builder interface so each
 * setter returns this concrete type. A controller adds the model through addTo, which records its
 * state; handlePreBind and handlePostBind later compare the live state with that record and fail
 * on any change made after the add. Listener setters call onMutation first so changes to an added
 * model are refused. equals and hashCode, used by Epoxy's diff, see the listeners only as set or
 * unset.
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
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeFooterLinkHolder;
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener;

import org.jetbrains.annotations.NotNull;

public class PDPLuxeFooterLinkModel_ extends PDPLuxeFooterLinkModel
    implements GeneratedModel<PDPLuxeFooterLinkHolder>, PDPLuxeFooterLinkModelBuilder {
  /**
   * Invoked after each bind with this model, the holder and the adapter position; left null,
   * nothing is called.
   */
  public OnModelBoundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onUnbindListener_epoxyGeneratedModel;
  /**
   * The visibility listeners fire only when Epoxy's visibility tracking reports on this model's
   * view.
   */
  public OnModelVisibilityStateChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The provider and click callback are both handed to the base model; this class keeps only the
   * listener fields.
   */
  public PDPLuxeFooterLinkModel_(@NotNull PDPInfoProvider provider,
      @NotNull LuxeFooterClickListener callback) {
    super(provider, callback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after the base add, then records the hash that handlePreBind and handlePostBind
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPLuxeFooterLinkModel_)) return false;
    // The base model's state is compared before any listener.
    if (!super.equals(o)) return false;

    PDPLuxeFooterLinkModel_ that = (PDPLuxeFooterLinkModel_) o;
    // Presence alone matters: two models with different non-null bind listeners are equal, so
    // swapping a listener by itself triggers no rebind.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds one after a multiply by 31; for a base hash of 2 with only the unbind
    // listener set the steps give 62, 1923, 59613, 1848003.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing sits between the braces since this class prints no fields of its own; the base text
    // is appended.
    return "PDPLuxeFooterLinkModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(PDPLuxeFooterLinkHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // Runs ahead of the check, so a listener that mutates the model is reported as a change
      // during bind.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPLuxeFooterLinkHolder object, final int position) {
    // Compares the current hash with the one saved in addTo to catch edits made between adding and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPLuxeFooterLinkModel_ hide() {
    // hide, show, layout and spanSizeOverride forward to the base and return this so chaining
    // keeps the concrete type.
    super.hide();
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ onBind(
      OnModelBoundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onBindListener) {
    // Checked before the field changes, so an added model is never left with a half-applied edit.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ onUnbind(
      OnModelUnboundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onUnbindListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ reset() {
    // Listeners are cleared first, then the base resets its own fields.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(PDPLuxeFooterLinkHolder object) {
    // The listener is called only after the base unbind has completed.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      PDPLuxeFooterLinkHolder object) {
    // Here the listener is called first and the base handling second, the reverse of unbind.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PDPLuxeFooterLinkHolder object) {
    // Same order as the visibility-change handler: listener first, then the base model.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPLuxeFooterLinkModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPLuxeFooterLinkModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
