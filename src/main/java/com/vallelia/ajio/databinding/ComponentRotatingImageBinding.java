/*
 * View binding for a layout that pairs a custom pager with a progress bar container under a
 * RelativeLayout root. inflate creates the view from its layout resource and passes it to bind.
 * bind checks that both children exist by id before building the binding. Callers must go through
 * inflate or bind, because the constructor is private. getRoot returns the RelativeLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;

public final class ComponentRotatingImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NewAjioStoryViewPager componentRotatingImageViewpager;

    @NonNull
    public final LinearLayout progressBarView;

    private ComponentRotatingImageBinding(@NonNull RelativeLayout rootView,
                                          @NonNull NewAjioStoryViewPager componentRotatingImageViewpager,
                                          @NonNull LinearLayout progressBarView) {
        this.rootView = rootView;
        this.componentRotatingImageViewpager = componentRotatingImageViewpager;
        this.progressBarView = progressBarView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentRotatingImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes that need a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentRotatingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates without attaching so the add below happens once. A true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.component_rotating_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentRotatingImageBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so that the error names the first missing view.
        int id;
        missingId: {
            // The pager is looked up first, so when both views are absent the message names the
            // pager id.
            id = R.id.component_rotating_image_viewpager;
            NewAjioStoryViewPager componentRotatingImageViewpager = ViewBindings.findChildViewById(rootView, id);
            if (componentRotatingImageViewpager == null) {
                break missingId;
            }

            id = R.id.progress_bar_view;
            LinearLayout progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, or it throws ClassCastException.
            return new ComponentRotatingImageBinding((RelativeLayout) rootView, componentRotatingImageViewpager,
                    progressBarView);
        }
        // getResourceName gives the full package:type/entry name for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
