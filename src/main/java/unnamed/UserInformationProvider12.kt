/*
 * Supplies UserInformation from the application context each time it is invoked. The companion
 * holds one shared instance of this provider.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

class UserInformationProvider12 : () -> UserInformation {
    override fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.getContext())
    }

    companion object {
        @JvmField
        val instance = UserInformationProvider12()
    }
}
