/*
 * Contract with one callback, backPressed, for back-navigation events.
 */
package com.vallelia.ajio.couponoffers

interface CouponFragmentInteractionListener {
    fun backPressed()
}
