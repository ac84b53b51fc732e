/*
 * Declares the chained setters for the discover-brands model, typed on PDPDiscoverBrandsModel_ and
 * PDPDiscoverBrandHolder: layout, four lifecycle listeners, a span size override and six id
 * overloads. It has no setter for model data, so only layout, listeners, span size and id can be
 * set through it. Every method returns the builder, so calls chain.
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
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder;

/**
 * The scope annotation stops builder calls inside nested build blocks from resolving to an outer
 * builder.
 */
@EpoxyBuildScope
public interface PDPDiscoverBrandsModelBuilder {

    /**
     * @param layoutRes The layout resource ID of the layout for this model, or 0 to leave
     * 	it up to subclasses to define the layout.
     */
    PDPDiscoverBrandsModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listeners receive the concrete model and holder types, so callbacks can read model state
     * without casts.
     */
    PDPDiscoverBrandsModelBuilder onBind(OnModelBoundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onModelBoundListener);

    PDPDiscoverBrandsModelBuilder onUnbind(OnModelUnboundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onModelUnboundListener);

    PDPDiscoverBrandsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onModelVisibilityStateChangedListener);

    PDPDiscoverBrandsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onModelVisibilityChangedListener);

    /**
     * Passing null falls back to the default span size.
     */
    PDPDiscoverBrandsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Ids built from strings, numbers or pairs all become one long id, and a model needs an id
     * before it is added to a controller.
     */
    PDPDiscoverBrandsModelBuilder id(@Nullable CharSequence key);

    PDPDiscoverBrandsModelBuilder id(@Nullable CharSequence key, long id);

    PDPDiscoverBrandsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    PDPDiscoverBrandsModelBuilder id(@Nullable Number... ids);

    PDPDiscoverBrandsModelBuilder id(long id);

    PDPDiscoverBrandsModelBuilder id(long id1, long id2);

}
