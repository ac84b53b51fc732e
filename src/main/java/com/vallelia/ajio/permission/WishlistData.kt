/*
 * Pairs two optional PopUpDialogModel values, each null unless the caller supplies it.
 */
package com.vallelia.ajio.permission

import androidx.annotation.Keep

@Keep
data class WishlistData(
    val inAppPopUpDialogModel: PopUpDialogModel? = null,
    val systemDialogModel: PopUpDialogModel? = null
)
