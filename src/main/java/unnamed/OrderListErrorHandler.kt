/*
 * Routes an order-list request failure into a live data chosen by kind. Kind 0 goes to the
 * old-order data, 1 and 2 go to the order-list data, and any other value goes to the
 * update-old-order data. Each stores the result of ApiErrorRepo.handleApiException; only kind 2
 * tags the call as BackGround_getOrderList.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel

class OrderListErrorHandler(private val kind: Int, private val viewModel:OrderListViewModel) {
    suspend fun handle(throwable: Throwable) {
        when(kind) {
            0 -> {
                viewModel.oldOrderLiveData.value =
                    ApiErrorRepo.handleApiException(throwable, "getOrderList")
            }
            1 -> {
                viewModel.orderListLiveData.value =
                    ApiErrorRepo.handleApiException(throwable, "getOrderList")
            }
            2 -> {
                viewModel.orderListLiveData.value =
                    ApiErrorRepo.handleApiException(throwable, "BackGround_getOrderList")
            }
            else -> {
                viewModel.updateOldOrderLiveData.value =
                    ApiErrorRepo.handleApiException(throwable, "getOrderList")
            }
        }
    }
}
