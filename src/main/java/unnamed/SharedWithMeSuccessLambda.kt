/*
 * Success callback for a SharedWithMe load. It logs the received object at debug level, then
 * publishes it to the view model's LiveData wrapped as a success result.
 */
package unnamed

import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import timber.log.Timber

internal class SharedWithMeSuccessLambda(
    private val viewModel: SharedWithMeViewModel
) : (SharedWithMe) -> Unit {
    override fun invoke(sharedWithMe: SharedWithMe) {
        val s = "SharedWithMeViewModel prepareSharedWithMe: %s"
        // toString runs before logging, whether or not a debug tree is planted.
        val args = sharedWithMe.toString()
        Timber.d(s, args)
        viewModel.sharedWithMeLiveData.setValue(
            DataCallback.onSuccess(
                sharedWithMe
            )
        )
    }
}
