/*
 * Sub-status text with an optional colour code that defaults to empty; Java-serializable only.
 */
package com.vallelia.ajio.services.data.Order

data class SubStatus(
        val subStatusMessage:String,
        var textColorCode:String?="",
):java.io.Serializable
