/*
 * Handles a product click from a brand page: when the activity exists, it passes a callback to the
 * view model's checkForLoginAndProceed. The callback resets the shared back-stack reference to 0
 * and launches a coroutine in the lifecycle scope. That coroutine stores add-to-cart request data
 * on the view model, collects the product's promo codes and sends a product view event. It then
 * adds to cart only when the flag is false.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.utils.getAddToCartRequestData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Handles a product click on the brand page once the user is logged in.
 */
class BrandPageClickHandler(
    private val activity: Activity?,
    private val fleekViewModel: FleekViewModel,
    private val returnBackStack: Ref.ObjectRef<Any?>,
    private val lifecycleScope: CoroutineScope,
    private val component: Component,
    private val brandPageGAEventsUtil: FleekBrandPageGAEventsUtil,
) : Function2<Subcomponent, Boolean, Unit> {
    override fun invoke(p1: Subcomponent, p2: Boolean) {
        // With a null activity the click does nothing, not even the view event.
        activity?.let { activity ->
            fleekViewModel.checkForLoginAndProceed(activity, {
                returnBackStack.element = 0
                lifecycleScope.launch {
                    // Assigned in the same coroutine before addToCartForBrandPage below is called.
                    fleekViewModel.cartItemAddRequestData =
                        getAddToCartRequestData(
                            p1.product?.productExternal,
                            component,
                            "",
                            false
                        )
                    val promoCodeList = ArrayList<String>()
                    // A null product or null promotion list leaves the list empty; an empty list
                    // is still sent with the event.
                    p1.getProduct()?.getPromotion()?.let { list ->
                        for (it in list) {
                            // Null codes are skipped, so promotions with codes A, null, B give [A,
                            // B].
                            it.getPromoCode()?.let { String ->
                                promoCodeList.add(String)
                            }
                        }
                    }
                    brandPageGAEventsUtil.sendFleekProductViewEvent(
                        p1,
                        component,
                        null,
                        promoCodeList
                    )
                    // When p2 is true, only the view event is sent.
                    if (!p2) {
                        fleekViewModel.addToCartForBrandPage(false, "")
                    }
                }
            })
        }
    }
}
