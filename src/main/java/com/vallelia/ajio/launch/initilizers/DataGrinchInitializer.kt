/*
 * At app start, initialises the DataGrinch SDK and registers its activity lifecycle callbacks, but
 * only when DataGrinchEvents reports it enabled. When disabled, nothing is set up.
 */
package com.vallelia.ajio.launch.initilizers

import android.app.Application
import android.content.Context
import com.cloud.datagrinchsdk.api.DataGrinchApi
import com.cloud.datagrinchsdk.utils.applicationutils.DataGrinchActivityCallBacks
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.DataGrinchEvents
import com.vallelia.ajio.launch.AppInitializeListener

class DataGrinchInitializer: AppInitializeListener {

    /**
     * The application context goes to the SDK builder, while the Application object below is
     * needed to register lifecycle callbacks.
     */
    private val context: Context = AJIOApplication.getContext().applicationContext
    private val application: Application = AJIOApplication.getContext()

    private fun initDataGrinch() {
        if (DataGrinchEvents.isDataGrinchEnabled()) {
            //Data Grinch initialization
            val dataGrinchProdKey = DATA_GRINCH_APP_KEY

            // The SDK is configured with advertising ID on, location tracking off and
            // auto-tracking off.
            DataGrinchApi.DataGrinchBuilder(dataGrinchProdKey, context)
                .setDispatchInterval(2)
                .enableAdvertisingId(true)
                .enableTrackLocation(false)
                .setAutoTrack(false)
                .init()
            // Registration happens only inside the enabled branch, so the callbacks exist only
            // after the SDK init above.
            application.registerActivityLifecycleCallbacks(DataGrinchActivityCallBacks())
        }
    }

    override fun onAppInitialized() {
        initDataGrinch()
    }

    companion object {
        const val DATA_GRINCH_APP_KEY = "YOUR_DATA_GRINCH_APP_KEY"
    }
}
