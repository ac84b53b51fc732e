/*
 * Singleton function object that, on every call, returns the user information instance looked up
 * from the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

object UserInformationFactory : () -> UserInformation {
    override fun invoke() = UserInformation.getInstance(AJIOApplication.context)
}
