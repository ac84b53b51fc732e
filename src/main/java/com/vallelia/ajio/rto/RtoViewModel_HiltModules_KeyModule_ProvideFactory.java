/*
 * Provides the RtoViewModel key string as an injectable value under the key set qualifier. get and
 * the static provide both return KeyModule.provide() after a not-null check, which throws if the
 * provides method returns null. create returns a shared instance instead of allocating a new one.
 */
package com.vallelia.ajio.rto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RtoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static RtoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ProvideFactoryHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(RtoViewModel_HiltModules.KeyModule.provide());
    }
}
