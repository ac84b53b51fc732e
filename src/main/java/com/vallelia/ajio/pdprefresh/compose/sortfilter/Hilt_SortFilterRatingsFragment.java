/*
 * Links the ratings sort and filter bottom sheet to Hilt's fragment component. On attach it wraps
 * the host context in a component-aware ContextWrapper, then injects the subclass once through
 * SortFilterRatingsFragment_GeneratedInjector. getContext and the layout inflater hand out that
 * wrapper, so inflated views can reach fragment bindings. The component manager is created lazily
 * under a lock, and the view model factory is wrapped by Hilt's default fragment factories.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter;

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

public abstract class Hilt_SortFilterRatingsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  public ContextWrapper componentContext;

  /** Whether the fragment getContext fix is disabled for the attached context. */
  public boolean isContextInitializedFixed;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching again to a different activity fails this check, because the wrapper and the
    // injected objects were built for the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the fragment's wrapper as its context, so views inflated through it
    // can reach fragment-scoped bindings.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and null is returned unless the fix flag is set.
    // In that case the wrapper built earlier is returned instead.
    if (super.getContext() == null && !isContextInitializedFixed) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public final void ensureContextWrapper(){
    // The wrapper is built once and reused on later calls. The fix flag is read from the same
    // context at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextInitializedFixed =
              FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @see androidx.fragment.app.Fragment#getDefaultViewModelProviderFactory()
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(
            /*fragment=*/ this, baseFactory);
  }

  /** Returns the generated component manager. */
  @Override
  public final FragmentComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets other threads see a fully built
    // manager, and the lock ensures that concurrent first calls create only one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  public void inject(){
    // The flag is set before injecting, so repeated onAttach calls do nothing. The cast needs the
    // component to implement the injector interface and this object to be a
    // SortFilterRatingsFragment.
    if (!injected) {
      // Inject only once.
      injected = true;
      ((SortFilterRatingsFragment_GeneratedInjector) this.generatedComponent())
              .injectSortFilterRatingsFragment(UnsafeCasts.<SortFilterRatingsFragment>unsafeCast(this));
    }
  }
}
