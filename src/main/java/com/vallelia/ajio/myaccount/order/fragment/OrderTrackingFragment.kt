/*
 * Builds a scrollable column of shipment rows from a CartOrder, taken whole from the arguments or
 * else fetched by order code. onCreateView keeps the inner LinearLayout in shipments, and both
 * paths end in showShipments, which clears that column and refills it. When neither argument is
 * usable no request is made and the column stays empty.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.customviews.widgets.OrderDetailShipmentTrack
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.OrderRepo
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.utility.AppConstants

/**
 * The order-tracking screen that customer care's CCOrderTrackingActivity hosts, its arguments the
 * activity's extras: the order (CART_ORDER), else its code (ORDER_CODE), whose details it loads.
 * Each shipment of the order shows its number and status, its carrier and tracking ID, then its
 * tracking steps with their dates and the expected delivery.
 */
class OrderTrackingFragment : Fragment() {

    /**
     * The column the shipment rows go into; it is null until onCreateView runs, and showShipments
     * returns early while it is null.
     */
    private var shipments: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        shipments = list
        return ScrollView(context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = arguments?.getSerializable(CART_ORDER) as? CartOrder
        val orderCode = arguments?.getString(AppConstants.ORDER_CODE)
        // An order passed in whole takes precedence over the code, so no request is made in that
        // case.
        if (order != null) {
            showShipments(order)
        } else if (!orderCode.isNullOrEmpty()) {
            // A local LiveData observed with the view lifecycle receives the repository's result;
            // a failed status or a null order leaves the column as it was.
            val details = MutableLiveData<DataCallback<CartOrder?>?>()
            details.observe(viewLifecycleOwner) {
                val loaded = it?.data
                if (it?.status == DataCallback.SUCCESS && loaded != null) showShipments(loaded)
            }
            OrderRepo().getOrderDetails(QuerySingleData().also { it.data = orderCode }, details)
        }
    }

    private fun showShipments(order: CartOrder) {
        val list = shipments ?: return
        list.removeAllViews()
        val consignments = order.consignmentsData.orEmpty()
        // Numbering is 1-based over the list size, so the second of three consignments reads
        // "Shipment 2/3: " followed by its status, or nothing when the status is null.
        consignments.forEachIndexed { index, consignment ->
            addText(list, "Shipment " + (index + 1) + "/" + consignments.size + ": " + (consignment.shipmentStatus ?: ""))
            // The carrier line is skipped when the carrier is null or empty, and the tracking ID
            // suffix is added only when it too is non-empty.
            if (!consignment.carrier.isNullOrEmpty()) {
                addText(list, consignment.carrier + (if (consignment.trackingID.isNullOrEmpty()) "" else ", tracking ID " + consignment.trackingID))
            }
            val track = OrderDetailShipmentTrack(list.context)
            track.setShipmentTracking(consignment.trackingShipment, consignment.expectedDeliveryDate, consignment.eddUpper,
                order.created, order.deliveryModeValue, consignment.pickupByDate)
            list.addView(track)
        }
    }

    private fun addText(list: LinearLayout, text: String) {
        list.addView(TextView(list.context).apply { this.text = text })
    }

    companion object {
        /** The order tracked, as customer care's item screen hands it on. */
        const val CART_ORDER = "CART_ORDER"
    }
}
