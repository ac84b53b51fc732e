/*
 * Base bottom-sheet dialog that connects AttachBottomSheetFragment to Hilt injection. When the
 * sheet attaches, either onAttach overload first sets up a context wrapper from the host context,
 * once only, and then calls inject. inject casts the lazily created fragment component to
 * AttachBottomSheetFragment_GeneratedInjector and injects the sheet. getContext and the layout
 * inflater return contexts wrapped by FragmentComponentManager, and the default ViewModel factory
 * is routed through Hilt.
 */
package com.vallelia.ajio.myaccount.order.returns.images;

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

public abstract class Hilt_AttachBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean componentInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored only at wrapper creation; when true, getContext still returns the wrapper once the
      // sheet's own context is null.
      componentInjected =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Gives null only when the base context is missing and the flag is false; otherwise the
    // wrapper is built if absent and returned.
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
      ((AttachBottomSheetFragment_GeneratedInjector) this.generatedComponent()).injectAttachBottomSheetFragment((AttachBottomSheetFragment) UnsafeCasts.unsafeCast(this));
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
    // The cloned inflater uses a wrapped context, so views inflated for the sheet resolve to the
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
    // The volatile read avoids locking after creation, and the repeated check inside the lock
    // ensures that at most one manager is created.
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
     // An existing wrapper must wrap this same activity; attaching to another activity fails the
     // check with the message below.
     Preconditions.checkState(
        wrappedContext == null ||  FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The wrapper from the first attach is kept, and inject returns at once after its first run.
    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
