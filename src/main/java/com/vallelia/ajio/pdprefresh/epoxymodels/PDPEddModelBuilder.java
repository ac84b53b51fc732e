package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPEddHolder;
import com.vallelia.ajio.services.data.Product.EddResult;

/**
 * Builder interface with a setter for each attribute of the generated {@link PDPEddModel_}.
 */
@EpoxyBuildScope
public interface PDPEddModelBuilder {

    /**
     * Every id overload returns the builder for chaining. The id is how Epoxy matches this model
     * across diffs.
     */
    PDPEddModelBuilder id(long id);

    PDPEddModelBuilder id(long id1, long id2);

    PDPEddModelBuilder id(@Nullable CharSequence key);

    PDPEddModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    PDPEddModelBuilder id(@Nullable CharSequence key, long id);

    PDPEddModelBuilder id(@Nullable Number... ids);

    /**
     * Set the layout to be used for this model.
     *
     * @return this for chaining config calls.
     */
    PDPEddModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listeners are typed to PDPEddModel_ and PDPEddHolder, so callbacks receive the concrete
     * model without a cast.
     */
    PDPEddModelBuilder onBind(
        OnModelBoundListener<PDPEddModel_, PDPEddHolder> listener);

    PDPEddModelBuilder onUnbind(
        OnModelUnboundListener<PDPEddModel_, PDPEddHolder> listener);

    PDPEddModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<PDPEddModel_, PDPEddHolder> listener);

    PDPEddModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<PDPEddModel_, PDPEddHolder> listener);

    /**
     * selectedSizeName and pincodeResult both take part in equals and hashCode of PDPEddModel_.
     * Changing either one makes the model differ and be rebound.
     */
    PDPEddModelBuilder selectedSizeName(String selectedSizeName);

    PDPEddModelBuilder pincodeResult(EddResult pincodeResult);

    /**
     * Add a modification to change the span size of this model when it is bound to a grid layout.
     *
     * @param callback the callback to modify the default behavior.
     * @return this for chaining config calls.
     */
    PDPEddModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
