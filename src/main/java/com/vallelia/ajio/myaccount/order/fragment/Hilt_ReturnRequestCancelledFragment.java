/*
 * Base class for the ReturnRequestCancelledFragment bottom sheet that connects it to Hilt's
 * fragment component. The first attach wraps the base context through FragmentComponentManager. It
 * then injects the fragment through ReturnRequestCancelledFragment_GeneratedInjector. The injected
 * flag and the null check on the wrapper make repeat attaches cheap. One lazily created component
 * manager backs both generatedComponent and inject. getContext, the inflater and the ViewModel
 * factory hand out fragment-tied versions.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReturnRequestCancelledFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from FragmentGetContextFix when the wrapper is created. It decides whether getContext
     * may return the wrapper once the base context is null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile is needed for the lock-free fast path in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Ensures the injector runs at most once per instance, even though both onAttach overloads
     * call inject.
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
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // re-check inside it prevents a second manager from being created.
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
        // When detached (base context null) and the fix is enabled, null is returned. Otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and reads the flag. Every later call leaves both
        // unchanged.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReturnRequestCancelledFragment_GeneratedInjector) generatedComponent()).injectReturnRequestCancelledFragment((ReturnRequestCancelledFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        // Runs before the check and the wrapper build, so the base context exists when they read
        // it.
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws with the message if a wrapper from an earlier attach resolves to another
        // activity. A first attach always passes because the wrapper is still null.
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
        // The cloned inflater carries a wrapper around this inflater, so inflated views see a
        // fragment-tied context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the superclass default factory through Hilt's fragment
        // factory helper.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
