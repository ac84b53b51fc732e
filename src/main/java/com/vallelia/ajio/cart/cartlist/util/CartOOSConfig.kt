/*
 * Reads the cart out-of-stock design switches from the object returned by
 * AppUtils.isCartOOSNewDesignEnabled(), looking up the key names defined below. Each switch is
 * true only when its key is present and set to true. The proceed and remove-all switches also
 * require the master switch, so turning the master off disables both.
 */
package com.vallelia.ajio.cart.cartlist.util

import com.vallelia.ajio.utility.AppUtils

object CartOOSConfig {

  val FIREBASE_MASTER_FLAG : String
    get() {
      return "master_flag"
    }

  val FIREBASE_PROCEED_ENABLED : String
    get() {
      return "is_proceed_enabled"
    }

  val FIREBASE_REMOVE_ALL_ENABLED : String
    get() {
      return "is_remove_all_enabled"
    }

  /**
   * Checking has() before getBoolean() means a missing key reads as off.
   */
  val isMasterEnabled: Boolean
    get() = AppUtils.isCartOOSNewDesignEnabled().has(FIREBASE_MASTER_FLAG) && AppUtils.isCartOOSNewDesignEnabled().getBoolean(FIREBASE_MASTER_FLAG)

  val isProceedEnabled : Boolean
    get() {
      // If the master flag is off, this returns false even when is_proceed_enabled is true.
      if(isMasterEnabled) {
        if (AppUtils.isCartOOSNewDesignEnabled().has(FIREBASE_PROCEED_ENABLED) &&
            AppUtils.isCartOOSNewDesignEnabled().getBoolean(FIREBASE_PROCEED_ENABLED)) {
          return true
        }
      }
      return false
    }

  val isRemoveALLEnabled : Boolean
    get() {
      if(isMasterEnabled) {
        if (AppUtils.isCartOOSNewDesignEnabled().has(FIREBASE_REMOVE_ALL_ENABLED) &&
            AppUtils.isCartOOSNewDesignEnabled().getBoolean(FIREBASE_REMOVE_ALL_ENABLED)) {
          return true
        }
      }
      return false
    }
}
