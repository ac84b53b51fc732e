/*
 * Each call returns UserInformation.getInstance for the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

object UserInformationProvider9 : () -> UserInformation {
    override fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.context)
    }
}
