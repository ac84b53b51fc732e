package unnamed

import android.view.View
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

/**
 * Two forms: on the home fragment it watches the home data flow (invoke()); on the home activity
 * it handles one of the activity's LiveData values, picked by kind: 0 the cart count, 1 the flash
 * sale info, 2 the unread notification count.
 */
class HomeDataObserver(val mAjioHomeFragment: AjioHomeFragment?, private val activity: AjioHomeActivity? = null, private val kind: Int = -1) : (Any?) -> Unit {

    constructor(activity: AjioHomeActivity, kind: Int) : this(null, activity, kind)

    /**
     * Hands every update from getHomeDataSF() to HomeDataResponseCallback. This suspends for as
     * long as watch does.
     */
    suspend operator fun invoke(){
        val mAjioHomeFragment = mAjioHomeFragment ?: return
        mAjioHomeFragment.ajiohomeViewModel.homeDataSF.watch(HomeDataResponseCallback(mAjioHomeFragment))
    }

    override fun invoke(value: Any?) {
        val activity = activity ?: return
        when (kind) {
            0 -> {
                // A null count (failed fetch) leaves the badge as it is.
                val cartCount = value as CartCount? ?: return
                activity.appPreferences.setCartCount(cartCount.cartCount)
                activity.updateCartWishCount()
            }
            1 -> {
                // The repository has stored the new sale times; the activity checks them again.
                if (value is FlashSaleResponse.ApiSuccess<*>) {
                    activity.checkFlashSale()
                }
            }
            else -> {
                val count = value as Int? ?: 0
                activity.tabNotifCountView?.let {
                    if (count > 0) {
                        it.visibility = View.VISIBLE
                        it.text = if (count > 9) "9+" else count.toString()
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

}
