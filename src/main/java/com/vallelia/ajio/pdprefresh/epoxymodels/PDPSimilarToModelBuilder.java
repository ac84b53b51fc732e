/*
 * Declares the chainable setters that configure a PDPSimilarToModel_: the id overloads, the
 * layout, the four lifecycle listeners, the span override, a wishlist data holder and a
 * similarProductsAvailable flag. Each method returns the builder so calls can be chained.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToHolder;
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder;

/**
 * A builder interface to generate an Epoxy model from {@link PDPSimilarToModel}
 */
@EpoxyBuildScope
public interface PDPSimilarToModelBuilder {
    /**
     * Each id overload accepts a different key shape for the model's id.
     */
    PDPSimilarToModelBuilder id(long id);

    PDPSimilarToModelBuilder id(long key1, long key2);

    PDPSimilarToModelBuilder id(@Nullable CharSequence key);

    PDPSimilarToModelBuilder id(@Nullable CharSequence key, long id);

    PDPSimilarToModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    PDPSimilarToModelBuilder id(@Nullable Number... ids);

    PDPSimilarToModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener types are bound to PDPSimilarToModel_ and PDPSimilarToHolder, so callbacks
     * receive the concrete model and holder.
     */
    PDPSimilarToModelBuilder onBind(OnModelBoundListener<PDPSimilarToModel_, PDPSimilarToHolder> listener);

    PDPSimilarToModelBuilder onUnbind(OnModelUnboundListener<PDPSimilarToModel_, PDPSimilarToHolder> listener);

    PDPSimilarToModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> listener);

    PDPSimilarToModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> listener);

    /**
     * The two setters below are the only ones specific to this model. The rest match
     * PDPRvModelBuilder's common setters apart from their types.
     */
    PDPSimilarToModelBuilder similarProductWishlistDataHolder(SimilarProductWishlistDataHolder similarProductWishlistDataHolder);

    PDPSimilarToModelBuilder similarProductsAvailable(boolean similarProductsAvailable);

    PDPSimilarToModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
