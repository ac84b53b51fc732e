package com.galsavik.jioads.instreamads

import java.util.TimerTask

/**
 * If scheduled on a java.util.Timer, the exception ends that Timer's thread.
 */
class InstreamTimerTask : TimerTask() {

    // Running this task always throws.
    override fun run() {
        throw NullPointerException()
    }
}
