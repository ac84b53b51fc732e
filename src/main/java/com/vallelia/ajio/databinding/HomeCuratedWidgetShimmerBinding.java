/*
 * Holds typed references to the views of the curated-widget shimmer layout, so callers avoid
 * repeated ID lookups. Either inflate overload inflates the layout resource and passes its root to
 * bind. bind looks up each required child by ID and throws a NullPointerException that names the
 * first one it cannot find. All fields are final, so a binding keeps the same views for its whole
 * lifetime, and getRoot returns the top-level ConstraintLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;

/**
 * AUTO-BOUND CLASS (ViewBinding), FOR SHIMMERING LAYOUT
 * SEE : res/layout/home_curated_widget_shimmer.xml
 */

public final class HomeCuratedWidgetShimmerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View curatedWidgetView;

    @NonNull
    public final View firstBar;

    @NonNull
    public final ShimmerFrameLayout homeCuratedWidgetShimmerLayout;

    /**
     * Not a child view: bind sets this to the root itself, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout shimmerContainer;

    @NonNull
    public final View secondBar;

    @NonNull
    public final View thirdBar;

    @NonNull
    public final ConstraintLayout viewConstraintLayout;

    private HomeCuratedWidgetShimmerBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull View curatedWidgetView, @NonNull View firstBar,
                                            @NonNull ShimmerFrameLayout homeCuratedWidgetShimmerLayout,
                                            @NonNull View secondBar, @NonNull ConstraintLayout shimmerContainer,
                                            @NonNull View thirdBar,
                                            @NonNull ConstraintLayout viewConstraintLayout) {
        this.rootView = rootView;
        this.curatedWidgetView = curatedWidgetView;
        this.firstBar = firstBar;
        this.homeCuratedWidgetShimmerLayout = homeCuratedWidgetShimmerLayout;
        this.secondBar = secondBar;
        this.shimmerContainer = shimmerContainer;
        this.thirdBar = thirdBar;
        this.viewConstraintLayout = viewConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCuratedWidgetShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to produce layout params
        // from, and the view is left detached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCuratedWidgetShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so bind receives the layout's own root. The parent is
        // still passed so the root can get layout params from it. Attaching, when requested,
        // happens just below.
        View root = inflater.inflate(R.layout.home_curated_widget_shimmer, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException, so callers asking for attachment must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCuratedWidgetShimmerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a break it still holds the ID that was not found.
        // For example, if curated_widget_view is found but first_bar is not, id equals
        // R.id.first_bar at the break and the exception names first_bar.
        missingId: {
            id = R.id.curated_widget_view;
            View curatedWidgetView = ViewBindings.findChildViewById(rootView, id);
            if (curatedWidgetView == null) {
                break missingId;
            }

            id = R.id.first_bar;
            View firstBar = ViewBindings.findChildViewById(rootView, id);
            if (firstBar == null) {
                break missingId;
            }

            id = R.id.home_curated_widget_shimmer_layout;
            ShimmerFrameLayout homeCuratedWidgetShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeCuratedWidgetShimmerLayout == null) {
                break missingId;
            }

            id = R.id.second_bar;
            View secondBar = ViewBindings.findChildViewById(rootView, id);
            if (secondBar == null) {
                break missingId;
            }

            // Cast rather than looked up, because the container is the root view itself. A root
            // that is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout shimmerContainer = (ConstraintLayout) rootView;

            id = R.id.third_bar;
            View thirdBar = ViewBindings.findChildViewById(rootView, id);
            if (thirdBar == null) {
                break missingId;
            }

            id = R.id.view_constraint_layout;
            ConstraintLayout viewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewConstraintLayout == null) {
                break missingId;
            }

            return new HomeCuratedWidgetShimmerBinding((ConstraintLayout) rootView, curatedWidgetView,
                    firstBar, homeCuratedWidgetShimmerLayout, secondBar, shimmerContainer, thirdBar,
                    viewConstraintLayout);
        }
        // Reached only through a break out of the block. getResourceName turns the numeric ID into
        // a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
