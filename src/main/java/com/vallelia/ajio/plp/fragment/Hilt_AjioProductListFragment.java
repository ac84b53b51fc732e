/*
 * Hilt base for AjioProductListFragment that wraps the fragment's context and runs field injection
 * when the fragment attaches. Both onAttach overloads build the context wrapper first and then
 * call inject. inject takes the generated component from this object, casts it to
 * AjioProductListFragment_GeneratedInjector and passes this fragment to it. The injected flag
 * keeps that to one run per instance.
 */
package com.vallelia.ajio.plp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AjioProductListFragment extends NewProductListFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built only once, from the base context present at that moment, and is then
      // reused; the context-fix flag is read from the same context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached (base context null), this returns null unless the context fix is disabled, in
    // which case the wrapper made earlier is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach on the same instance does not
      // inject again.
      injected = true;
      ((AjioProductListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAjioProductListFragment(UnsafeCasts.<AjioProductListFragment>unsafeCast(this));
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
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // The parent's inflater is cloned around a component-aware wrapper, so views inflated for this
    // fragment see that wrapper as their context.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists and it belongs to a different activity from the one now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
