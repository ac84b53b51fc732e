/*
 * Builds an activity-level Hilt component. activity() must be given a non-null Activity before
 * build() is called. build() then creates an ActivityComponentImpl from the singleton and retained
 * components passed to the constructor.
 */
package com.vallelia.ajio;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called on this builder.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with NullPointerException rather than later at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }
}
