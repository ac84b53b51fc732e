/*
 * Makes a bottom sheet dialog fragment injectable by tying it to a fragment component. The
 * component manager is built lazily on first use, and both attach callbacks wrap the host context
 * and then run member injection, each step happening only once. The context, the layout inflater
 * and the default view model factory are all routed through that component. Because the wrapped
 * context is kept after the first attach, a later attach to a different activity fails a state
 * check. Before the first attach, getContext returns null.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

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

public abstract class Hilt_EligibleReturnFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that a thread reading it outside the lock sees a fully built manager.
    */
   public volatile FragmentComponentManager fragmentComponentManager;
   /**
    * Guards the one-time creation of fragmentComponentManager.
    */
   public final Object componentLock;
   /**
    * Lets the two attach callbacks together inject only once.
    */
   public boolean injected;
   /**
    * Set on the first attach and never replaced afterwards.
    */
   public ContextWrapper componentContext;
   /**
    * Taken from the host context when the wrapper is made; it stays false until then, which makes
    * getContext return null before attach.
    */
   public boolean contextFixDisabled;

   public Hilt_EligibleReturnFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void ensureContextWrapper() {
      // Runs only while no wrapper exists, so the wrapper and the flag both come from the first
      // attached context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // With the fix enabled, a detached fragment reports no context; with it disabled, the saved
      // wrapper is returned even after detach, since the flag can only be true once a wrapper
      // exists.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so a re-entrant call does nothing; the cast below
         // works only when this object is an EligibleReturnFragment.
         this.injected = true;
         ((EligibleReturnFragment_GeneratedInjector)this.generatedComponent())
            .injectEligibleReturnFragment(UnsafeCasts.unsafeCast(this));
      }
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both attach callbacks do this pair of steps; the guards make any second run a no-op.
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a fresh wrapper around the inflater for each call rather than reusing
      // componentContext.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // read inside keeps two threads from both building one.
      if (this.fragmentComponentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }

      return this.fragmentComponentManager;
   }

   /**
    * Public and not final, so a subclass may supply another manager; componentManager calls it at
    * most once.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @MainThread
   @CallSuper
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      // Example: a fragment kept across a configuration change and attached to the new activity
      // still holds the old activity's wrapper, so sameActivity becomes false.
      if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Fails with this message before any injection when sameActivity is false.
      Preconditions.checkState(sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with one from the fragment's component, so view models requested
      // without an explicit factory can be injected.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
