/*
 * Returns the UserInformation instance for the application context each time it is invoked.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

internal object UserInfoProvider : Function0<Any?> {
  override fun invoke(): Any? {
    return UserInformation.getInstance(AJIOApplication.getContext())
  }
}
