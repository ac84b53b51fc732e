/*
 * Pairs optional in-app and system popup dialog models; both default to null.
 */
package com.vallelia.ajio.permission

import androidx.annotation.Keep

@Keep
data class CartData(
    val inAppPopUpDialogModel: PopUpDialogModel? = null,
    val systemDialogModel: PopUpDialogModel? = null
)
