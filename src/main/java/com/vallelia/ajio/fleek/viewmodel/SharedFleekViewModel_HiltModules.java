/*
 * Registers SharedFleekViewModel for Hilt's view-model lookup: KeyModule puts its class name into
 * the key set at the activity-retained level, and BindsModule, at the view-model level, binds the
 * view model into the map under the same string.
 */
package com.vallelia.ajio.fleek.viewmodel;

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
    topLevelClass = SharedFleekViewModel.class
)
public final class SharedFleekViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SharedFleekViewModel vm);
  }
}
