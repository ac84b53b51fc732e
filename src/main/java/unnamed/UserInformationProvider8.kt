/*
 * Supplies the UserInformation obtained for the application context on every call, and that result
 * may be null.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import kotlin.jvm.internal.Lambda

class UserInformationProvider8 : Lambda<UserInformation?>(0), Function0<UserInformation?> {

    override fun invoke(): UserInformation? {
        return UserInformation.getInstance(AJIOApplication.getContext())
    }

}
