/*
 * Declares the chainable setters used to build a PDPFooterModel_: the id overloads, the footer
 * values itemAddedToBag, stockAvalable, selectedSizeName, dodEnded and isProductWishListed,
 * layout, the four lifecycle listeners and the span override. Each method returns the builder, and
 * PDPFooterModel_ implements them with its own type as the return type.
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
import com.vallelia.ajio.pdprefresh.holders.PDPFooterHolder;

/**
 * The build-scope annotation marks this interface as a DSL receiver, which keeps nested builder
 * blocks from implicitly calling an outer builder.
 */
@EpoxyBuildScope
public interface PDPFooterModelBuilder {
    PDPFooterModelBuilder id(long id);

    PDPFooterModelBuilder id(@Nullable CharSequence key);

    PDPFooterModelBuilder id(long id1, long id2);

    PDPFooterModelBuilder id(@Nullable CharSequence key, long id);

    PDPFooterModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    PDPFooterModelBuilder id(@Nullable Number... ids);

    /**
     * The three Boolean values are boxed, so null is a distinct third state that equals treats as
     * different from false; isProductWishListed is primitive and reset sets it to false.
     */
    PDPFooterModelBuilder itemAddedToBag(Boolean itemAddedToBag);

    PDPFooterModelBuilder stockAvalable(Boolean stockAvalable);

    PDPFooterModelBuilder selectedSizeName(String selectedSizeName);

    PDPFooterModelBuilder dodEnded(Boolean dodEnded);

    PDPFooterModelBuilder layout(@LayoutRes int layoutRes);

    PDPFooterModelBuilder isProductWishListed(boolean isProductWishListed);

    PDPFooterModelBuilder onBind(
            OnModelBoundListener<PDPFooterModel_, PDPFooterHolder> onModelBoundListener);

    PDPFooterModelBuilder onUnbind(
            OnModelUnboundListener<PDPFooterModel_, PDPFooterHolder> onModelUnboundListener);

    PDPFooterModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PDPFooterModel_, PDPFooterHolder> onModelVisibilityStateChangedListener);

    PDPFooterModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PDPFooterModel_, PDPFooterHolder> onModelVisibilityChangedListener);

    PDPFooterModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
