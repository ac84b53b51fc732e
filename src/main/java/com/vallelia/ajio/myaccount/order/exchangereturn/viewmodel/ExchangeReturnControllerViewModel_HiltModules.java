/*
 * Registers ExchangeReturnControllerViewModel with Hilt's view-model lookup in two halves that
 * share one key, the class's fully qualified name. KeyModule adds that name to the key set in the
 * activity-retained component, and BindsModule maps the same name to the view model in the
 * view-model component. The two strings must stay identical, or the key and the binding will not
 * line up.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel;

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
    topLevelClass = ExchangeReturnControllerViewModel.class
)
public final class ExchangeReturnControllerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExchangeReturnControllerViewModel vm);
  }
}
