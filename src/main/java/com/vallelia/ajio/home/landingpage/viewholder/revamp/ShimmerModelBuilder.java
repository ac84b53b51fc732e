/*
 * Declares the chained setter API for ShimmerModel_, and each method returns the builder for
 * chaining. Listener types are tied to ShimmerModel_ and its ViewHolder. Unlike the referral
 * builder, it has no data setter, only identity, layout, span size and lifecycle listeners. A
 * shimmer item is therefore set up entirely through the common model options.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ShimmerModelBuilder {

    /**
     * The id overloads combine longs, char sequences or numbers into the item's identity.
     */
    ShimmerModelBuilder id(long id);

    ShimmerModelBuilder id(long id1, long id2);

    ShimmerModelBuilder id(@Nullable CharSequence key);

    ShimmerModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

    ShimmerModelBuilder id(@Nullable CharSequence key, long id);

    ShimmerModelBuilder id(@Nullable Number... ids);

    ShimmerModelBuilder layout(@LayoutRes int layoutRes);

    ShimmerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Lifecycle hooks receive the concrete ShimmerModel_ and its ViewHolder rather than a base
     * type.
     */
    ShimmerModelBuilder onBind(OnModelBoundListener<ShimmerModel_, ShimmerModel.ViewHolder> listener);

    ShimmerModelBuilder onUnbind(OnModelUnboundListener<ShimmerModel_, ShimmerModel.ViewHolder> listener);

    ShimmerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> listener);

    ShimmerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> listener);
}
