/*
 * Declares the chainable setup calls for the PDP info model: the four event hooks, the layout, the
 * feature and disclosure lists, the id overloads and span sizing. Each call returns the builder so
 * calls can be chained.
 */
package com.vallelia.ajio.flashsale.pdp.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.pdp.holder.PDPInfoViewHolder;
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData;
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo;

import java.util.ArrayList;
import java.util.List;

@EpoxyBuildScope
public interface PDPInfoModelBuilder {

  /**
   * The hook setters take listeners typed to PDPInfoModel_ and PDPInfoViewHolder, so a callback
   * gets the concrete model and holder.
   */
  PDPInfoModelBuilder onBind(
      OnModelBoundListener<PDPInfoModel_, PDPInfoViewHolder> hookBuilderBindHooks);

  PDPInfoModelBuilder onUnbind(
      OnModelUnboundListener<PDPInfoModel_, PDPInfoViewHolder> hookBuilderUnbindHooks);

  PDPInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPInfoModel_, PDPInfoViewHolder> hookBuilderVisibilityHooks);

  PDPInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPInfoModel_, PDPInfoViewHolder> hookBuilderVisibilityStateHooks);

  PDPInfoModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * featureList accepts any List, while disclosureList below requires an ArrayList.
   */
  PDPInfoModelBuilder featureList(List<FeatureData> featureList);

  PDPInfoModelBuilder disclosureList(ArrayList<MandatoryInfo> disclosureList);

  /**
   * These overloads offer several ways to form the model's id, from a single key, several keys, a
   * key with a number, or one or more numbers.
   */
  PDPInfoModelBuilder id(@Nullable CharSequence key);

  PDPInfoModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PDPInfoModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  PDPInfoModelBuilder id(long id);

  PDPInfoModelBuilder id(long id, long id2);

  PDPInfoModelBuilder id(@Nullable Number... ids);

  /**
   * A null callback means the model gives no span-size override of its own.
   */
  PDPInfoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
