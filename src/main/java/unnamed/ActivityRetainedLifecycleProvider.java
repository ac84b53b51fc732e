package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

/**
 * Makes the lifecycle of one activity-retained component: the component wraps it in DoubleCheck,
 * so each component gets exactly one.
 */
public final class ActivityRetainedLifecycleProvider implements Provider<ActivityRetainedLifecycle> {
    @Override
    public ActivityRetainedLifecycle get() {
        return new RetainedLifecycleImpl();
    }
}
