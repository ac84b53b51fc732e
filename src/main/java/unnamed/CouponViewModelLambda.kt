/*
 * Lambda that yields a CouponViewModel for a coupon fragment; a non-zero variant wraps a variant 0
 * copy in BaseViewModelFactory, so the provider path and direct construction meet in one class.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.CouponViewModel
import kotlin.jvm.internal.Lambda

/**
 * Supplies a [CouponViewModel] for [fragment]: variant 0 constructs it directly, any other variant
 * obtains it from a [ViewModelProvider] whose factory uses variant 0.
 */
class CouponViewModelLambda(
    val fragment: NewApplyCouponFragmentRefresh,
    val variant: Int,
) : Lambda<CouponViewModel>(0), () -> CouponViewModel {

    fun createViewModel(): CouponViewModel {
        return when (variant) {
            0 -> {
                val application = fragment.requireActivity().application
                CouponViewModel(application)
            }
            else -> {
                // The factory gets a variant 0 copy, so if it invokes that lambda it reaches the
                // direct constructor rather than this provider branch again; ViewModelProvider
                // reuses any CouponViewModel already stored for the fragment.
                val factory = BaseViewModelFactory(CouponViewModelLambda(fragment, 0))
                ViewModelProvider(fragment, factory).get(CouponViewModel::class.java)
            }
        }
    }

    /**
     * Both branches call createViewModel, so variant matters only inside it.
     */
    override fun invoke(): CouponViewModel {
        return when (variant) {
            0 -> createViewModel()
            else -> createViewModel()
        }
    }
}
