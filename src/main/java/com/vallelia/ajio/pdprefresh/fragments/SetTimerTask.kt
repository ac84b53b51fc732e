package com.vallelia.ajio.pdprefresh.fragments

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import unnamed.ActionRunnable

/** One tick of the add-to-bag timer: advances the button's "Adding..." text on the main thread. */
class SetTimerTask(private val fragment: NewProductDetailsFragment) : TimerTask() {

    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        handler.post(ActionRunnable(fragment, 3))
    }
}
