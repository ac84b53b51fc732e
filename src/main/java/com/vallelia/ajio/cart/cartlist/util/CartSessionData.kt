/*
 * Holds the cart identifiers for the session. The cart id lives only in this object's memory,
 * while guId and the cart GUID are read and written through the shared UserInformation instance.
 * getAbsoluteCartId chooses between the cart id and guId by the user's online state, and clearData
 * resets the cart id and cart GUID.
 */
package com.vallelia.ajio.cart.cartlist.util

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

import kotlin.jvm.JvmStatic

object CartSessionData {

  /**
   * Fetched once, when the object is first accessed, so the application context must already be
   * available by then.
   */
  private val userInformation: UserInformation = UserInformation.getInstance(AJIOApplication.getContext())

  // Cart id is held in memory only; the GUIDs are persisted via UserInformation
  var cartId: String? = null

  fun getCartID(): String? {
    return cartId
  }

  fun setCartID(cartId: String?) {
    this.cartId = cartId
  }

  fun getCartGUID(): String? {
    return userInformation.cartGuId
  }

  fun getGuID(): String? {
    return userInformation.guId
  }

  fun setGuID(guId: String?) {
    userInformation.guId = guId
  }

  fun setCartGUID(cartGUID: String?) {
    userInformation.cartGuId = cartGUID
  }

  /**
   * When online, this returns the in-memory cart id; when offline, it returns guId, not the cart
   * GUID. For example, offline with both values set, the result is guId.
   */
  fun getAbsoluteCartId(isUserOnline: Boolean): String? {
    return if (isUserOnline) {
      cartId
    } else {
      userInformation.guId
    }
  }

  /**
   * An empty string counts as absent, the same as null.
   */
  fun isCartIDPresent(): Boolean {
    return !cartId.isNullOrEmpty()
  }

  fun isGUIDPresent(): Boolean {
    return !userInformation.guId.isNullOrEmpty()
  }

  /**
   * This clears the cart id and cart GUID but leaves guId in place.
   */
  @JvmStatic
  fun clearData() {
    removeCartID()
    removeCartGUID()
  }

  fun removeCartID() {
    cartId = null
  }


  fun removeCartGUID() {
    userInformation.removeCartGuId()
  }
}
