/*
 * Declares the chainable setters for an app-rating list item. Each method sets one property and
 * returns the builder, so calls can be chained inside an Epoxy build block before the model is
 * added to a controller. The id overloads give the item its stable identity. The listener methods
 * attach bind, unbind and visibility callbacks typed to AppRatingModel_ and its ViewHolder. layout
 * and spanSizeOverride choose the inflated resource and the grid width.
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

/**
 * A builder interface for {@link AppRatingModel}
 */
@EpoxyBuildScope
public
interface AppRatingModelBuilder {
    /**
     * @param layoutRes Layout resource ID to be inflated
     */
    AppRatingModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Sets the click handler for the item. The implementing class compares this handler with
     * equals, so passing a different handler instance counts as a model change.
     */
    AppRatingModelBuilder componentClickListener(OnComponentClickListener onComponentClickListener);

    AppRatingModelBuilder id(@Nullable CharSequence key);

    AppRatingModelBuilder id(@Nullable CharSequence key, long id);

    AppRatingModelBuilder id(long id);

    /**
     * The key parts and the numbers in the overloads below together form one identity, so two
     * items built from the same parts share an id.
     */
    AppRatingModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyParts);

    AppRatingModelBuilder id(@Nullable Number... otherIds);

    AppRatingModelBuilder id(long id, long otherId);

    AppRatingModelBuilder onBind(OnModelBoundListener<AppRatingModel_, AppRatingModel.ViewHolder> listener);

    AppRatingModelBuilder onUnbind(OnModelUnboundListener<AppRatingModel_, AppRatingModel.ViewHolder> listener);

    AppRatingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> listener);

    AppRatingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> listener);

    AppRatingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
