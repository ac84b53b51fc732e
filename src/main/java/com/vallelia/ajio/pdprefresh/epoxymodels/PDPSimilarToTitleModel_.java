/*
 * Extends PDPSimilarToTitleModel into an Epoxy model that carries one data flag,
 * similarProductsAvailable, plus four optional lifecycle listeners, set through
 * PDPSimilarToTitleModelBuilder. addTo records the model's hash, and handlePreBind and
 * handlePostBind compare it with the current hash around the bind. unbind and the visibility
 * callbacks forward to the listeners. Setters call onMutation first. equals and hashCode cover the
 * same flag and listener presence, which keeps the comparison between add time and bind time
 * meaningful.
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
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToTitleHolder;

import org.jetbrains.annotations.NotNull;

public class PDPSimilarToTitleModel_ extends PDPSimilarToTitleModel implements GeneratedModel<PDPSimilarToTitleHolder>, PDPSimilarToTitleModelBuilder {
  /**
   * These are public, nullable listener slots; each dispatch method below skips a slot that is
   * null.
   */
  public OnModelBoundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only the info provider is taken, and it is handed to the superclass.
   */
  public PDPSimilarToTitleModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider) {
    super(pdpInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add and stores the current hashCode for the checks in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPSimilarToTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPSimilarToTitleModel_ that = (PDPSimilarToTitleModel_) o;
    // Only whether each listener is present matters, so replacing one listener object with another
    // does not make models unequal.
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
    // Besides the listeners and superclass equality, the flag is the only data compared; this
    // model has no holder field.
    if(getSimilarProductsAvailable() != that.getSimilarProductsAvailable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Five factors of 31 follow the superclass hash. With a superclass hash of 0, no listeners and
    // the flag true, the steps give 0, 0, 0, 0, then 1; with the flag false the result stays 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSimilarProductsAvailable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the flag first, then the superclass's own text.
    return "PDPSimilarToTitleModel_{" +
        "similarProductsAvailable=" + getSimilarProductsAvailable() +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PDPSimilarToTitleHolder holder, int position) {
    // The listener runs first and the check second, so a listener that calls a setter is caught
    // with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPSimilarToTitleHolder object,
      final int position) {
    // Fails if a setter ran after addTo and before this bind, by comparing with the stored hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPSimilarToTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ onBind(
      OnModelBoundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> listener) {
    // onMutation is called before every listener or property write, which lets Epoxy refuse
    // changes once the model belongs to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ onUnbind(
      OnModelUnboundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ reset() {
    // Nulls all four listeners and the flag without calling onMutation; the superclass reset runs
    // last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSimilarProductsAvailable(false);
    super.reset();
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ similarProductsAvailable(boolean similarProductsAvailable) {
    onMutation();
    super.setSimilarProductsAvailable(similarProductsAvailable);
    return this;
  }

  /**
   * Reads the flag without signalling a mutation.
   */
  public boolean similarProductsAvailable() {
    return super.getSimilarProductsAvailable();
  }

  @Override
  public PDPSimilarToTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPSimilarToTitleHolder holder) {
    // The unbind listener runs after the superclass unbind, so it sees the holder once the
    // superclass has released it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPSimilarToTitleHolder object) {
    // Visibility listeners are notified before the superclass sees the event, here and in
    // onVisibilityStateChanged below.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPSimilarToTitleHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPSimilarToTitleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(long id) {
    // A later id call replaces an earlier one; each overload uses the matching superclass
    // conversion.
    super.id(id);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPSimilarToTitleModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
