/*
 * Callback fired by both countdown timers when their countdown finishes.
 */
package com.vallelia.ajio.utility

interface DodTimerFinishListener {
    fun onDodTimerFinished()
}
