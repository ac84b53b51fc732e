/*
 * Runs a one-shot countdown whose length grows along the Fibonacci sequence, in minutes, on each
 * startBackoff call, then calls the listener when it ends. The sequence state (currentMinutes,
 * Fibo_prev, Fibo_curr) persists on the instance and is never reset here, so each call waits
 * longer. cancelTimer stops the pending countdown and clears the active flag but leaves the
 * sequence untouched.
 */
package com.galsavik.jioads.util

import android.os.CountDownTimer

internal class FibonacciBackoff {
    private var listener: OnFiboFinishListener? = null
    private var currentMinutes: Double = 0.0
    private var delay: Long = 0

    private var timer: CountDownTimer? = null
    private var ACTIVE: Boolean = false

    private var fibo_base: Double = -1.0
    private var Fibo_prev: Double = 1.0
    private var Fibo_curr: Double = 1.0
    private val MIN_MINS = 1.0
    private val MAX_MINS = 1440.0

    private var elapsedTime: Long = 1000

    interface OnFiboFinishListener {
        fun onFiboFinish()
    }

    fun cancelTimer() {
        timer?.cancel()
        ACTIVE = false
    }


    fun isActive(): Boolean {
        return ACTIVE
    }

    fun startBackoff(packageName: String, onFiboFinish: OnFiboFinishListener) {
        this.listener = onFiboFinish
        ACTIVE = true
        var minutes = MIN_MINS
        // Successive calls give waits of 1, 1, 2, 3, 5, 8 minutes. The first call only marks the
        // base as used, and the second seeds currentMinutes to 1. Once currentMinutes is no longer
        // below MAX_MINS, it stops changing.
        if (fibo_base == -1.0) {
            fibo_base = 0.0
        } else {
            if (currentMinutes == 0.0) {
                currentMinutes = MIN_MINS
            } else if (currentMinutes < MAX_MINS) {
                // Advance to the next Fibonacci number of minutes
                currentMinutes = Fibo_prev + Fibo_curr
                Fibo_prev = Fibo_curr
                Fibo_curr = currentMinutes
            } else if (currentMinutes == MAX_MINS) {
                currentMinutes = MAX_MINS
            }
            minutes = currentMinutes
        }
        // For example, 3 minutes becomes 180000 ms.
        delay = (minutes * 60 * 1000).toLong()
        // The earlier countdown is cancelled, so it cannot also fire the listener.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (delay > 0) {
            timer = object : CountDownTimer(delay, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    elapsedTime += 1000
                }

                override fun onFinish() {
                    elapsedTime += 1000
                    timer = null
                    ACTIVE = false
                    onFiboFinish.onFiboFinish()
                }
            }.start()
        }
    }
}
