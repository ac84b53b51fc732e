/*
 * Holds a start flag, a target screen type and an extras bundle; only the bundle has no default.
 */
package com.vallelia.ajio.home.data

import android.os.Bundle

data class HomeInitData(
      var isStart: Boolean? = false,
      var screenType:String? = "",
      var bundle: Bundle?
)
