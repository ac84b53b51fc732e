package unnamed

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.viewmodel.CommonCmsModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.recentlyviewed.RVModel
import com.vallelia.ajio.recentlyviewed.RVRepo
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

/**
 * Supplies an object for a CommonCmsViewDelegate according to kind. Kinds 0 to 2 get view models
 * from the delegate's viewModelOwner. Kind 3 builds an RVModel directly from the activity's
 * application. Kind 4 gets an RVModel through a ViewModelProvider scoped to the lifecycle owner,
 * which must be a Fragment or the cast throws. Any other kind returns the UserInformation instance
 * for the activity.
 */
class ViewModelProviderLambda3
    (private val delegate: CommonCmsViewDelegate, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> ViewModelProvider(delegate.viewModelOwner).get(BannerAdViewModel::class.java)
        1 -> ViewModelProvider(delegate.viewModelOwner).get(CommonCmsModel::class.java)
        2 -> ViewModelProvider(delegate.viewModelOwner).get(OrderListViewModel::class.java)
        3, 4 -> createRecentlyViewedModel()
        else -> UserInformation.getInstance(delegate.activity)
    }

    // Kind 3 creates a new model on every call. Any other kind passes the factory a kind-3
    // instance of this class, whose invoke builds the RVModel, and the provider stores the result
    // for that fragment.
    fun createRecentlyViewedModel(): RVModel = when (kind) {
        3 -> {
            val application: Application = delegate.activity.application
            RVModel(RVRepo(application))
        }
        else -> ViewModelProvider(
            delegate.lifecycleOwner as Fragment,
            BaseViewModelFactory(ViewModelProviderLambda3(delegate, 3))
        ).get(RVModel::class.java)
    }
}
