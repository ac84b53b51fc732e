/*
 * Connects LoginOtpFragment to a Hilt fragment component and injects it once per instance. On
 * attach, initContextWrapper wraps the host context around this fragment. Then inject fetches the
 * component from the lazily built FragmentComponentManager and passes the concrete subclass to
 * LoginOtpFragment_GeneratedInjector. getContext, the layout inflater and the ViewModel factory
 * all hand out wrapped versions that point back at this fragment.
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

public abstract class Hilt_LoginOtpFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by initContextWrapper and never replaced, which is why onAttach(Activity) checks
     * that it still belongs to the activity being attached.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();


    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so an unattached fragment reports null.
        // With the fix disabled, an existing wrapper keeps being returned after detach.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        // The flag is set before injecting, so a repeated attach, or an injection that throws,
        // never injects again.
        if (!injected) {
            injected = true;
            LoginOtpFragment_GeneratedInjector injector = ((LoginOtpFragment_GeneratedInjector) generatedComponent());
            LoginOtpFragment loginOtpFragment =
                    UnsafeCasts.<LoginOtpFragment>unsafeCast(this);
            injector.injectLoginOtpFragment(loginOtpFragment);
        }
    }


    public boolean injected = false;

    public boolean fragmentGetContextFixDisabled;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The fragment library's onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts it, so both overloads may run for one attach. The injected flag keeps that to a
        // single injection.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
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
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner one stops two threads from both creating one.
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
        // A retained fragment reattached to a new activity fails this check, because its kept
        // wrapper still resolves to the old activity.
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
