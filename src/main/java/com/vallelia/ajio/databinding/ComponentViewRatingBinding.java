/*
 * Binds the component_view_rating layout, rooted in a LinearLayout, to six children: a
 * LinearLayout and a RelativeLayout container, two ImageViews and two text views. Callers either
 * inflate the layout, which passes the new tree to bind, or call bind on an existing tree. bind
 * looks up each ID in turn and either returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ComponentViewRatingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout componentRatingTextLayout;

    @NonNull
    public final ImageView componentViewImvRating;

    @NonNull
    public final RelativeLayout componentViewLayoutRating;

    @NonNull
    public final ImageView componentViewRatingImvClose;

    /**
     * The two text fields use the camel-case IDs cvrTvLink and cvrTvTitle, unlike the underscore
     * IDs of the other four views; bind looks them up under exactly those names.
     */
    @NonNull
    public final AjioTextView cvrTvLink;

    @NonNull
    public final AjioTextView cvrTvTitle;

    /**
     * Called only from bind, once all six children are found.
     */
    private ComponentViewRatingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout componentRatingTextLayout,
            @NonNull ImageView componentViewImvRating,
            @NonNull RelativeLayout componentViewLayoutRating,
            @NonNull ImageView componentViewRatingImvClose, @NonNull AjioTextView cvrTvLink,
            @NonNull AjioTextView cvrTvTitle) {
        this.rootView = rootView;
        this.componentRatingTextLayout = componentRatingTextLayout;
        this.componentViewImvRating = componentViewImvRating;
        this.componentViewLayoutRating = componentViewLayoutRating;
        this.componentViewRatingImvClose = componentViewRatingImvClose;
        this.cvrTvLink = cvrTvLink;
        this.cvrTvTitle = cvrTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentViewRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the root rather than parent; parent, if
        // given, still provides the root's layout params.
        View root = inflater.inflate(R.layout.component_view_rating, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a LinearLayout for the final cast, which happens only after all six
     * lookups succeed.
     */
    @NonNull
    public static ComponentViewRatingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the search.
        int id;
        missingId: {
            // Checks run from the text container through the close image to the two text views; if
            // several IDs are missing, the first in this order is reported.
            id = R.id.component_rating_text_layout;
            LinearLayout componentRatingTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (componentRatingTextLayout == null) {
                break missingId;
            }

            id = R.id.component_view_imv_rating;
            ImageView componentViewImvRating = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvRating == null) {
                break missingId;
            }

            id = R.id.component_view_layout_rating;
            RelativeLayout componentViewLayoutRating = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutRating == null) {
                break missingId;
            }

            id = R.id.component_view_rating_imv_close;
            ImageView componentViewRatingImvClose = ViewBindings.findChildViewById(rootView, id);
            if (componentViewRatingImvClose == null) {
                break missingId;
            }

            id = R.id.cvrTvLink;
            AjioTextView cvrTvLink = ViewBindings.findChildViewById(rootView, id);
            if (cvrTvLink == null) {
                break missingId;
            }

            id = R.id.cvrTvTitle;
            AjioTextView cvrTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvrTvTitle == null) {
                break missingId;
            }

            // Each reference is passed in the constructor's parameter order.
            return new ComponentViewRatingBinding((LinearLayout) rootView,
                    componentRatingTextLayout, componentViewImvRating, componentViewLayoutRating,
                    componentViewRatingImvClose, cvrTvLink, cvrTvTitle);
        }
        // A failed lookup lands here with id set to that ID; the resulting resource name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
