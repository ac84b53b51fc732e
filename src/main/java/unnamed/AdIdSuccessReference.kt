/*
 * Passes a successful advertising-ID lookup to an AdIdInitializer: invoking this function object
 * with the Info calls the initializer's onSuccess.
 */
package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.vallelia.ajio.launch.initilizers.AdIdInitializer

class AdIdSuccessReference(private val initializer: AdIdInitializer): (AdvertisingIdClient.Info) -> Unit{
    override fun invoke(adInfo: AdvertisingIdClient.Info) {
        initializer.onSuccess(adInfo)
    }
}
