/*
 * Wraps the color model so it can be set up by chained calls and added to an EpoxyController, with
 * a selected color value kept in the superclass and four optional lifecycle listeners kept here.
 * selectedColorValue(String) and each listener setter call onMutation before writing. addTo
 * records the hash that handlePreBind and handlePostBind later check, so edits made after adding
 * are caught. The color is compared by value in equals and hashCode, while listeners count only by
 * being set or not. reset clears both kinds of state before the superclass resets its own.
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
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPColorHolder;

import org.jetbrains.annotations.NotNull;

public class PDPColorModel_ extends PDPColorModel
    implements GeneratedModel<PDPColorHolder>, PDPColorModelBuilder {
  /**
   * Each listener is called only when non-null; equality looks only at whether it is set.
   */
  public OnModelBoundListener<PDPColorModel_, PDPColorHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPColorModel_, PDPColorHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPColorModel_, PDPColorHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPColorModel_, PDPColorHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both listeners are handed to PDPColorModel unchanged; nothing else is set here.
   */
  public PDPColorModel_(@NotNull(exception = Exception.class, value = "") OnColorClickListener onColorClickListener, @NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider) {
    super(onColorClickListener, pdpInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash at the moment of adding; both bind-time checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPColorModel_)) return false;
    if (!super.equals(o)) return false;
    PDPColorModel_ that = (PDPColorModel_) o;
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
    // Null-safe comparison: two nulls match, a null and a non-null value differ, and otherwise
    // String.equals decides, so "red" matches another "red" even when it is a different String
    // object.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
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
    // A null color adds 0 after the final multiply by 31, and equal strings give equal terms,
    // which keeps hashCode consistent with the value comparison in equals.
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the selected color is printed ahead of the superclass text, for example
    // selectedColorValue=null when none is set.
    return "PDPColorModel_{"
        + "selectedColorValue=" + getSelectedColorValue()
        + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PDPColorHolder object, int position) {
    // Runs the bind listener once bind has finished, then checks that neither bind nor the
    // listener changed the model's state.
    if (onBindListener_epoxyGeneratedModel != null)

    {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final PDPColorHolder object,
      final int position) {
    // Throws if the hash no longer matches the one taken in addTo, meaning the model was edited
    // while it was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPColorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPColorModel_ onBind(OnModelBoundListener<PDPColorModel_, PDPColorHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPColorModel_ onUnbind(OnModelUnboundListener<PDPColorModel_, PDPColorHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPColorModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // The color is cleared before super.reset, so a reused model compares as having no selected
    // color.
    super.setSelectedColorValue(null); // clears the stored value
    super.reset();
    return this;
  }

  @Override
  public PDPColorModel_ selectedColorValue(String selectedColorValue) {
    // onMutation runs first, so setting a color on a model already added to a controller is
    // refused rather than changing state that has already been diffed.
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  @Override
  public PDPColorModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPColorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPColorModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPColorHolder object) {
    // Superclass cleanup finishes before the unbind listener is told.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPColorHolder object) {
    // The listener runs first and the superclass second, the same order used for visibility state
    // changes below.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPColorHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * A getter that shares the setter's name; it reads the superclass value and makes no mutation
   * check.
   */
  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  @Override
  public PDPColorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPColorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPColorModel_, PDPColorHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPColorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPColorModel_, PDPColorHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPColorModel_ id(long id) {
    // The id overloads forward to EpoxyModel and return this typed as PDPColorModel_, so chaining
    // keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public PDPColorModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPColorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPColorModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPColorModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPColorModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
