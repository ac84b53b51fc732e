/*
 * Base class that sets up Hilt injection for CancelOdBottomSheetFragment. When the fragment
 * attaches, the base context is wrapped once, the component manager is created lazily, and
 * inject() asks the component to fill the fragment's members, at most once. The wrapper is also
 * what getContext() and the layout inflater use.
 */
package com.vallelia.ajio.myaccount.order.revamp;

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

public abstract class Hilt_CancelOdBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Null until initContextWrapper first runs, then reused, so it stays tied to the first host
    * context seen.
    */
   public ContextWrapper contextWrapper;
   /**
    * Read once with the wrapper; when true, getContext() keeps returning the wrapper even after
    * the base context becomes null.
    */
   public boolean contextFixDisabled;
   /**
    * Volatile so that the unlocked null check in componentManager() sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the injector call, so whichever onAttach overload runs second skips injection.
    */
   public boolean injected;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public Context getContext() {
      // Before attach the base context is null and this flag is false, so null is returned rather
      // than a wrapper around nothing.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CancelOdBottomSheetFragment_GeneratedInjector)this.generatedComponent()).injectCancelOdBottomSheetFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }

   public final FragmentComponentManager componentManager() {
      // The lock is taken only while the manager is unset, and the inner check stops two racing
      // threads from both creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails when a wrapper already belongs to a different activity, for example when this
      // instance outlives a recreated activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework's default factory is passed on as the fallback for view models that Hilt
      // does not provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
