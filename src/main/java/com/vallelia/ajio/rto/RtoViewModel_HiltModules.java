/*
 * Registers RtoViewModel with Hilt's view model lookup in two parts. BindsModule, installed in the
 * view model component, adds the instance to a map keyed by the class name string. KeyModule,
 * installed in the activity-retained component, adds the same string to the key set.
 */
package com.vallelia.ajio.rto;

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
    topLevelClass = RtoViewModel.class
)
public final class RtoViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.rto.RtoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RtoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, since this key set entry is what names the map
      // entry as available.
      return "com.vallelia.ajio.rto.RtoViewModel";
    }
  }
}
