/*
 * Hilt base for the LoginFullCard fragment. It creates the fragment's component lazily, injects
 * the fragment when it attaches, and swaps its context and layout inflater for wrappers tied to
 * that component. componentManager builds a single FragmentComponentManager under a lock. On
 * attach the host context is wrapped once, and then inject fills in the fragment's members from
 * the generated component. getContext and the view model factory go through the same wrapper and
 * component.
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

public abstract class Hilt_LoginFullCard extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused after that. A null value means the fragment has not
   * attached yet.
   */
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public boolean contextFixDisabled;

  public final Object componentLock = new Object();

  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when there is no wrapper yet, or when the wrapper
    // still points at this activity. A fragment that is retained and re-attached to a new activity
    // fails the check and throws.
    boolean errorCondition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(
        errorCondition,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set first, so a repeated attach injects only once. This includes the case where
    // both onAttach overloads run for a single attach.
    if (!componentInjected) {
      componentInjected = true;
      ((LoginFullCard_GeneratedInjector) generatedComponent()).injectLoginFullCard((LoginFullCard) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the fix is enabled, this returns null. Otherwise the
    // wrapper is created if it is missing and then returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive a context that carries this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is wrapped, so view models are created through Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
