/*
 * Declares the chainable setup calls for the size row model. It has the usual layout, id, listener
 * and span size calls typed to PDPSizeModel_ and PDPSizeHolder. It also has four data setters: a
 * selected variant qualifier, a selected size format string, a list of variant qualifiers, and an
 * update flag. Every call returns the builder, so a row can be configured in one chain before
 * being added to a controller.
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
import com.vallelia.ajio.flashsale.pdp.holder.PDPSizeHolder;
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier;

import java.util.ArrayList;

/**
 * Epoxy's build-scope marker keeps nested Kotlin build lambdas from reaching an outer builder's
 * methods by mistake.
 */
@EpoxyBuildScope
public interface PDPSizeModelBuilder {
  PDPSizeModelBuilder layout(@LayoutRes int layoutRes);

  PDPSizeModelBuilder id(long id);

  PDPSizeModelBuilder id(long id1, long id2);

  PDPSizeModelBuilder id(@Nullable CharSequence key);

  PDPSizeModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  PDPSizeModelBuilder id(@Nullable CharSequence key, long id);

  PDPSizeModelBuilder id(@Nullable Number... formatArgs);

  /**
   * The listeners are typed to PDPSizeModel_, so callbacks get the concrete model and its holder.
   */
  PDPSizeModelBuilder onBind(
      OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> onModelBoundListener);

  PDPSizeModelBuilder onUnbind(
      OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> onModelUnboundListener);

  PDPSizeModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> onModelVisibilityChangedListener);

  PDPSizeModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> onModelVisibilityStateChangedListener);

  /**
   * Takes a single VariantOptionQualifier, separate from the list passed to updatedList.
   */
  PDPSizeModelBuilder selectedVariantQualifier(
      VariantOptionQualifier selectedVariantQualifier);

  PDPSizeModelBuilder selectedSizeFormat(String selectedSizeFormat);

  /**
   * The parameter is declared as ArrayList rather than List, so callers must pass that concrete
   * type.
   */
  PDPSizeModelBuilder updatedList(ArrayList<VariantOptionQualifier> updatedList);

  /**
   * A boxed Boolean is taken here, so this interface accepts null as well as true or false.
   */
  PDPSizeModelBuilder shouldSizeBeUpdated(Boolean shouldSizeBeUpdated);

  PDPSizeModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
