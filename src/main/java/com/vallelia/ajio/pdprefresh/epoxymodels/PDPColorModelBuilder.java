/*
 * Declares the chained setters for the color model: layout, the selected color value, four
 * lifecycle listeners typed on PDPColorModel_ and PDPColorHolder, a span size override and six id
 * overloads. Every method returns the builder so calls chain. PDPColorModel_ implements it and
 * returns itself from each.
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
import com.vallelia.ajio.pdprefresh.holders.PDPColorHolder;

/**
 * The scope annotation stops builder calls inside nested build blocks from resolving to an outer
 * builder.
 */
@EpoxyBuildScope
public interface PDPColorModelBuilder {

    /**
     * @param layoutRes The layout resource ID of the layout for this model, or 0 to leave
     * 	it up to subclasses to define the layout.
     */
    PDPColorModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Sets the color shown as selected. In PDPColorModel_ null is allowed, reset clears it, and it
     * takes part in equals, hashCode and toString.
     */
    PDPColorModelBuilder selectedColorValue(String selectedColorValue);

    /**
     * Listeners take the concrete model type, so a callback receives PDPColorModel_ rather than
     * the builder.
     */
    PDPColorModelBuilder onBind(OnModelBoundListener<PDPColorModel_, PDPColorHolder> onModelBoundListener);

    PDPColorModelBuilder onUnbind(OnModelUnboundListener<PDPColorModel_, PDPColorHolder> onModelUnboundListener);

    PDPColorModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPColorModel_, PDPColorHolder> onModelVisibilityStateChangedListener);

    PDPColorModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPColorModel_, PDPColorHolder> onModelVisibilityChangedListener);

    PDPColorModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Ids may come from strings, numbers or pairs, so callers can pass whichever key they have;
     * Epoxy turns each into one long id.
     */
    PDPColorModelBuilder id(@Nullable CharSequence key);

    PDPColorModelBuilder id(@Nullable CharSequence key, long id);

    PDPColorModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    PDPColorModelBuilder id(@Nullable Number... ids);

    PDPColorModelBuilder id(long id);

    PDPColorModelBuilder id(long id1, long id2);

}
