/*
 * On each config update, builds the content service helper and applies remote-config settings to
 * it: the SSL pinning flag, the internet check retry count and interval, and the analytics
 * reporter.
 */
package com.vallelia.ajio.launch.config.configlisteners

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsEventReporterImpl
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import unnamed.StringHelper

class ContentServiceHelperData : AppConfigListener {
    private val context = AJIOApplication.getContext()

    override fun onConfigUpdated() {
        // The same helper instance receives every setting below, so all of them act on this build.
        val contentServiceHelper = ContentServiceHelperBuilder.getInstance(this.context).build(true)

        contentServiceHelper.setSSLPinningEnabled(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("enable_ssl_pinning"))

        // Both values are read before the setter because it takes the retry count and the interval
        // together.
        val CHECK_RETRY_COUNT = StringHelper.getConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "internet_check_retry_count").toInt()
        val CHECK_INTERVAL = StringHelper.getConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "internet_check_interval_time").toInt()
        contentServiceHelper.setInternetCheckRetryAndInterval(CHECK_RETRY_COUNT, CHECK_INTERVAL)
        contentServiceHelper.setAnalyticsReporter(AnalyticsEventReporterImpl.getInstance())
    }
}
