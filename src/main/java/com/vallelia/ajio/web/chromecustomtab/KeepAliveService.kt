/*
 * Bound service where every bind returns the same shared plain Binder.
 */
package com.vallelia.ajio.web.chromecustomtab

import android.app.Service
import android.content.Intent
import android.os.Binder

class KeepAliveService : Service() {
    override fun onBind(intent: Intent): Binder {
        return binder
    }

    companion object {
        private val binder = Binder()
    }
}
