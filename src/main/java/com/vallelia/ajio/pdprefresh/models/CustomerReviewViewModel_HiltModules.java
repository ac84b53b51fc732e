/*
 * Registers CustomerReviewViewModel with Hilt's view model lookup in two parts. KeyModule adds the
 * class name to the key set in the activity-retained component. BindsModule puts the instance into
 * the view model map under the same name in the view model component.
 */
package com.vallelia.ajio.pdprefresh.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = CustomerReviewViewModel.class)
public final class CustomerReviewViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds below, so the key set entry and the map
      // entry name the same view model.
      return "com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel")
    public abstract ViewModel binds(CustomerReviewViewModel viewModel);
  }
}
