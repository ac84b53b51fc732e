/*
 * Returns UserInformation.getInstance for the application context, looking it up again on every
 * call.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

object UserInformationProvider3 : Function0<UserInformation> {

    override fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.getContext())
    }
}
