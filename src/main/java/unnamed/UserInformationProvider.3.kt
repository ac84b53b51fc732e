package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

internal object UserInformationProvider : () -> UserInformation {
    /**
     * Every call looks up the instance through the application context.
     */
    override operator fun invoke(): UserInformation = UserInformation.getInstance(AJIOApplication.getContext())
}
