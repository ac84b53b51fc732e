package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.LuxePDPLinksHolder;

/**
 * Builder for the luxe PDP links model. Each model in the list should get a unique id through one
 * of the {@code id} methods.
 */
@EpoxyBuildScope
public interface LuxePDPLinksModelBuilder {

  /**
   * @param id The model id
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(long id);

  /**
   * @param id The first id part
   * @param idRest The second id part
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(long id, long idRest);

  /**
   * @param id The model id
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(@Nullable CharSequence id);

  /**
   * @param id The model id
   * @param idRest An additional id part
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(@Nullable CharSequence id, long idRest);

  /**
   * @param id The model id
   * @param idRestOfStrings Additional id parts
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(@Nullable CharSequence id,
      @Nullable CharSequence... idRestOfStrings);

  /**
   * @param ids The id parts
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder id(@Nullable Number... ids);

  /**
   * Sets a listener called when this model is bound to a view.
   *
   * @param onModelBoundListener A callback that will respond to binding this model.
   * @return this builder for chaining
   */
  LuxePDPLinksModelBuilder onBind(
      OnModelBoundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> onModelBoundListener);

  /**
   * Sets a listener called when this model is unbound from a view.
   *
   * @param onModelUnboundListener A callback that will respond to unbinding this model.
   * @return this builder for chaining
   */
  LuxePDPLinksModelBuilder onUnbind(
      OnModelUnboundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> onModelUnboundListener);

  /**
   * Sets a listener called when this model's visibility state changes.
   *
   * @param onModelVisibilityStateChangedListener A callback that will respond to visibility state
   * changes of this model.
   * @return this builder for chaining
   */
  LuxePDPLinksModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> onModelVisibilityStateChangedListener);

  /**
   * Sets a listener called when this model's visible part changes.
   *
   * @param onModelVisibilityChangedListener A callback that will respond to visibility changes of
   * this model.
   * @return this builder for chaining
   */
  LuxePDPLinksModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> onModelVisibilityChangedListener);

  /**
   * @param layoutRes Model layout resource id
   * @return this for chaining
   */
  LuxePDPLinksModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback is accepted. This builder declares ids, the four listener hooks, layout and
   * span size, but no data setters of its own.
   */
  LuxePDPLinksModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
