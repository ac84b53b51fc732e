package com.vallelia.ajio.plp.listener

import android.content.Intent

/**
 * The host of a screen that opens a product list from a result it received (the cart's "continue
 * shopping" or a picked category): it hands the result on to open the list.
 */
interface PLPListener {
    fun launchPlp(data: Intent?)
}
