package com.galsavik.jioads.util

/**
 * The ads SDK's logger under its short name: [a] writes through [AdsLogger] (a: debug, b: error,
 * d: info), at the log level the app sets on JioAds.
 */
class e_2 {

    class a_2 {
        fun a(message: String?) = AdsLogger.d(message)

        fun b(message: String?) = AdsLogger.e(message)

        fun d(message: String?) = AdsLogger.i(message)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
