/*
 * Picks the access token for service calls: the user's secure token when online, otherwise the
 * shared anonymous token.
 */
package com.vallelia.ajio.utility

import com.drarorel.ril.core.network.AnonymousToken
import com.vallelia.ajio.services.data.user.UserInformation

object ServiceUtil {

    @JvmStatic
    fun getToken(userInformation: UserInformation): String? {
        return if (userInformation.isUserOnline) userInformation.secureAccessToken else AnonymousToken.accessToken
    }
}
