/*
 * Looks up the user information for the application context on every call; it may return null.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

object UserInformationProvider10 : () -> UserInformation? {
    override fun invoke(): UserInformation? = UserInformation.getInstance(AJIOApplication.context)
}
