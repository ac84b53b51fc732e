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

/**
 * A builder interface for {@link Back2TopModel}
 */
@EpoxyBuildScope
public
interface Back2TopModelBuilder {
    /**
     * @param layoutRes Layout resource ID to be inflated
     */
    Back2TopModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Sets the click handler for the item. The implementing class compares it with equals, so a
     * new handler instance marks the model as changed.
     */
    Back2TopModelBuilder componentClickListener(OnComponentClickListener onComponentClickListener);

    Back2TopModelBuilder id(@Nullable CharSequence key);

    Back2TopModelBuilder id(@Nullable CharSequence key, long id);

    Back2TopModelBuilder id(long id);

    Back2TopModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyParts);

    Back2TopModelBuilder id(@Nullable Number... otherIds);

    Back2TopModelBuilder id(long id, long otherId);

    /**
     * These callbacks receive the concrete Back2TopModel_, not this builder type, so they can read
     * every property of the model.
     */
    Back2TopModelBuilder onBind(OnModelBoundListener<Back2TopModel_, Back2TopModel.ViewHolder> listener);

    Back2TopModelBuilder onUnbind(OnModelUnboundListener<Back2TopModel_, Back2TopModel.ViewHolder> listener);

    Back2TopModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> listener);

    Back2TopModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> listener);

    Back2TopModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
