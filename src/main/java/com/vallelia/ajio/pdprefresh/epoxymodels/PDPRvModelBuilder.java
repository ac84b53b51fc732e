/*
 * Declares the chainable setters that configure a PDPRvModel_: the id overloads, the layout, the
 * four lifecycle listeners, the span override and the rvProductsAvailable flag. Each method
 * returns the builder so calls can be chained, and PDPRvModel_ implements every one of them.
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
import com.vallelia.ajio.pdprefresh.holders.PDPRvHolder;

/**
 * A builder interface to generate an Epoxy model from {@link PDPRvModel}
 */
@EpoxyBuildScope
public interface PDPRvModelBuilder {
    PDPRvModelBuilder id(long id);

    PDPRvModelBuilder id(long key1, long key2);

    PDPRvModelBuilder id(@Nullable CharSequence key);

    PDPRvModelBuilder id(@Nullable CharSequence key, long id);

    PDPRvModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    PDPRvModelBuilder id(@Nullable Number... ids);

    PDPRvModelBuilder layout(@LayoutRes int layoutRes);

    PDPRvModelBuilder onBind(OnModelBoundListener<PDPRvModel_, PDPRvHolder> listener);

    PDPRvModelBuilder onUnbind(OnModelUnboundListener<PDPRvModel_, PDPRvHolder> listener);

    PDPRvModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPRvModel_, PDPRvHolder> listener);

    PDPRvModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPRvModel_, PDPRvHolder> listener);

    /**
     * This is the only setting specific to this model. PDPRvModel_ includes it in equals and
     * hashCode, so changing it counts as a model change.
     */
    PDPRvModelBuilder rvProductsAvailable(boolean rvProductsAvailable);

    PDPRvModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
