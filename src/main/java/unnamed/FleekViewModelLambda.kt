/*
 * Runs one of five FleekViewModel callbacks chosen by index. Index 0 posts a runnable for a view
 * to the main thread after the configured coach display time. Indexes 1 to 3 set the search query,
 * the cart count and the GPS data. Any other index turns a Throwable into a GPS error callback.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.utility.StoreUtils

import kotlin.jvm.internal.Lambda

/** Callbacks of [FleekViewModel], selected by [index]. */
internal class FleekViewModelLambda(private val viewModel: FleekViewModel, private val index: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (index) {
			0 -> {
				val view = p1 as View
				val handler: Handler = Handler(Looper.getMainLooper())
				handler.postDelayed(
					IndexedRunnable(viewModel, view, 28), viewModel.getCoachDisplayTimeFromConfig(StoreUtils.getStoreType())
				)
			}
			1 -> {
				val queryString = p1 as String
				viewModel.setSearch(queryString, true)
			}
			// Any Number is cut to an Int, so 3.7 becomes 3.
			2 -> viewModel.setCartCountMutableStateValue((p1 as Number).toInt())
			3 -> viewModel.gpsDataLiveData.value = p1 as DataCallback<GPSResponse>?
			else -> {
				// Every index above 3 expects a Throwable; any other argument type makes the cast
				// throw.
				val error = p1 as Throwable
				viewModel.gpsDataLiveData.value = ApiErrorRepo.handleApiException(error, "BackGround_GET_GPS_DATA")
			}
		}
	}
}
