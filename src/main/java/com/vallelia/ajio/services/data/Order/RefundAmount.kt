/*
 * Holds one refund amount as a key and a value, both strings defaulting to empty.
 */
package com.vallelia.ajio.services.data.Order

import java.io.Serializable

data class RefundAmount(var key: String = "", var value: String = "") : Serializable {
}
