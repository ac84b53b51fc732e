/*
 * Reacts to the end of a UID fetch by starting ad controller work on a background thread, unless
 * the current ad listener is a pod ad.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.common.listeners.AdActionCallback
import com.galsavik.jioads.util.AdsLogger
import unnamed.AdControllerRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class JioAdViewController {

    class UidFetchCompleteListener : AdActionCallback {

        override fun onComplete() {
            val adListener = JioAdViewController.getAdListener(null)

            adListener?.let {

                // A null listener also does nothing.
                if (!it.isPodAd) {
                    AdsLogger.d("onTaskComplete of uidFetchListener")
                    // A new single-thread pool is made on each call. Calling shutdown after submit
                    // lets the queued runnable finish and then frees the thread.
                    val executor: ExecutorService = Executors.newFixedThreadPool(1)
                    executor.submit(AdControllerRunnable(null, 9))
                    executor.shutdown()
                }
            }
        }
    }
}
