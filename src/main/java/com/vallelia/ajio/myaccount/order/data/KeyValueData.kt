/*
 * Immutable string key and value pair; equality compares both fields.
 */
package com.vallelia.ajio.myaccount.order.data

data class KeyValueData(
    val key: String,
    val value: String
)
