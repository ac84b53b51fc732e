package com.vallelia.ajio.myaccount.order.fragment

import androidx.fragment.app.Fragment

/**
 * The order-tracking screen that customer care's CCOrderTrackingActivity hosts, its arguments the
 * activity's extras (the order code and the order). Its content is not in the sources.
 */
class OrderTrackingFragment : Fragment()
