/*
 * Wraps the bank-offers base model with Epoxy's bind, unbind and visibility listener hooks, and
 * with chainable setters that return this concrete type instead of the base type. A controller
 * adds the model through addTo, which also records its current state. The setters written here
 * call onMutation before changing anything, and handlePreBind and handlePostBind check the
 * recorded state again, so the model has to be fully configured before it is added. equals and
 * hashCode cover the base state, whether each of the four listeners is set, and offersAvailable;
 * Epoxy compares these to decide whether a row needs rebinding.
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
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPBankOffersHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Generated Epoxy model for {@link PDPBankOffersModel}.
 */
public class PDPBankOffersModel_ extends PDPBankOffersModel
    implements GeneratedModel<PDPBankOffersHolder>, PDPBankOffersModelBuilder {
  /**
   * Called after each bind with this model, its holder and the adapter position; it stays null
   * until onBind sets it.
   */
  public OnModelBoundListener<PDPBankOffersModel_, PDPBankOffersHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPBankOffersModel_, PDPBankOffersHolder> onUnbindListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state ints that Epoxy reports, ahead of the base class's own handling.
   */
  public OnModelVisibilityStateChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both arguments are handed straight to the base model; this class keeps no copy of them.
   */
  public PDPBankOffersModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider,
      @NotNull(exception = Exception.class, value = "") MoreProductOfferCallback moreProductOfferCallback) {
    super(pdpInfoProvider, moreProductOfferCallback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so the state is captured as it stands once the model has joined the
    // controller; the bind-time checks below compare against that capture.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPBankOffersModel_)) return false;
    if (!super.equals(o)) return false;
    PDPBankOffersModel_ that = (PDPBankOffersModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models with
    // different non-null lambdas therefore count as equal, and building a fresh lambda on every
    // build does not force a rebind.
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
    // Null and false are different values here because Boolean.FALSE.equals(null) is false. A
    // model with offersAvailable unset is not equal to one set to false.
    if (getOffersAvailable() != null ? !getOffersAvailable().equals(that.getOffersAvailable()) : that.getOffersAvailable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running total by 31 and adds the next field's share. With only the
    // bind listener set and offersAvailable null, the result is 28629151 times the base hash plus
    // 923521 (31^4), and it wraps on int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Boolean hash codes are 1231 for true and 1237 for false, so null (0), false and true each
    // add a different amount.
    result = 31 * result + (getOffersAvailable() != null ? getOffersAvailable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPBankOffersModel_{"
        + "offersAvailable=" + getOffersAvailable()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPBankOffersHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the state check, so a listener that changes any hashed field of
      // this model makes the check below fail for this position.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final PDPBankOffersHolder object,
      final int position) {
    // Compares the current state with what addTo recorded, catching edits made after the model was
    // added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPBankOffersModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPBankOffersModel_ offersAvailable(Boolean offersAvailable) {
    // The mutation check runs before the value is written, so a model already added to a
    // controller is rejected while it is still unchanged.
    onMutation();
    super.setOffersAvailable(offersAvailable);
    return this;
  }

  @Override
  public PDPBankOffersModel_ onBind(
      OnModelBoundListener<PDPBankOffersModel_, PDPBankOffersHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBankOffersModel_ onUnbind(
      OnModelUnboundListener<PDPBankOffersModel_, PDPBankOffersHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBankOffersModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // The listeners and the flag are cleared before the base reset, leaving no listeners and
    // offersAvailable null, the same values a fresh instance starts with.
    super.setOffersAvailable(null);
    super.reset();
    return this;
  }

  @Override
  public PDPBankOffersModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPBankOffersModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPBankOffersModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(PDPBankOffersHolder object) {
    // The base unbind runs first, so the listener is called only after the base class has finished
    // its own unbind work on the holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Reads the flag without any mutation check, so it can be called at any point, including inside
   * bind listeners.
   */
  public Boolean offersAvailable() {
    return super.getOffersAvailable();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPBankOffersHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the raw percentages and pixel sizes before the base class handles them.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPBankOffersHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPBankOffersModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPBankOffersModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPBankOffersModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload only forwards to the base class and narrows the return type so calls can be
   * chained. The id set here is what Epoxy uses to match rows from one build to the next.
   */
  @Override
  public PDPBankOffersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPBankOffersModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPBankOffersModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPBankOffersModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPBankOffersModel_ id(@Nullable CharSequence id1, @Nullable CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public PDPBankOffersModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
