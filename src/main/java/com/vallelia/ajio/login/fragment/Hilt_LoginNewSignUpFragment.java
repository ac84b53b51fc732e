/*
 * Hilt base for the LoginNewSignUpFragment. It creates the fragment's component on demand and
 * injects the fragment once it attaches. It also gives the fragment a context and a layout
 * inflater that wrap that component. componentManager holds one FragmentComponentManager built
 * under a lock. Each onAttach wraps the host context the first time and then calls inject, which
 * uses the generated component. getContext and the default view model factory go through the same
 * wrapper and component.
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

public abstract class Hilt_LoginNewSignUpFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards. It is null only before the fragment has ever
   * attached.
   */
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public boolean contextFixDisabled;

  public final Object componentLock = new Object();

  /**
   * Volatile, so a caller that skips the synchronized block still reads a fully built manager.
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
    // The check holds on the first attach, or when the existing wrapper resolves to this same
    // activity. A retained fragment that is re-attached to a new activity throws here.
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

  /**
   * Runs only while the wrapper is null, so the wrapper and the fix flag are fixed by the first
   * attach.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Because the flag is set before the call, repeated attaches, including both onAttach
    // overloads for one attach, inject once.
    if (!componentInjected) {
      componentInjected = true;
      ((LoginNewSignUpFragment_GeneratedInjector) generatedComponent()).injectLoginNewSignUpFragment((LoginNewSignUpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null if the fragment is detached and the fix is enabled. Otherwise the wrapper is
    // built if needed and then returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper gives inflated views a context bound to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from super with Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
