/*
 * Registers CCBundleViewModel with Hilt's view-model lookup in two matching halves. KeyModule adds
 * the class's fully qualified name to the key set in the activity-retained component. BindsModule
 * maps that same name to the view model in the view-model component.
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
    topLevelClass = CCBundleViewModel.class
)
public final class CCBundleViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must equal the @StringKey on binds below character for character; if they
      // differ, the key set and the map no longer name the same entry.
      return "com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes CCBundleViewModel as a plain ViewModel under the class-name key, so a lookup by that
     * name returns the instance Dagger supplies for it.
     */
    @Binds
    @IntoMap
    @StringKey("com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CCBundleViewModel vm);
  }
}
