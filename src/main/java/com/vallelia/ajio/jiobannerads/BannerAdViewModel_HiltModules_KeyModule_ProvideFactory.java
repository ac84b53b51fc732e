/*
 * Dagger factory for the String key that registers BannerAdViewModel in Hilt's view model key set,
 * as the qualifier metadata states. The factory holds no state, so create hands out one shared
 * instance from InstanceHolder. get and provide both read the key from
 * BannerAdViewModel_HiltModules.KeyModule.
 */
package com.vallelia.ajio.jiobannerads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BannerAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static BannerAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Throws if the module method returns null, since a provides method may not yield null.
        return Preconditions.checkNotNullFromProvides(BannerAdViewModel_HiltModules.KeyModule.provide());
    }

    // Holder class: INSTANCE is created when getInstance first loads this class, without any
    // locking.
    public static final class InstanceHolder {
        private static final BannerAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannerAdViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static BannerAdViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

}
