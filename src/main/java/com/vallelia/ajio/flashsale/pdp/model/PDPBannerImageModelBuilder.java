/*
 * Declares the chainable setter contract for banner image models, scoped for Epoxy's builder DSL.
 * Each method returns the builder, so calls can be chained. It offers identity, layout, four
 * lifecycle listeners and span size, but no setter for model data, unlike HeaderModelBuilder. The
 * listener types tie callbacks to PDPBannerImageModel_ and PDPBannerImageHolder.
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
import com.vallelia.ajio.flashsale.pdp.holder.PDPBannerImageHolder;

/**
 * The build-scope annotation stops nested builder blocks from reaching an outer builder's methods
 * implicitly.
 */
@EpoxyBuildScope
public interface PDPBannerImageModelBuilder {

    PDPBannerImageModelBuilder id(long id);

    PDPBannerImageModelBuilder id(long id, long id2);

    PDPBannerImageModelBuilder id(@Nullable CharSequence key);

    PDPBannerImageModelBuilder id(@Nullable CharSequence key, long id);

    PDPBannerImageModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Varargs form; each number is folded into a single id, so the order of the arguments matters.
     */
    PDPBannerImageModelBuilder id(@Nullable Number... ids);

    PDPBannerImageModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * One listener is kept per kind; a later call replaces the earlier one.
     */
    PDPBannerImageModelBuilder onBind(
            OnModelBoundListener<PDPBannerImageModel_, PDPBannerImageHolder> listener
    );

    PDPBannerImageModelBuilder onUnbind(
            OnModelUnboundListener<PDPBannerImageModel_, PDPBannerImageHolder> listener
    );

    PDPBannerImageModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> listener
    );

    PDPBannerImageModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> listener
    );

    /**
     * A null callback leaves the span size to Epoxy's default handling.
     */
    PDPBannerImageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
