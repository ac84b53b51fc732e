package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

/**
 * Fetches UserInformation from the application context on every call.
 */
object UserInformationProvider : () -> UserInformation {
    public override fun invoke(): UserInformation {
        return UserInformation.getInstance(AJIOApplication.context)
    }
}
