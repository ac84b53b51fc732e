/*
 * Declares one callback, onSLPFeedback, that takes no arguments and returns nothing.
 */
package com.vallelia.ajio.plp.callbacks

interface SLPFeedbackListener {

    fun onSLPFeedback()
}
