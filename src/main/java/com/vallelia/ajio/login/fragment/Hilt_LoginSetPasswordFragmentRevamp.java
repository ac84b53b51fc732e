/*
 * Connects LoginSetPasswordFragmentRevamp to a Hilt fragment component and injects it once.
 * Attaching runs initContextWrapper to wrap the host context around the fragment, and then inject.
 * inject casts the component from the lazily built FragmentComponentManager to
 * LoginSetPasswordFragmentRevamp_GeneratedInjector and passes the concrete subclass. Later context
 * lookups, layout inflation and ViewModel creation all go through wrapped objects that point back
 * at this fragment.
 */
package com.vallelia.ajio.login.fragment;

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

public abstract class Hilt_LoginSetPasswordFragmentRevamp extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first need and never replaced. Because it stays across detach, onAttach(Activity)
     * checks it against each new activity.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();


    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only alongside wrapper creation. It governs what getContext returns
            // after the host context is gone.
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            // With the flag still false before any attach, an unhosted fragment reports no context
            // rather than wrapping a missing one.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            // Set ahead of injection, so a second attach callback, or an injection that threw,
            // does not inject again.
            injected = true;
            LoginSetPasswordFragmentRevamp_GeneratedInjector injector = ((LoginSetPasswordFragmentRevamp_GeneratedInjector) generatedComponent());
            LoginSetPasswordFragmentRevamp loginSetPasswordFragment =
                    UnsafeCasts.<LoginSetPasswordFragmentRevamp>unsafeCast(this);
            injector.injectLoginSetPasswordFragmentRevamp(loginSetPasswordFragment);
        }
    }


    public boolean injected = false;

    public boolean fragmentGetContextFixDisabled;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The host context must exist before the wrapper is made, so super.onAttach comes first.
        // Both onAttach overloads can fire for one attach, which the injected flag tolerates.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around this fragment, so inflated views get a context
        // tied to the fragment and not just to the activity.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return  new FragmentComponentManager(this);
    }
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is skipped once the manager exists, and the inner check
        // prevents a second manager when two threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        inject();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
