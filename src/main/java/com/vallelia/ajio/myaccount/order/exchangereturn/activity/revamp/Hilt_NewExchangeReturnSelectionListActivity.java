/*
 * Connects NewExchangeReturnSelectionListActivity to Hilt. A listener added in the constructor
 * member-injects the subclass once a context exists. Injection goes through an activity component
 * held by a lazily built manager, which also backs the view model factory.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewExchangeReturnSelectionListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /** Represents the component managed by the generated component. */
  public volatile ActivityComponentManager cachedComponentManager;

  /** This lock is used to guard {@link #cachedComponentManager}. */
  public final Object componentManagerLock = new Object();

  /** Whether this activity is injected. */
  public boolean injected = false;

  public Hilt_NewExchangeReturnSelectionListActivity() {
    super();

    // Injects once a context becomes available to the activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag stops a repeat call, such as a second context-available event, from injecting
      // again.
      injected = true;
      ((NewExchangeReturnSelectionListActivity_GeneratedInjector) generatedComponent()).injectNewExchangeReturnSelectionListActivity(UnsafeCasts.<NewExchangeReturnSelectionListActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field yields one manager per activity, even across
    // threads.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested here can receive Hilt dependencies.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
