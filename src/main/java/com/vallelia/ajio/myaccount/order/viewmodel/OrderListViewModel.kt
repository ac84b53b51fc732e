/*
 * Loads the signed-in user's order history and older cart orders through the post-order use case,
 * and publishes each emitted DataCallback on LiveData for the screen to observe. Each loader
 * launches in viewModelScope, reads the user id when its coroutine starts, and collects the use
 * case's flow, so each emission replaces the previous value. getOrderList and
 * getOrderListInBackground both write the same order-list LiveData. getOldOrders and
 * updateOldOrders make the same old-orders call but write separate LiveData. checkForExchangeOrder
 * is a standalone check on one order line.
 */
package com.vallelia.ajio.myaccount.order.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.services.data.Order.CartOrders
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderListViewModel @Inject constructor(
    application: Application,
    private val postOrderUseCase: PostOrderFunctionalRepoImpl
) : BaseViewModel(application) {

    /**
     * Hilt sets this after construction, so any loader that reads userInformation before injection
     * would fail on the unset lateinit.
     */
    @Inject
    lateinit var userRepo: UserRepo

    val orderListLiveData: MutableLiveData<DataCallback<OrderHistory>> = MutableLiveData()
    /**
     * userRepo is field-injected after the constructor runs, so this is read at each use: the
     * signed-in session of that moment.
     */
    private val userInformation: UserInformation get() = userRepo.getUserInformation()
    /**
     * This is the same instance as orderListLiveData, so observers get every value written by
     * either order-list loader.
     */
    val orderListObservable: LiveData<DataCallback<OrderHistory>> = orderListLiveData
    val oldOrderLiveData: MutableLiveData<DataCallback<CartOrders>> = MutableLiveData()
    val oldOrderObservable: LiveData<DataCallback<CartOrders>> = oldOrderLiveData
    /**
     * This is kept apart from oldOrderLiveData, so observers of the first old-orders load are not
     * notified by updateOldOrders.
     */
    val updateOldOrderLiveData: MutableLiveData<DataCallback<CartOrders>> = MutableLiveData()
    val updateOldOrderObservable: LiveData<DataCallback<CartOrders>> = updateOldOrderLiveData
    /**
     * A ViewModel outlives configuration changes, so a value stored here survives rotation.
     */
    var deepLinkOrderNumber: String? = null


    /**
     * Examples: level "Exchange" with type "rto" gives false; type null gives true; type "Forward"
     * gives false; type "RETURN" at a non-exchange level gives true.
     */
    fun checkForExchangeOrder(orderItemLines: OrderItemLine): Boolean {
        // Not an exchange RTO line, and the order type is either missing or none of forward, exchange, exchange return
        return !(orderItemLines.orderLevelType.equals(
            "EXCHANGE",
            ignoreCase = true
        ) && orderItemLines.orderType.equals("RTO", ignoreCase = true))
                &&
                (orderItemLines.orderType == null ||
                        !("FORWARD".equals(
                            orderItemLines.orderType,
                            ignoreCase = true
                        )
                                || "EXCHANGE".equals(
                            orderItemLines.orderType,
                            ignoreCase = true
                        )
                                || "Exchange Return".equals(
                            orderItemLines.orderType,
                            ignoreCase = true
                        )))
    }

    /**
     * currentPage is passed through unchanged, and results go to oldOrderLiveData.
     */
    fun getOldOrders(currentPage: Int) {
        viewModelScope.launch {
            postOrderUseCase.getOldOrders(userInformation.userId, currentPage).collect { oldOrderLiveData.value = it }
        }
    }

    /**
     * Each call starts a new collection, so overlapping calls can interleave their emissions into
     * orderListLiveData.
     */
    fun getOrderList(
        isActive: Boolean,
        currentPage: Int,
        dateRange: String?,
        isRefundConfigEnabled: Boolean,
        isNewOrderEnabled: Boolean
    ) {
        viewModelScope.launch {
            postOrderUseCase.getOrderList(
                userInformation.userId,
                isActive,
                currentPage,
                dateRange,
                isRefundConfigEnabled,
                isNewOrderEnabled
            ).collect { orderListLiveData.value = it }
        }
    }

    /**
     * This runs the background variant of the use case, with isOlpHomePage defaulting to false,
     * and writes the same LiveData as getOrderList.
     */
    fun getOrderListInBackground(
        isActive: Boolean,
        currentPage: Int,
        dateRange: String?,
        isRefundConfigEnabled: Boolean,
        isNewOrderEnabled: Boolean,
        isOlpHomePage: Boolean = false
    ) {
        viewModelScope.launch {
            postOrderUseCase.getOrderListInBackground(
                userInformation.userId,
                isActive,
                currentPage,
                dateRange,
                isRefundConfigEnabled,
                isNewOrderEnabled,
                isOlpHomePage
            ).collect { orderListLiveData.value = it }
        }
    }

    /**
     * This makes the same request as getOldOrders but delivers results only to
     * updateOldOrderLiveData.
     */
    fun updateOldOrders(currentPage: Int) {
        viewModelScope.launch {
            postOrderUseCase.getOldOrders(userInformation.userId, currentPage).collect { updateOldOrderLiveData.value = it }
        }
    }
}
