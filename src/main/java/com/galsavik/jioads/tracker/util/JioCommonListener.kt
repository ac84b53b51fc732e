/*
 * Callback pair that reports data on success or error text on failure.
 */
package com.galsavik.jioads.tracker.util

class JioCommonListener {
    interface JioDataListener {
        fun onSuccess(data: Any?)
        fun onFailure(error: String?)
    }
}
