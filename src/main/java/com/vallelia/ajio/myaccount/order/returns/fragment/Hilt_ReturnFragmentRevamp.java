/*
 * Base fragment that connects ReturnFragmentRevamp to Hilt injection. Attaching through either
 * onAttach overload creates a context wrapper around the host context once and then calls inject.
 * inject casts the lazily built fragment component to ReturnFragmentRevamp_GeneratedInjector and
 * fills the fragment's members. getContext and onGetLayoutInflater expose contexts wrapped by
 * FragmentComponentManager, and ViewModels come from a Hilt-wrapped default factory.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment;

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

public abstract class Hilt_ReturnFragmentRevamp extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean componentInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Fixed when the wrapper is created; true lets getContext keep returning the wrapper after
      // the base context is null.
      componentInjected =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null comes back only when the base context is null and the flag is false; in any other case
    // the wrapper is created on demand and returned.
    if (super.getContext() == null && !componentInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Injects the fragment's members, only on the first call.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReturnFragmentRevamp_GeneratedInjector) this.generatedComponent()).injectReturnFragmentRevamp((ReturnFragmentRevamp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to a wrapped context lets the fragment's views reach the
    // Hilt fragment context.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids the lock once the volatile field is set; the second, made under the
    // lock, ensures only one manager is ever assigned.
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
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
     // Reattaching after a wrapper exists requires the same host activity; a different activity
     // fails this check.
     Preconditions.checkState(
        wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // On a repeat attach the saved wrapper is reused and inject does nothing, since injection
    // already ran.
    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
