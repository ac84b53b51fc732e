/*
 * Width and height pair the builders use as banner dimensions.
 */
package com.vallelia.ajio.kmm.shared.model.home.transform

data class ScreenInfo(
    val width: Int,
    val height: Int
)
