/*
 * Makes a plain androidx Fragment injectable through a fragment component. A component manager is
 * created lazily and shared by generatedComponent and inject. Each attach callback first wraps the
 * host context once and then injects members once. getContext, onGetLayoutInflater and the default
 * view model factory all go through that component, and the saved wrapper makes attaching to a
 * second activity fail. getContext returns null until the fragment is first attached.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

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

public abstract class Hilt_ExReturnAddressFragmentRevamp extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Read without the lock on the fast path, so it must be volatile for other threads to see a
    * completed manager.
    */
   public volatile FragmentComponentManager fragmentComponentManager;
   /**
    * Monitor held while creating fragmentComponentManager.
    */
   public final Object componentLock;
   /**
    * Keeps injection to a single run even though both onAttach overloads call inject.
    */
   public boolean injected;
   /**
    * Wrapped host context, created on the first attach and kept for the fragment's lifetime.
    */
   public ContextWrapper componentContext;
   /**
    * Captured together with componentContext; it is false before attach, so getContext returns
    * null then.
    */
   public boolean contextFixDisabled;

   public Hilt_ExReturnAddressFragmentRevamp() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void ensureContextWrapper() {
      // The null check means a later attach never rewraps, even when the host context has changed.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // A null base context with the fix enabled yields null; with the fix disabled, the wrapper
      // from the earlier attach is returned instead.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         // Setting the flag first turns any nested call into a no-op; the cast below succeeds only
         // if this object is an ExReturnAddressFragmentRevamp.
         this.injected = true;
         ((ExReturnAddressFragmentRevamp_GeneratedInjector)this.generatedComponent())
            .injectExReturnAddressFragmentRevamp(UnsafeCasts.unsafeCast(this));
      }
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The guarded wrapper and injection steps repeat in onAttach(Activity); whichever runs
      // second does nothing.
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call creates a new wrapper around the inflater, separate from componentContext.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // First unlocked check avoids locking after creation; the second check under the lock stops
      // two threads from each creating a manager.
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
    * Overridable hook for the manager; it is invoked at most once per fragment.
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
      // True on the first attach, when no wrapper exists, or when the wrapper still points at this
      // activity. Example: a retained fragment reattached after rotation still holds the old
      // activity, so this yields false.
      if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Stops with this message before the wrapper and injection steps when the activities differ.
      Preconditions.checkState(sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Replaces the default factory with a component-aware wrapper around it, so view models
      // obtained without an explicit factory can be injected.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
