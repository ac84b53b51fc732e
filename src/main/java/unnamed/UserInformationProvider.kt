package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

import kotlin.jvm.internal.Lambda

/**
 * Fetches UserInformation from the application context on every call.
 * Each call looks up the shared instance for the application context; nothing is cached here.
 */
object UserInformationProvider : () -> UserInformation {
    /**
     * Every call looks up the instance through the application context.
     */
    public override fun invoke(): UserInformation {
        val appContext = AJIOApplication.getContext()
        return UserInformation.getInstance(appContext)
    }
}
