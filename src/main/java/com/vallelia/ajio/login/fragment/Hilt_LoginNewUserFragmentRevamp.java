/*
 * Hilt base for the LoginNewUserFragmentRevamp fragment. It creates the fragment's component
 * lazily, injects the fragment on attach, and wraps its context and layout inflater around that
 * component. componentManager builds one FragmentComponentManager under a lock. onAttach wraps the
 * host context the first time and then calls inject, which fills in the fragment's members from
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

public abstract class Hilt_LoginNewUserFragmentRevamp extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created when the fragment first attaches and reused afterwards. It stays null until then.
   */
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public boolean contextFixDisabled;

  public final Object componentLock = new Object();

  /**
   * Volatile, so a thread reading it outside the lock sees a fully constructed manager.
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
    // The check passes on the first attach, when there is no wrapper, or when the wrapper's
    // activity is this one. Re-attaching a retained fragment to another activity fails the check
    // and throws.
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
   * The null check keeps the first wrapper and the first fix flag for the life of the fragment.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag flips before injecting, so a repeat attach, or both onAttach overloads running for
    // one attach, does not inject twice.
    if (!componentInjected) {
      componentInjected = true;
      ((LoginNewUserFragmentRevamp_GeneratedInjector) generatedComponent()).injectLoginNewUserFragmentRevamp((LoginNewUserFragmentRevamp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // If the fragment is detached and the fix is enabled, this gives null. Otherwise it makes sure
    // the wrapper exists and returns it.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that carries this fragment's component, because the inflater is
    // cloned onto a wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is wrapped by Hilt's fragment factory for this fragment's
    // view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
