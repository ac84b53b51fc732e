/*
 * Holds the retained-activity level between the application component and activity components. It
 * keeps the application component, creates activity component builders that receive both itself
 * and that component, and exposes one ActivityRetainedLifecycle per instance.
 */
package com.vallelia.ajio;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import unnamed.ActivityRetainedLifecycleProvider;

/**
 * {@link ActivityRetainedComponent} implementation.
 */
public final class ActivityRetainedComponentImpl extends AJIOApplication_HiltComponents.ActivityRetainedC {
    public final ActivityRetainedComponentImpl retainedComponent = this;

    public final SingletonComponentImpl applicationComponent;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    @SuppressWarnings("unchecked")
    public ActivityRetainedComponentImpl(SingletonComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck.provider memoizes its result. The lifecycle object is created on the first
        // get call, and that same object is returned on every later call, including calls from
        // other threads.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(applicationComponent, retainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }
}
