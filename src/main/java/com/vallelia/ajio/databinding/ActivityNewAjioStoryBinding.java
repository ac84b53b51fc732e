/*
 * Wraps the activity_new_ajio_story layout, whose top view is itself a NewAjioStoryViewPager, so
 * the root and the one exposed view are the same object. inflate builds the view tree and passes
 * it to bind, which casts the root rather than searching for children.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;

public final class ActivityNewAjioStoryBinding implements ViewBinding {
    @NonNull
    private final NewAjioStoryViewPager rootView;

    @NonNull
    public final NewAjioStoryViewPager activityAjioStoryViewpager;

    private ActivityNewAjioStoryBinding(@NonNull NewAjioStoryViewPager rootView,
                                        @NonNull NewAjioStoryViewPager activityAjioStoryViewpager) {
        this.rootView = rootView;
        this.activityAjioStoryViewpager = activityAjioStoryViewpager;
    }

    @Override
    @NonNull
    public NewAjioStoryViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewAjioStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAjioStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps the inflated view as the
        // returned root; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_new_ajio_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewAjioStoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the pager; a root of any other type makes
        // this cast throw ClassCastException.
        NewAjioStoryViewPager activityAjioStoryViewpager = (NewAjioStoryViewPager) rootView;

        return new ActivityNewAjioStoryBinding((NewAjioStoryViewPager) rootView, activityAjioStoryViewpager);
    }
}
