/*
 * Hides the fragment's cancel control, loading view and splash image in that order; any exception
 * stops the sequence and is swallowed.
 */
package com.galsavik.jiowebviewsdk

import android.view.View

internal class HideLoadingRunnable(private val jsInterface: JioWebViewFragment.JavascriptWebviewInterface): Runnable {
    override fun run() {
        try {
            jsInterface.fragment.rlCancel!!.visibility = View.GONE

               jsInterface.fragment.mLoadingView?.visibility = View.GONE
            jsInterface.fragment.splashImage?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
