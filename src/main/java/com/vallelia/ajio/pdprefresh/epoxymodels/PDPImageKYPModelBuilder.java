/*
 * Declares the chainable setters used to build a PDPImageKYPModel_: six id overloads, layout, the
 * bound, unbound and two visibility listeners, and the span override. It has no setters for data
 * values, so configuring a model through this interface sets only its identity, layout, span
 * behaviour and callbacks.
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
import com.vallelia.ajio.pdprefresh.holders.PDPImageKYPHolder;

/**
 * The build-scope annotation marks this interface as a DSL receiver, so nested builder blocks
 * cannot silently call an outer builder.
 */
@EpoxyBuildScope
public interface PDPImageKYPModelBuilder {
    PDPImageKYPModelBuilder id(long id);

    PDPImageKYPModelBuilder id(@Nullable CharSequence key);

    PDPImageKYPModelBuilder id(long id1, long id2);

    PDPImageKYPModelBuilder id(@Nullable CharSequence key, long id);

    PDPImageKYPModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    PDPImageKYPModelBuilder id(@Nullable Number... ids);

    /**
     * Takes a layout resource id that replaces the layout the model would otherwise inflate.
     */
    PDPImageKYPModelBuilder layout(@LayoutRes int layoutRes);

    PDPImageKYPModelBuilder onBind(
            OnModelBoundListener<PDPImageKYPModel_, PDPImageKYPHolder> onModelBoundListener);

    PDPImageKYPModelBuilder onUnbind(
            OnModelUnboundListener<PDPImageKYPModel_, PDPImageKYPHolder> onModelUnboundListener);

    PDPImageKYPModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> onModelVisibilityStateChangedListener);

    PDPImageKYPModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> onModelVisibilityChangedListener);

    /**
     * Accepts null, which leaves span sizing to the model's default.
     */
    PDPImageKYPModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
