/*
 * Mode 1 returns the resource owner's page header and every other mode the media URL; a null
 * anywhere on the path gives an empty string.
 */
package unnamed

import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

class SubcomponentUrlProvider(
    private val mode: Int,
    private val subcomponent: Subcomponent?
) : () -> String {

    override fun invoke(): String {
        when (mode) {
            0 -> return subcomponent?.media?.url ?: ""
            1 -> return subcomponent?.resourceOwner?.pageHeader ?: ""
            else -> return subcomponent?.media?.url ?: ""
        }
    }
}
