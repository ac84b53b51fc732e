/*
 * Returns the UserInformation instance obtained from getInstance with the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

class UserInformationProvider4 {
    operator fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.getContext())
    }
}
