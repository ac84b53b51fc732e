/*
 * Declares the chainable setter contract that HeaderModel_ implements, so header models can be
 * configured fluently inside an Epoxy build scope. Every method returns the builder, so calls
 * chain. The id overloads set the model's identity from numbers or strings, the listener setters
 * take callbacks typed to HeaderModel_ and HeaderModelHolder, and modelImageUrls supplies the list
 * of image URLs the header shows.
 */
package com.vallelia.ajio.flashsale.pdp.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.pdp.holder.HeaderModelHolder;

import java.util.ArrayList;

/**
 * The build-scope annotation keeps nested builder lambdas from calling an outer builder's methods
 * by accident.
 */
@EpoxyBuildScope
public interface HeaderModelBuilder {

    HeaderModelBuilder id(long id);

    HeaderModelBuilder id(long id, long id2);

    HeaderModelBuilder id(@Nullable CharSequence key);

    HeaderModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Several keys or numbers are combined into one identity, so the same inputs in the same order
     * give the same id.
     */
    HeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    HeaderModelBuilder id(@Nullable Number... ids);

    HeaderModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Each listener setter replaces any earlier listener of that kind, because HeaderModel_ keeps
     * only one per kind.
     */
    HeaderModelBuilder onBind(
            OnModelBoundListener<HeaderModel_, HeaderModelHolder> listener
    );

    HeaderModelBuilder onUnbind(
            OnModelUnboundListener<HeaderModel_, HeaderModelHolder> listener
    );

    HeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderModel_, HeaderModelHolder> listener
    );

    HeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModelHolder> listener
    );

    /**
     * A null callback leaves span size to Epoxy's default handling.
     */
    HeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * In HeaderModel_, this calls onMutation before storing the list, so it must be set before the
     * model is added to a controller.
     */
    HeaderModelBuilder modelImageUrls(ArrayList<String> modelImageUrls);
}
