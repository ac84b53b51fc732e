/*
 * Gives a plain AndroidX fragment Hilt support for CustomerReviewsFragment. Either onAttach
 * overload creates the component context wrapper and runs a one-time injection through the
 * entry-point interface. The component manager behind generatedComponent is created on first use
 * under a lock. getContext returns the wrapper, inflated views get a wrapped context, and view
 * models come from a Hilt-aware factory.
 */
package com.vallelia.ajio.pdprefresh.fragments;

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

public abstract class Hilt_CustomerReviewsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread skipping the lock in componentManager() still sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Created once and kept across detach. The activity check in onAttach(Activity) compares
     * against it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Flipped before the entry-point call, so a second onAttach overload or a re-entrant call
     * skips injection.
     */
    public boolean injected;

    /**
     * Captured only when the wrapper is first built.
     */
    public boolean fragmentGetContextFixDisabled;

    public Hilt_CustomerReviewsFragment() {
        injected = false;
    }

    // Creates the component context wrapper once, on first use
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, the flag is still false and super.getContext() is null, so this
        // returns null. After detach it returns null unless the flag was read as true.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // May repeat work already started by onAttach(Activity). The wrapper null check and the
        // injected flag make the repeat do nothing.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that views are inflated with the component context wrapper
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, separate from the contextWrapper field, so inflated views
        // resolve through the fragment component.
        LayoutInflater cloneInContext =
                inflater.cloneInContext(
                        FragmentComponentManager.createContextWrapper(
                                inflater,
                                this
                        )
                );
        return cloneInContext;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the lock is taken only while the field is null, and the second test
        // keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable by subclasses; componentManager() invokes it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an earlier attach left a wrapper whose activity differs from this one, as
        // happens when a fragment object is reused across activities.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Marking injected first means injection is not repeated even if this call re-enters
            // inject.
            injected = true;
            ((CustomerReviewsFragment_GeneratedInjector) generatedComponent()).injectCustomerReviewsFragment(
                    UnsafeCasts.<CustomerReviewsFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models bound in its map and delegates all others to the inherited
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
