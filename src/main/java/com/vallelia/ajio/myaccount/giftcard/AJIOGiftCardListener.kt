/*
 * Declares the callback that receives a gift card model to show its redemption, which may be null.
 */
package com.vallelia.ajio.myaccount.giftcard

import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel

interface AJIOGiftCardListener {
    fun displayGiftCardRedemption(data: AjioGiftCardModel?)

}
