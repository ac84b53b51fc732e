/*
 * Connects CancelConfirmationBottomSheet to Hilt. On attach it builds a single context wrapper
 * around the host context, then injects the subclass once through the fragment component.
 * getContext and the layout inflater hand out wrappers tied to this sheet, so lookups reach its
 * component. One lazily built component manager serves both injection and view model creation.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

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

public abstract class Hilt_CancelConfirmationBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureContextWrapper and returned by getContext
   * afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is made; while false, getContext returns null whenever the sheet is
   * detached.
   */
  public boolean contextFixDisabled;

  /** Represents the component managed by the generated component. */
  public volatile FragmentComponentManager cachedComponentManager;

  /** This lock is used to guard {@link #cachedComponentManager}. */
  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so later onAttach calls skip injection.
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
    // Keeps the platform rule of a null context while detached; with the fix disabled, execution
    // falls through to the wrapper instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CancelConfirmationBottomSheet_GeneratedInjector) generatedComponent()).injectCancelConfirmationBottomSheet(UnsafeCasts.<CancelConfirmationBottomSheet>unsafeCast(this));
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
    // Wraps the inflater's context so views inflated here can find this sheet's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock after the first call; the second check stops two threads
    // from each creating a manager.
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
    // Both overloads may run for one attach; the check passes when the wrapper already belongs to
    // this activity and fails on a reattach to a different one.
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
