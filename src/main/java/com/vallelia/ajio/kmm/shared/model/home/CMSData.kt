/*
 * Serializable response model with nullable data and usergroup fields, both defaulting to null,
 * that extends StatusInfo.
 */
package com.vallelia.ajio.kmm.shared.model.home

import com.vallelia.ajio.kmm.shared.model.StatusInfo
import kotlinx.serialization.Serializable

@Serializable
data class CMSData(
    var data: Data? = null,
    var usergroup: String? = null,
) : StatusInfo()
