/*
 * Builds a dependency on request for the exchange and return verify activity. Variant 0 gives a
 * new AppPreferences on every call, and any other variant gives the UserInformation instance. The
 * result is typed Any?, so callers must cast it.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences

class ExchangeReturnLazyProvider(private val activity: ExchangeReturnVerifyActivity,
                                 private val variant: Int) : Function0<Any?> {


    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                return AppPreferences(activity.application)
            }

            else -> {
                return UserInformation.getInstance(activity.applicationContext)
            }
        }
    }
}
