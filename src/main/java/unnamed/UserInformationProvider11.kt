/*
 * Returns UserInformation.getInstance for the application context on each invocation.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

object UserInformationProvider11 : () -> UserInformation {
    override fun invoke(): UserInformation =
        UserInformation.getInstance(AJIOApplication.context)
}
