/*
 * Builds one application-scoped object each time it is called, picking the kind from the integer
 * it was constructed with. Because the factory is itself a no-argument function, a caller can hold
 * it and invoke it only when the dependency is needed. Ids 0, 1 and any id above 3 construct a new
 * repository, view model or preferences object, while ids 2 and 3 go through
 * UserInformation.getInstance.
 */
package unnamed

import android.app.Application
import com.vallelia.ajio.data.repo.CcApiRepo
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * Creates an application-scoped dependency, chosen by [switchId].
 */
class AppServiceFactory(
    private val application: Application,
    private val switchId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Any id outside 0 to 3, negatives included, falls to the AppPreferences branch instead of
        // failing.
        return when (switchId) {
            0 -> CcApiRepo(application)
            1 -> {
                // Builds the PLP view model with its repositories.
                NewPlpViewModel(
                    application,
                    NewPlpRepo(application, AjioApiConnector.getPlpApi()),
                    UserRepo(application),
                    WishListRepo(application),
                    RtbRepo(application),
                )
            }
            // Ids 2 and 3 share one branch, so both return whatever getInstance gives for this
            // application.
            2, 3 -> UserInformation.getInstance(application)
            else -> AppPreferences(application)
        }
    }
}
