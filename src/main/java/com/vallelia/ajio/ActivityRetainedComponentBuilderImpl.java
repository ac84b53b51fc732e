/*
 * Creates ActivityRetainedComponentImpl instances tied to the application component given at
 * construction. Each build call returns a new, separate retained component, and the builder itself
 * holds no other state.
 */
package com.vallelia.ajio;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * {@link ActivityRetainedComponentBuilder} implementation.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl applicationComponent;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
