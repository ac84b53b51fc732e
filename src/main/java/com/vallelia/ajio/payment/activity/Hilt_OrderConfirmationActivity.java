/*
 * Base activity that lazily builds one Hilt activity component manager and uses it to inject the
 * concrete OrderConfirmationActivity once. It also routes default ViewModel creation through
 * Hilt's activity factory.
 */
package com.vallelia.ajio.payment.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ContextAvailableListener;

public abstract class Hilt_OrderConfirmationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OrderConfirmationActivity() {
        // Registers a context-available listener from the constructor, before onCreate, so that
        // its work runs as soon as a context exists.
        addOnContextAvailableListener(new ContextAvailableListener(this, 14));
    }

    public void inject() {
        // The flag is set before injecting, so later calls return at once; the unchecked cast
        // requires the runtime object to be an OrderConfirmationActivity.
        if (!this.injected) {
            this.injected = true;
            ((OrderConfirmationActivity_GeneratedInjector) generatedComponent()).injectOrderConfirmationActivity((OrderConfirmationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
