/*
 * Returns the UserInformation obtained from the application context on every call; INSTANCE is a
 * shared stateless supplier.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

internal class UserInformationProvider2 : () -> UserInformation {
    override fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.context)
    }

    companion object {
        @JvmField
        val INSTANCE: UserInformationProvider2 = UserInformationProvider2()
    }
}
