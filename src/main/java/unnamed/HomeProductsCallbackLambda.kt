/*
 * Handles the result of a popular-products request for the home fragment. On success it stores the
 * ads-on-next-page flag in the search view model and fills the suggested products. On failure or a
 * null callback it shows a generic error notification.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class HomeProductsCallbackLambda(private val homeFragment: AjioHomeFragment) : Function1<DataCallback<ProductsList>?, Unit> {
    /**
     * Both the failure and success will come here.
     */
    override fun invoke(popularResponsecallback: DataCallback<ProductsList>?) {
        with(homeFragment) {
            // The progress dialog is dismissed only for callbacks AppUtils accepts, and a status
            // that is neither SUCCESS nor FAILURE only dismisses it.
            if (AppUtils.getInstance().isValidDataCallback(popularResponsecallback)) {
                loadingProgress?.dismiss()
                if (popularResponsecallback != null && popularResponsecallback.status == DataCallback.SUCCESS) {
                    // Only a non-null flag overwrites the view model's value; a missing flag keeps
                    // the previous one.
                    popularResponsecallback.data?.showAdsOnNextPage?.let { searchViewModelLazy.value.showAdsOnNextPage = it }
                    populateSuggestedSearchProduct(popularResponsecallback.data)
                } else if (popularResponsecallback == null || popularResponsecallback.status == DataCallback.FAILURE) {
                    val message = UiUtils.getString(R.string.acc_error_message)
                    // acc_error_message is used as a format pattern with the something-wrong text
                    // put in, so that text appears in both the title and the body.
                    val errorMessage = String.format(message, UiUtils.getString(R.string.something_wrong_msg))
                    activityFragmentListener.showNotificationActivityFragment(
                        UiUtils.getString(R.string.something_wrong_msg),
                        errorMessage
                    )
                }
            }
        }
    }
}
