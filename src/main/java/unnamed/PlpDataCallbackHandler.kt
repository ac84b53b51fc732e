/*
 * Stores one load outcome into one of four holders on the delegate, chosen by kind. Kinds 0, 2, 4
 * and 6 cast the value to a DataCallback and store it as is. Any other kind casts it to a
 * Throwable and stores the result of ApiErrorRepo.handleApiException instead. A value of the wrong
 * type for its kind makes the cast throw.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.delegates.PlpDelegate

internal class PlpDataCallbackHandler(
    private val delegate: PlpDelegate,
    private val kind: Int
) : Function1<Any?, Unit> {
  override operator fun invoke(value: Any?) {
    when (kind) {
      0, 2, 4, 6 -> {
        invoke(value as DataCallback<*>)
      }
      else    -> {
        invoke(value as Throwable)
      }
    }
  }

  operator fun invoke(callback: DataCallback<*>) {
    when (kind) {
      0 -> {
        delegate.plpProductsData.value = callback
      }
      2 -> {
        delegate.plpSearchProductsData.value = callback
      }
      4 -> {
        delegate.allCategoriesData.value = callback
      }
      else -> {
        delegate.storeMetaData.value = callback
      }
    }
  }

  operator fun invoke(error: Throwable) {
    when (kind) {
      1    -> {
        val data = delegate.plpProductsData
        // Kinds 1 and 3 share the same error tag and pass true, while the two background loads
        // below pass false.
        data.value = ApiErrorRepo.handleApiException<Any>(error, "PLPSearchProducts", true)
      }
      3    -> {
        val data1 = delegate.plpSearchProductsData
        data1.value = ApiErrorRepo.handleApiException<Any>(error, "PLPSearchProducts", true)
      }
      5    -> {
        val data2 = delegate.allCategoriesData
        data2.value = ApiErrorRepo.handleApiException<Any>(error, "BackGround_AllCategories", false)
      }
      else -> {
        val data3 = delegate.storeMetaData
        data3.value = ApiErrorRepo.handleApiException<Any>(error, "BackGround_StoreMetaData", false)
      }
    }
  }
}
