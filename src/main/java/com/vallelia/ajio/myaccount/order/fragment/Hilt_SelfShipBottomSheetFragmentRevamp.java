/*
 * Base class for the SelfShipBottomSheetFragmentRevamp bottom sheet that connects it to Hilt's
 * fragment component. On attach it wraps the base context once using FragmentComponentManager. It
 * then injects the fragment once through SelfShipBottomSheetFragmentRevamp_GeneratedInjector, cast
 * from the component. A lazily created, lock-guarded component manager is shared by
 * generatedComponent and inject. getContext, layout inflation and the default ViewModel factory
 * are overridden to supply fragment-tied versions.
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

public abstract class Hilt_SelfShipBottomSheetFragmentRevamp extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Filled in from FragmentGetContextFix at the same time as the wrapper. When true, getContext
     * keeps returning the cached wrapper after the base context is cleared.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile lets componentManager read the field without the lock and still see a complete
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Flipped before injection so repeated or nested onAttach calls inject only once.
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
        // The outer check avoids locking once the manager exists. The inner check makes sure
        // racing threads end up with one shared manager.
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
        // A null base context means the fragment is detached. null is returned unless the fix flag
        // is disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    private void initializeContext() {
        // Guarded so only the first caller creates the wrapper. Repeated attaches keep the same
        // one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SelfShipBottomSheetFragmentRevamp_GeneratedInjector) generatedComponent()).injectSelfShipBottomSheetFragmentRevamp((SelfShipBottomSheetFragmentRevamp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        // Called first so initializeContext finds a base context from super.getContext().
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails with the message when an existing wrapper resolves to a different activity than
        // the one passed in. It passes on the first attach, while the wrapper is null.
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
        // Views inflated with the clone receive a wrapper tied to this fragment rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built from this fragment plus the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
