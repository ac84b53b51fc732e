/*
 * Base class for ReturnOrderDetailsFragment, a plain androidx Fragment, that connects it to Hilt's
 * fragment component. Attaching wraps the base context once with FragmentComponentManager and then
 * injects the fragment once through ReturnOrderDetailsFragment_GeneratedInjector. The component
 * manager is created lazily and shared by generatedComponent and inject. Context, layout inflater
 * and default ViewModel factory are all replaced with versions tied to this fragment.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReturnOrderDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set from FragmentGetContextFix alongside the wrapper. When true, getContext returns the
     * stored wrapper even without a base context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so a thread that skips the lock in componentManager still sees the fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set before the injector runs, so a second onAttach call skips injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check avoids locking on every call. The second, inside the lock, ensures only one
        // manager is ever created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Null base context means detached. The method returns null then, unless the fix flag is
        // disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    private void initializeContext() {
        // The null guard keeps the first wrapper across repeated calls from getContext and both
        // onAttach overloads.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReturnOrderDetailsFragment_GeneratedInjector) generatedComponent()).injectReturnOrderDetailsFragment((ReturnOrderDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        // Must precede initializeContext, which reads super.getContext() to build the wrapper.
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Passes on first attach (no wrapper yet) or when the existing wrapper resolves to this
        // same activity. Otherwise it fails with the message shown.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the returned clone hands views the fragment-tied wrapper instead of
        // the host's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives this fragment and the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
