package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

import kotlin.jvm.internal.Lambda

/**
 * Each call looks up the shared instance for the application context; nothing is cached here.
 */
object UserInformationProvider : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val appContext = AJIOApplication.getContext()
        return UserInformation.getInstance(appContext)
    }
}
