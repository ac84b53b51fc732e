/*
 * Runs VAST parsing on a single background thread and validates parsed models through a static
 * schema check. startParsing hands this parser to ParseRunnable on its own single-thread executor
 * and then shuts that executor down.
 */
package com.galsavik.jioads.jioreel.vast.parser

import android.text.TextUtils
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.jioreel.vast.interfaces.VastParseListener
import com.galsavik.jioads.util.AdsLogger
import unnamed.ParseRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VastParser(
    private val mParseListener: VastParseListener?,
    private val redirectID: String?,
    private val redirectUrl: String?,
    private val adSpotId: String?,
    private val advertisingId: String?,
    uid: String?,
    private val metaData: Map<String, String>?,
    private val rawXML: String
) {
    private val executor: ExecutorService? = Executors.newSingleThreadExecutor()


    public fun startParsing(){
        executor?.submit(ParseRunnable(this))
        // Shutdown lets the submitted task finish but rejects any later submission. A second
        // startParsing call on the same instance therefore throws RejectedExecutionException.
        executor?.shutdown()
    }

    companion object {
        @JvmStatic
        fun isValidSchema(vastModel: MediaFileSelector?): Boolean {
            var isValid = true
            // A null model or an empty ad list counts as valid, because the loop is skipped and
            // true is returned.
            if (!(vastModel == null || vastModel.vastAds == null || vastModel.vastAds!!.size <= 0)) {
                val list = vastModel.vastAds
                var index = 0
                val size = list!!.size
                while (index < size) {
                    val adContext = list[index]
                    if (adContext != null && adContext.vastAd == null && adContext.vastWrapper != null) {
                        // a wrapper ad is only valid with a non-empty ad id
                        if (adContext.vastWrapper?.adId == null || TextUtils.isEmpty(adContext.vastWrapper?.adId)) {
                            AdsLogger.logError("Invalid vast schema")
                            isValid = false
                        }
                    } else if (adContext == null || vastModel.getLinearCreative(adContext)?.mediaFiles == null) {
                        AdsLogger.logError("Invalid vast schema")
                        isValid = false
                    }
                    index++
                }
            }
            return isValid
        }
    }
}
