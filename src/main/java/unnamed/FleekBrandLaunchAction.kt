/*
 * Packs the work behind a brand-page action into a no-argument function that can be handed to UI
 * callbacks. The private constructor keeps every value in an untyped field, and variant decides at
 * invoke time how target, source and data are cast back. The six-argument constructor serves
 * variants 0 and 1, which refresh brand data on the FleekViewModel and then launch one of two
 * coroutine blocks chosen by shouldTrack. The activity constructor always sets variant 2.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FleekBrandLaunchAction private constructor(
    private val variant: Int,
    private val target: Any,
    private val shouldTrack: Boolean,
    private val scope: CoroutineScope,
    private val source: Any,
    private val data: Any
) : Function0<Unit> {
    
    constructor(
        model: FleekViewModel,
        shouldTrack: Boolean,
        scope: CoroutineScope,
        util: FleekBrandPageGAEventsUtil,
        resource: Resource,
        variant: Int
    ) : this(variant, model, shouldTrack, scope, util, resource)
    
    constructor(
        shouldTrack: Boolean,
        scope: CoroutineScope,
        activity: Activity,
        firstValue: String,
        secondValue: String
    ) : this(2, activity, shouldTrack, scope, firstValue, secondValue)
    
    override fun invoke() {
        // Each branch casts the fields back to the types its constructor stored, so the field
        // order in the private constructor must stay as it is.
        when (variant) {
            0 -> {
                (target as FleekViewModel).updateBrandData()
                // updateBrandData is called before either coroutine is launched, and the launched
                // block gets the same util and resource as source and data.
                if (shouldTrack) {
                    scope.launch(block = WishlistRemoveEffect(source as FleekBrandPageGAEventsUtil, data as Resource))
                } else {
                    scope.launch(block = WishlistAddCoroutine(source as FleekBrandPageGAEventsUtil, data as Resource))
                }
            }
            1 -> {
                (target as FleekViewModel).updateBrandData()
                if (shouldTrack) {
                    scope.launch(block = RemoveWishlistCoroutine(source as FleekBrandPageGAEventsUtil, data as Resource))
                } else {
                    scope.launch(block = WishlistAddEventSender(source as FleekBrandPageGAEventsUtil, data as Resource))
                }
            }
            else -> {
                // In variant 2 nothing happens when shouldTrack is false, and the two strings go
                // to the block in the order they were given.
                if (shouldTrack) {
                    scope.launch(block = DownloadInvoiceCoroutine2(target as Activity, source as String, data as String))
                }
            }
        }
    }
}
