/*
 * Holds a flash-sale auth reply: the inherited status plus access and refresh tokens, a token type
 * and a message description, every field nullable and null by default.
 */
package com.vallelia.ajio.services.data.flashsale.auth

import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

data class FSOAuthData(override var status: FlashApiResponseStatus? = null,
                       var accessToken: String? = null,
                       var refreshToken: String? = null,
                       var tokenType: String? = null,
                       var messageDescription: String? = null) : FlashBaseModel()
