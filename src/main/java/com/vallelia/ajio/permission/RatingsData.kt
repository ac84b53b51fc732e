/*
 * Pairs an optional in-app dialog model with an optional system dialog model.
 */
package com.vallelia.ajio.permission

import androidx.annotation.Keep

@Keep
data class RatingsData(val inAppPopUpDialogModel: PopUpDialogModel? = null,
                       val systemDialogModel: PopUpDialogModel? = null)
