package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.HeroImageHolder;

/**
 * Builder for the hero image model. Each model in the list should get a unique id through one of
 * the {@code id} methods.
 */
@EpoxyBuildScope
public interface HeroImageModelBuilder {

  /**
   * @param id The model id
   * @return this for chaining
   */
  HeroImageModelBuilder id(long id);

  /**
   * @param id The first id part
   * @param idRest The second id part
   * @return this for chaining
   */
  HeroImageModelBuilder id(long id, long idRest);

  /**
   * @param id The model id
   * @return this for chaining
   */
  HeroImageModelBuilder id(@Nullable CharSequence id);

  /**
   * @param id The model id
   * @param idRest An additional id part
   * @return this for chaining
   */
  HeroImageModelBuilder id(@Nullable CharSequence id, long idRest);

  /**
   * @param id The model id
   * @param idRestOfStrings Additional id parts
   * @return this for chaining
   */
  HeroImageModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... idRestOfStrings);

  /**
   * @param ids The id parts
   * @return this for chaining
   */
  HeroImageModelBuilder id(@Nullable Number... ids);

  /**
   * Sets a listener called when this model is bound to a view.
   *
   * @param onModelBoundListener A callback that will respond to binding this model.
   * @return this builder for chaining
   */
  HeroImageModelBuilder onBind(
      OnModelBoundListener<HeroImageModel_, HeroImageHolder> onModelBoundListener);

  /**
   * Sets a listener called when this model is unbound from a view.
   *
   * @param onModelUnboundListener A callback that will respond to unbinding this model.
   * @return this builder for chaining
   */
  HeroImageModelBuilder onUnbind(
      OnModelUnboundListener<HeroImageModel_, HeroImageHolder> onModelUnboundListener);

  /**
   * Sets a listener called when this model's visibility state changes.
   *
   * @param onModelVisibilityStateChangedListener A callback that will respond to visibility state
   * changes of this model.
   * @return this builder for chaining
   */
  HeroImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeroImageModel_, HeroImageHolder> onModelVisibilityStateChangedListener);

  /**
   * Sets a listener called when this model's visible part changes.
   *
   * @param onModelVisibilityChangedListener A callback that will respond to visibility changes of
   * this model.
   * @return this builder for chaining
   */
  HeroImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeroImageModel_, HeroImageHolder> onModelVisibilityChangedListener);

  /**
   * @param layoutRes Model layout resource id
   * @return this for chaining
   */
  HeroImageModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null is accepted and is the value reset() restores. In HeroImageModel_ this value takes part
   * in equals and hashCode, so changing it makes the model count as changed.
   */
  HeroImageModelBuilder selectedColorValue(String selectedColorValue);

  /**
   * A boxed Boolean has three states: true, false and null. Null means unset, which is also the
   * state after reset(). Null and false compare unequal.
   */
  HeroImageModelBuilder similarProductsAvailable(Boolean similarProductsAvailable);

  /**
   * The parameter name differs from the method name. The value is stored as
   * earlyAccessSalePDPEnable and has the same three states as similarProductsAvailable.
   */
  HeroImageModelBuilder earlyAccessSalePDPEnable(Boolean earlyAccessSalePDPEnabled);

  /**
   * A null callback is accepted.
   */
  HeroImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
