/*
 * Sources that can start a permission nudge, each with its string tag.
 */
package com.vallelia.ajio.permission

import androidx.annotation.Keep

@Keep
enum class PermissionTrigger(val value: String) {
    WISHLIST("wishlist"), CART("cart"), SESSIONS("sessions"), RATINGS("ratings")
}
