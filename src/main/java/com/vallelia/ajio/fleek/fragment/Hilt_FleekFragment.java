/*
 * Base class that gives FleekFragment its injection: on attach it wraps the host context, then
 * injects the fragment once through the component from a lazily built FragmentComponentManager.
 * The context wrapper, the injected flag and the manager are shared by the attach callbacks,
 * getContext and the layout inflater, and the flag makes repeated attach calls harmless.
 */
package com.vallelia.ajio.fleek.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.ajio.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FleekFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public boolean fragmentGetContextFixDisabled;

  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  private void initContextWrapper() {
    // The wrapper is built only on first use; later calls keep that wrapper and the fix flag read
    // at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, null is returned, as for a detached fragment; with
    // the fix disabled the call falls through to the wrapper even while detached.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    // The flag is set before injecting, so both onAttach overloads can call inject and the
    // fragment is still injected at most once.
    if (!injected) {
      injected = true;
      ((FleekFragment_GeneratedInjector) generatedComponent()).injectFleekFragment((FleekFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // If a wrapper already exists, it must point at this same activity; reattaching to a different
    // activity fails here, since the wrapper and injected fields belong to the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper around this fragment, so views inflated through it get
    // a context tied to the fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Lazily creates the component manager, guarded by a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The volatile field plus this second check inside the lock stops two threads that both
        // saw null from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's usual view-model factory is passed in as the fallback that
    // DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
