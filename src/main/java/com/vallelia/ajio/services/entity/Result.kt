/*
 * Holds a response mapped by Gson: campaigns keyed by string under "asi", plus a config that
 * defaults to a fresh Config.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class Result (

        @SerializedName("asi") var asi : Map<String, Campaigns>? = null,
        @SerializedName("config") var config : Config? = Config()
){
    override fun toString(): String {
        return "Result(asi=$asi, config=$config)"
    }
}
