/*
 * Groups two nullable callbacks, one for the save-for-later result and one for the cart-deletion
 * response body.
 */
package com.vallelia.ajio.cart.cartlist

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse

import okhttp3.ResponseBody

class MoveToClosetResponse(
     var saveForLaterResponseDataCallback: DataCallback<SaveForLaterResponse>?,
     var deleteFromCartResponseDataCallback: DataCallback<ResponseBody>?
)
