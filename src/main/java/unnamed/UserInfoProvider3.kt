/*
 * Looks up UserInformation through its getInstance factory, passing the AJIOApplication context on
 * every call.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication

// Reads UserInformation for the application context
object UserInfoProvider3 : kotlin.Function0<com.vallelia.ajio.services.data.user.UserInformation> {
    override fun invoke(): com.vallelia.ajio.services.data.user.UserInformation =
        com.vallelia.ajio.services.data.user.UserInformation.getInstance(AJIOApplication.getContext())
}
