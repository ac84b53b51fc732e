/*
 * Base class that connects AjioVideoPlayerFullScreenFragment to Hilt. On attach it wraps the host
 * context, then injects the fragment once through the fragment component. The component manager is
 * created lazily with double-checked locking on componentManagerLock, and generatedComponent
 * delegates to it. getContext and the layout inflater hand out the Hilt context wrapper instead of
 * the raw host context. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.vallelia.ajio.videoPlayer.ui;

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

public abstract class Hilt_AjioVideoPlayerFullScreenFragment extends Fragment implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // When the fragment is detached this returns null, unless the context fix is disabled, in
    // which case the wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects reattachment to a different activity, because the wrapper and injected fields are
    // kept across attaches.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // The wrapper and the fix flag are computed on the first attach only and reused afterwards.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The injected flag makes repeated onAttach calls inject only once.
    if (!injected) {
      injected = true;
      AjioVideoPlayerFullScreenFragment_GeneratedInjector injector = ((AjioVideoPlayerFullScreenFragment_GeneratedInjector) generatedComponent());
      AjioVideoPlayerFullScreenFragment ajioVideoPlayerFullScreenFragment = UnsafeCasts.unsafeCast(this);
      injector.injectAjioVideoPlayerFullScreenFragment(ajioVideoPlayerFullScreenFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapped context, so views inflated by the fragment see the Hilt
    // fragment context.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @SuppressWarnings("MissingDeprecatedAnnotation")
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; because the field is volatile, other threads see a fully built
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public final Object componentManagerLock = new Object();
}
