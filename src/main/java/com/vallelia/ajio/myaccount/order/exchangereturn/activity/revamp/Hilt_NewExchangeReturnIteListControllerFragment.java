/*
 * Connects NewExchangeReturnIteListControllerFragment to Hilt. Attaching creates one context
 * wrapper from the host and then member-injects the subclass a single time through the fragment
 * component. getContext and onGetLayoutInflater expose wrappers bound to this fragment, so child
 * lookups find its component. A component manager, created on first use, backs both injection and
 * the view model factory.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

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

public abstract class Hilt_NewExchangeReturnIteListControllerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Lazily built around the host context and reused by every later getContext call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper; false means a detached fragment reports a null context.
   */
  public boolean contextFixDisabled;

  /** Represents the component managed by the generated component. */
  public volatile FragmentComponentManager cachedComponentManager;

  /** This lock is used to guard {@link #cachedComponentManager}. */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so the second onAttach overload does not inject again.
   */
  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the fix is on, callers get null; with the fix disabled,
    // execution falls through to the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NewExchangeReturnIteListControllerFragment_GeneratedInjector) generatedComponent()).injectNewExchangeReturnIteListControllerFragment(UnsafeCasts.<NewExchangeReturnIteListControllerFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views it inflates can reach
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked twice around the lock so only one manager is created, and the volatile field lets
    // later calls skip locking.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    // The check throws if a wrapper already exists for a different activity, as when a retained
    // fragment attaches to a new host.
    super.onAttach(activity);
    // Since the super method is deprecated and can be called from Activity or Context, make
    // sure they use the same context so there is only one component manager.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
