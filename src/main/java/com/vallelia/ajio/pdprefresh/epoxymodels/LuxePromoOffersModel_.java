/*
 * Adds Epoxy handling to LuxePromoOffersModel: four optional lifecycle listeners, two string
 * attributes for the selected colour and size, and checks that the model is not changed after it
 * is added to a controller. Setters chain by returning this and call onMutation before writing.
 * addTo registers the model and records its state, and handlePreBind and handlePostBind compare
 * against that record around the bind. Equality and hashing cover the superclass state, whether
 * each listener is set, and the two strings by value. Diffing therefore sees a colour or size
 * change, but not one listener object replacing another.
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
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.LuxePromoOffersHolder;

import org.jetbrains.annotations.NotNull;

public class LuxePromoOffersModel_ extends LuxePromoOffersModel
    implements GeneratedModel<LuxePromoOffersHolder>, LuxePromoOffersModelBuilder {
  public OnModelBoundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> boundListener;

  public OnModelUnboundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the recorded state is that of the model as added; the bind-time
    // checks compare the current hash against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LuxePromoOffersModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LuxePromoOffersModel_ that = (LuxePromoOffersModel_) o;
    // As in the other listeners below, only null versus non-null matters, not which listener
    // object is held.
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
    // Null-safe comparison: two nulls are equal, null against a value is not, and otherwise
    // String.equals decides, so two separate "M" strings match.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // A null string adds 0, matching equals treating two nulls as equal. If only the size differs,
    // "M" versus "L" changes this term and so the final hash, which the bind-time validation
    // relies on to notice a late edit.
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike the listeners, both attributes appear in the text, followed by the superclass's own
    // description.
    return "LuxePromoOffersModel_{"
        + "selectedColorValue=" + getSelectedColorValue()
        + ", selectedSizeName=" + getSelectedSizeName()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final LuxePromoOffersHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the listener, so a bound listener that edits colour or size is reported as a
    // change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LuxePromoOffersHolder object,
      final int position) {
    // Runs before binding, so an edit made between addTo and bind is reported along with the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LuxePromoOffersModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LuxePromoOffersModel_ onBind(
      OnModelBoundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> listener) {
    // Called before the assignment so a model already added to a controller rejects the new
    // listener.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public LuxePromoOffersModel_ onUnbind(
      OnModelUnboundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public LuxePromoOffersModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    // Writes through the superclass setters rather than selectedColorValue and selectedSizeName,
    // so resetting skips the onMutation check those setters make.
    super.setSelectedColorValue(null);
    super.setSelectedSizeName(null);
    super.reset();
    return this;
  }

  @Override
  public LuxePromoOffersModel_ selectedColorValue(String selectedColorValue) {
    // Rejects the change if the model has already been added. Null is accepted, and equals and
    // hashCode handle it.
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  /**
   * Plain read with no onMutation call, so it can be used after the model is added.
   */
  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  @Override
  public LuxePromoOffersModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public LuxePromoOffersModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LuxePromoOffersModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(LuxePromoOffersHolder object) {
    // Superclass teardown runs before the listener is told; the visibility callbacks below use the
    // opposite order.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LuxePromoOffersHolder object) {
    if (visibilityChangedListener != null) {
      // The listener sees the visibility values before the superclass handles them.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LuxePromoOffersHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LuxePromoOffersModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public LuxePromoOffersModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public LuxePromoOffersModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public LuxePromoOffersModel_(@NotNull PDPInfoProvider pdpInfoProvider,
      @NotNull OnPromotionClickListener onPromotionClickCallback) {
    // Both the info provider and the promotion click callback are passed straight to the
    // superclass; with no no-argument constructor, neither can be left out.
    super(pdpInfoProvider, onPromotionClickCallback);
  }
}
