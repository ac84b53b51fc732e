/*
 * Shared no-argument function that returns the UserInformation instance for the application
 * context; INSTANCE is the one object reused for every call.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import kotlin.jvm.internal.Lambda

class UserInfoProvider : Lambda<Any?>(0), Function0<Any?> {
  public override fun invoke(): Any? = UserInformation.getInstance(AJIOApplication.getContext())

  companion object {
    @JvmField
    val INSTANCE = UserInfoProvider()
  }
}
