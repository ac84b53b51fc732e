/*
 * Registers BannerAdViewModel with Hilt's view model factory in two halves: KeyModule adds the
 * class's name to the key set in the activity-retained graph, and BindsModule maps that same name
 * to the injected instance in the view model graph, so screens asking for it by type get the
 * Hilt-built one.
 */
package com.vallelia.ajio.jiobannerads;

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
    topLevelClass = BannerAdViewModel.class
)
public final class BannerAdViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * IntoSet adds this single name to the shared key set that the HiltViewModelMap.KeySet
     * qualifier marks.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vallelia.ajio.jiobannerads.BannerAdViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the instance under that same name. Moving or renaming BannerAdViewModel requires
     * changing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.jiobannerads.BannerAdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BannerAdViewModel vm);
  }
}
