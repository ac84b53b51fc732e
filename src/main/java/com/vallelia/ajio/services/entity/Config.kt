/*
 * Holds five optional string settings that Gson fills from the JSON keys csl, ls, ae, te and loc.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class Config (
	@SerializedName("csl") var csl: String? = null,
	@SerializedName("ls") var ls: String? = null,
	@SerializedName("ae") var ae: String? = null,
	@SerializedName("te") var te: String? = null,
	@SerializedName("loc") var loc: String? = null
)
