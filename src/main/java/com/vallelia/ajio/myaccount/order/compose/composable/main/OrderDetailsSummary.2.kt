package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.isNull
import java.util.Locale

@Composable
fun DeliveryDetailsMultiQuantity(
    name: String?,
    address: String,
    phone: String
) {
    DeliveryDetailsView(
        addressTitle = stringResource(id = R.string.delivery_address_new),
        name = name,
        address = address,
        phone = phone
    )
}

@Composable
fun DeliveryDetailsView(
    addressTitle: String,
    name: String?,
    address: String,
    phone: String
) {
    BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
        DeliveryAddressContent(
            addressTitle,
            name,
            address,
            phone
        )
    }
}

@Composable
fun DrawTracker(
    viewModel: NewOrderDetailsViewModel,
    navController: NavHostController,
    item: SelectedOrderItem?,
    trackManageReturn: Boolean
) {
    val orderTrackerList = viewModel.getOrderTrackerList(item)
    // Elvis binds tighter than '>', so a null list counts as size 0. An empty or null tracker list
    // draws nothing, not even the cancellation and refund texts below.
    if (orderTrackerList?.size ?: 0 > 0) {
        val trackerList = viewModel.getOrderTrackerList(item) ?: return
        val refundConfig = ConfigUtils.getOrderConfigRefundConfig()
        // The business-cancellation text is shown only when the refund config is enabled and the
        // screen is not in the track/manage-return flow.
        if (item?.cancelledRefundDetails?.cancellationType == "BUSINESS_CANCELLATION" && refundConfig?.enable == true && !trackManageReturn) {
            ShowBusinessCancellationText(config = refundConfig)
        }
        // Only the first return request is considered for this message.
        item?.consignment?.returnRequests?.firstOrNull()?.let { ShowRTOExchangeCanMessage(returnRequest = it) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The top message is drawn only when it is non-empty.
            if (viewModel.getTrackerTopMsgInfo(item).isNullOrEmpty().not()) {
                displayMsg(viewModel.getTrackerTopMsgInfo(item))
            }
            if (viewModel.isExchangedAgainReturnRequested(item)) {
                val topicName = item?.consignment?.returnRequests?.get(0)?.returnRevampTopicName
                DisplayTrackerStatusRow(viewModel, item, topicName)
                trackViewReturnDetailsButton(viewModel, item?.consignment?.returnRequests?.get(0)!!)
            } else {
                // Show Top Tracker Status
                DisplayTrackerStatusRow(
                    viewModel,
                    item,
                    getTrackerMessage(trackerList)
                )

                // Return & Exchanged info data
                DisplayReturnCancelledTopMsg(viewModel, item)
                DisplayReturnExchangeInfo(viewModel, item)

                // Display Tracker Steps Count
                val size = trackerList.size
                // Two stacked passes: the first draws the steps without status details, the second draws them in full
                Box {
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 20.dp, bottom = 16.dp)
                            .wrapContentWidth()
                    ) {
                        for (i in 0 until size) {
                            val tracker = trackerList[i]
                            // The final true marks the bare pass. Status colour, name and
                            // timestamp are left null so only the step layout is drawn.
                            DrawTrackCircle(
                                viewModel,
                                null,
                                null,
                                null,
                                viewModel.getTrackerSubStatus(tracker),
                                tracker.attemptList,
                                i == size - 1,
                                null,
                                null,
                                true
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 20.dp, bottom = 16.dp)
                            .wrapContentWidth()
                    ) {
                        for (i in 0 until size) {
                            val tracker = trackerList[i]
                            val circleColor = viewModel.getCircleColor(tracker)
                            // The last step has no next step. With size 3, steps 0 and 1 get their
                            // successor and step 2 gets null.
                            val nextTracker = if (i < size - 1) trackerList[i + 1] else null
                            val trackerSubStatus = viewModel.getTrackerSubStatus(tracker)
                            DrawTrackCircle(
                                viewModel,
                                circleColor,
                                tracker.mainStatusName,
                                tracker.timeStamp,
                                trackerSubStatus,
                                tracker.attemptList,
                                i == size - 1,
                                nextTracker,
                                tracker.isDeliveryDelayed,
                                false
                            )
                        }
                    }
                }

                // Extra Info
                TrackerExtraInfo(viewModel, navController, item)
            }
        }

        // The follow-up refund text applies only to user or business cancellations. A null item
        // also returns here, so item is non-null below.
        if (item?.cancelledRefundDetails?.cancellationType != "USER_CANCELLATION" && item?.cancelledRefundDetails?.cancellationType != "BUSINESS_CANCELLATION") return
        // This also needs the refund config enabled, no refund details present yet, and not the
        // track/manage-return flow.
        if (refundConfig?.enable != true || !item.cancelledRefundDetails?.refundDetailsObj.isNull || trackManageReturn) return
        // Both sides are lowercased with Locale.ROOT, so any casing of "cancelled" matches and
        // locale-specific case rules cannot change the result.
        if (item.orderStatus?.lowercase(Locale.ROOT) == "CANCELLED".lowercase(Locale.ROOT)) {
            showUpdateSoonText(config = refundConfig)
        }
    }
}
