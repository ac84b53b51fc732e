/*
 * Registers OrderListViewModel with Hilt's view-model lookup. KeyModule puts the class name into
 * the key set in the activity-retained component, and BindsModule maps the same name to the view
 * model in the view-model component.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = OrderListViewModel.class
)
public final class OrderListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on binds below exactly; otherwise the key set names an entry
      // that the map does not hold under that key.
      return "com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes OrderListViewModel as a ViewModel in the map under its class-name key, so a lookup
     * by that name returns the instance Dagger supplies.
     */
    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OrderListViewModel vm);
  }
}
