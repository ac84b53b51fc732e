/*
 * Single-method callback that delivers a latitude and longitude as doubles.
 */
package com.vallelia.ajio.home.listener

interface GPSLocationListener {
    fun locationReceived(lati: Double, longi: Double)
}
