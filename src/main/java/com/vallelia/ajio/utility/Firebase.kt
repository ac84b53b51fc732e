package com.vallelia.ajio.utility

import com.vallelia.ajio.analytics.events.FirebaseEvents

/**
 * The older screens' name for the app's Firebase Analytics events; it sends them as
 * [FirebaseEvents] does.
 */
class Firebase private constructor() : FirebaseEvents() {

    companion object {
        private val INSTANCE: Firebase by lazy { Firebase() }

        @JvmStatic
        fun getInstance(): Firebase = INSTANCE
    }
}
