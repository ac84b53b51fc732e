package com.vallelia.ajio.launch.config

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.remoteconfig.base.ConfigResultListener
import io.reactivex.Single
import timber.log.Timber

/**
 * The remote config fetch as a Single: true once the new values are in and the app's config
 * listeners have run on them, false when the fetch fails.
 */
class RxConfigFetcher {

    fun fetchConfig(): Single<Boolean> = Single.create { emitter ->
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigFetcher()
            .fetchConfig(object : ConfigResultListener {
                override fun onConfigSuccess() {
                    AppConfigInitializer.instance.invokeUpdateListeners()
                    emitter.onSuccess(true)
                }

                override fun onConfigFailure(exceptionType: String, exceptionMessage: String) {
                    Timber.tag(AppConfigInitializer.TAG).d("%s: %s", exceptionType, exceptionMessage)
                    emitter.onSuccess(false)
                }
            }, false)
    }
}
