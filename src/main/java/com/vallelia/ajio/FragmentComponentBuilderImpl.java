/*
 * Collects a Fragment and then builds a FragmentComponentImpl wired to the application, retained
 * and activity components given at construction. fragment must be called before build.
 */
package com.vallelia.ajio;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * {@link FragmentComponentBuilder} implementation.
 */
public final class  FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;

    public final SingletonComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(SingletonComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                   ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Throws NullPointerException on null, so a null fragment is rejected here rather than at
        // build. Returns this so calls can be chained.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException when fragment was never set. The new component is given
        // only the three parent components.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
