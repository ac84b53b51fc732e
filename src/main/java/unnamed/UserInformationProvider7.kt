/*
 * Supplies the app's UserInformation by calling UserInformation.getInstance with the application
 * context on every call.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

class UserInformationProvider7 : () -> UserInformation {

    override fun invoke(): UserInformation {
        val applicationContext = AJIOApplication.getContext()
        return UserInformation.getInstance(applicationContext)
    }

    companion object {
        /**
         * JvmField exposes this shared, field-less instance to Java callers as a plain static
         * field.
         */
        @JvmField
        val INSTANCE = UserInformationProvider7()
    }
}
