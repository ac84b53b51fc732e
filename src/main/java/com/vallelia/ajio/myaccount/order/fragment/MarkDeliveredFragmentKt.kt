/*
 * Bundle key that carries the shipment position from newInstance to onCreate.
 */
package com.vallelia.ajio.myaccount.order.fragment

internal const val ARG_PARAM1 = "param1"
