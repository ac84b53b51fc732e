/*
 * Describes a game by type, optional name and required URL, and can be passed between Android
 * components.
 */
package com.vallelia.ajio.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameInfo(
        val gameType: String = "",
        val gameName: String? = null,
        val gameUrl: String
) : Parcelable {
    override fun toString(): String {
        return "GameInfo(gameType=$gameType, gameName=$gameName, gameUrl=$gameUrl)"
    }
}
