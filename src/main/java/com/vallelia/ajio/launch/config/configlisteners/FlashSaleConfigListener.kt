package com.vallelia.ajio.launch.config.configlisteners

import android.content.Intent
import android.content.IntentFilter
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.flashsale.FSReceiver
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import timber.log.Timber
import unnamed.readConfigFlag

/**
 * The purpose of this class is to read "flash_sale_enabled" before the
 * updated config is applied.
 *
 * In onConfigUpdated, it checks for a state change in flash sale flag. If flag has
 * changed from "disabled" to "enabled", it broadcasts an intent to [FSReceiver].
 */
class FlashSaleConfigListener : AppConfigListener {
    override fun beforeConfigUpdate() {
        super.beforeConfigUpdate()
        val intentFilter = IntentFilter("com.vallelia.ajio.flashsale.FRC_SUCCESS")
        // Registered before the config is applied, so the receiver is already listening when
        // onConfigUpdated sends FRC_SUCCESS.
        fsReceiver = FSReceiver()
        AJIOApplication.getContext().registerReceiver(fsReceiver, intentFilter)
        // Read before activation, so onConfigUpdated can compare the old value with the new one.
        flashSaleEnabled = AJIOApplication.readConfigFlag(ConfigManager, "flash_sale_enabled")
    }

    override fun onConfigUpdated() {
        val newConfigState = AJIOApplication.readConfigFlag(ConfigManager, "flash_sale_enabled")
        // check for a state change from inactive to active
        if (!flashSaleEnabled && newConfigState) {
            val flashIntent = Intent("com.vallelia.ajio.flashsale.FRC_SUCCESS")
            flashIntent.putExtra("flash_sale_enabledonSuccess", newConfigState)
            // Inside this branch the old value is always false.
            flashIntent.putExtra("flash_sale_enabledonLaunch", flashSaleEnabled)
            AJIOApplication.getContext().sendBroadcast(flashIntent)
            Timber.d("Flash sale flag is enabled. Intent triggered.")
        }
    }

    /**
     * Defaults to false, so if beforeConfigUpdate did not run, any enabled flag triggers the
     * broadcast.
     */
    @JvmField
    var flashSaleEnabled = false

    companion object {
        /**
         * Receiver registered in [beforeConfigUpdate].
         */

        @JvmField
        var fsReceiver: FSReceiver? = null
    }
}
