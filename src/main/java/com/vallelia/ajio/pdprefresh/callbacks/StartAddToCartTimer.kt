/*
 * Single-method hook, passed through PDPInfoSetter.setAddToCartTimer, that starts the cart timer.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface StartAddToCartTimer {
    fun startCartTimer()
}
