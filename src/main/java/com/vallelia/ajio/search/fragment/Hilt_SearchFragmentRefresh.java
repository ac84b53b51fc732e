/*
 * Base class for SearchFragmentRefresh that connects the fragment to its dependency component. On
 * attach it wraps the host context, lazily creates a FragmentComponentManager, and injects the
 * fragment's fields once through SearchFragmentRefresh_GeneratedInjector. getContext and the
 * layout inflater hand out the wrapped context, so code and views see the fragment's component.
 * The default view-model factory is swapped for Hilt's so that injected view models can be built.
 */
package com.vallelia.ajio.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.ajio.ThemeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchFragmentRefresh extends ThemeBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach, by initializeComponentContext and reused afterwards; it is
   * null before then.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is first built. When true, getContext keeps
   * returning the stored wrapper even after the fragment has detached.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps the injection from running twice.
   */
  public boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null. Returning null here keeps the normal fragment
    // behavior unless the fix flag has been disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentRefresh_GeneratedInjector) generatedComponent()).injectSearchFragmentRefresh(UnsafeCasts.<SearchFragmentRefresh>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated for this fragment resolve
    // against the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // The first check skips the lock on the common path. The second check, inside the lock, stops
    // two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A second attach to a different activity would leave the wrapper pointing at the old one, so
    // this fails with IllegalStateException. The first attach passes because the wrapper is still
    // null.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, which stays the fallback for view models that Hilt does
    // not register.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
