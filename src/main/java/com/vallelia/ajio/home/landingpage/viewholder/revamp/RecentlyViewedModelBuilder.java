/*
 * Declares the chainable setters for a recently-viewed model, each returning the builder. The
 * setters cover id, layout, lifecycle and visibility listeners, page details, span size and a
 * click listener. Unlike the order-card builder, it has no context setter.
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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

@EpoxyBuildScope
public interface RecentlyViewedModelBuilder {

    /**
     * The id overloads combine numeric or text keys into the one identity Epoxy uses to match this
     * model across list rebuilds.
     */
    RecentlyViewedModelBuilder id(long id);

    RecentlyViewedModelBuilder id(long id1, long id2);

    RecentlyViewedModelBuilder id(@Nullable CharSequence key);

    RecentlyViewedModelBuilder id(@Nullable CharSequence key1, long id2);

    RecentlyViewedModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    RecentlyViewedModelBuilder id(@Nullable Number... ids);

    RecentlyViewedModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listener types name RecentlyViewedModel_ and its ViewHolder, so callbacks get the concrete
     * model and holder.
     */
    RecentlyViewedModelBuilder onBind(
            OnModelBoundListener<RecentlyViewedModel_, RecentlyViewedModel.ViewHolder> listener);

    RecentlyViewedModelBuilder onUnbind(
            OnModelUnboundListener<RecentlyViewedModel_, RecentlyViewedModel.ViewHolder> listener);

    RecentlyViewedModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RecentlyViewedModel_, RecentlyViewedModel.ViewHolder> listener);

    RecentlyViewedModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RecentlyViewedModel_, RecentlyViewedModel.ViewHolder> listener);

    /**
     * Supplies the page data the model shows; this is the only data setter besides the click
     * listener.
     */
    RecentlyViewedModelBuilder pageDetails(NewPageDetails pageDetails);

    RecentlyViewedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets the handler for clicks on the component; the parameter type is shared with the other
     * builders.
     */
    RecentlyViewedModelBuilder componentClickListener(OnComponentClickListener listener);
}
