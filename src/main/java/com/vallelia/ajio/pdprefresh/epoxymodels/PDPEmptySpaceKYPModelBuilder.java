package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPEmptySpaceKYPHolder;

/**
 * Builder interface with a setter for each attribute of the generated {@link PDPEmptySpaceKYPModel_}.
 */
@EpoxyBuildScope
public interface PDPEmptySpaceKYPModelBuilder {

    /**
     * These id overloads match the other builders, and each one returns the builder so calls can
     * be chained.
     */
    PDPEmptySpaceKYPModelBuilder id(long id);

    PDPEmptySpaceKYPModelBuilder id(long id1, long id2);

    PDPEmptySpaceKYPModelBuilder id(@Nullable CharSequence key);

    PDPEmptySpaceKYPModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    PDPEmptySpaceKYPModelBuilder id(@Nullable CharSequence key, long id);

    PDPEmptySpaceKYPModelBuilder id(@Nullable Number... ids);

    /**
     * Set the layout to be used for this model.
     *
     * @return this for chaining config calls.
     */
    PDPEmptySpaceKYPModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * This builder has no attribute setters. The model is configured only through listeners,
     * layout, id and span size.
     */
    PDPEmptySpaceKYPModelBuilder onBind(
        OnModelBoundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener);

    PDPEmptySpaceKYPModelBuilder onUnbind(
        OnModelUnboundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener);

    /**
     * Visibility callbacks fire only when Epoxy's visibility tracking is attached to the
     * RecyclerView showing this model.
     */
    PDPEmptySpaceKYPModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener);

    PDPEmptySpaceKYPModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener);

    /**
     * Add a modification to change the span size of this model when it is bound to a grid layout.
     *
     * @param callback the callback to modify the default behavior.
     * @return this for chaining config calls.
     */
    PDPEmptySpaceKYPModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
