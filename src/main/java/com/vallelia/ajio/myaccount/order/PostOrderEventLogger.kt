/*
 * Builds analytics payloads for post-order actions (cancel success, exchange, return) and pushes
 * each as a button-tap event through the GTM events of AnalyticsManager. Each method fills a new
 * Bundle whose keys come from customEventsRevamp and converts it with BundleUtils.toMap before
 * pushing. The return path also builds a CartOrder from the return details and fires an Affise
 * order-return event. Nothing in the bundles carries over between calls; the only shared state is
 * read once in init.
 */
package com.vallelia.ajio.myaccount.order

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.launch.utils.AffiseUtil
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import unnamed.AnalyticsHelper
import unnamed.BundleUtils
import unnamed.getEntryAt
import java.util.ArrayList
import java.util.HashMap

object PostOrderEventLogger {
    private var pvPrevScreenType = ""
    private var pvPrevScreenName = ""
    private var pvCurrentScreenType = ""
    /**
     * Source of the bundle key names (PRODUCT_ID, ORDER_ID and so on) and of the cancel action
     * names; it is fixed when the object is first accessed.
     */
    private val customEventsRevamp: NewCustomEventsRevamp

    /**
     * Runs once, on first access to the object, so the screen values copied here stay as they were
     * at that moment even if AnalyticsManager's values change later.
     */
    init {
        val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp =
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp
        pvPrevScreenType = newEEcommerceEventsRevamp.prevScreenType
        customEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        pvPrevScreenName = newEEcommerceEventsRevamp.prevScreen
        pvCurrentScreenType = newEEcommerceEventsRevamp.currentScreen
    }

    /**
     * Reports a successful cancel for one cart entry; a missing entry or product gives empty
     * product id and name, while a null orderId is stored as null.
     */
    fun cancelSuccessEvents(
        orderId: String?,
        cartEntry: CartEntry?,
        mapGifts: HashMap<String, ArrayList<Product>>?
    ) {
        val bundle = Bundle()
        bundle.putString(
            customEventsRevamp.PRODUCT_ID,
            cartEntry?.product?.code ?: ""
        )
        bundle.putString(
            customEventsRevamp.PRODUCT_NAME,
            cartEntry?.product?.name ?: ""
        )
        bundle.putString(customEventsRevamp.ORDER_ID, orderId)

        // offer_count is added only when a gift map exists, it has an entry under this product's
        // code (a null code is looked up as a null key), and GwpUtils reports the GWP flag enabled
        // for that entry's gift list.
        if (mapGifts != null) {
            if (mapGifts.containsKey(cartEntry?.product?.code) && GwpUtils.checkIfGWPFlagEnabled(
                    mapGifts[cartEntry?.product?.code]
                )
            ) {
                bundle.putString(
                    "offer_count",
                    GwpUtils.getAddedSumOfQuantity(mapGifts[cartEntry?.product?.code]).toString()
                )
            }
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            customEventsRevamp.CANCEL,
            customEventsRevamp.CANCEL_SUCCESS,
            AnalyticsHelper.getScreenName(AnalyticsManager),
            BundleUtils.toMap(bundle)
        )
    }

    /**
     * Reports an exchange using only the first confirmed item and the first response detail; every
     * missing link in the null-safe chains becomes an empty string rather than skipping the field.
     */
    fun exchangeAnalyticEvents(
        returnExchangeResponse: ReturnExchangeResponse?,
        returnOrderItemDetails: ReturnOrderItemDetails?
    ) {
        val bundle = Bundle()
        bundle.putString(
            customEventsRevamp.PRODUCT_ID,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.code
                ?: ""
        )
        bundle.putString(
            customEventsRevamp.PRODUCT_NAME,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.name
                ?: ""
        )
        bundle.putString(
            customEventsRevamp.PRODUCT_BRAND,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.brandName
                ?: ""
        )
        // Size is sent as one string built from the parts "current size - ", the original size, "|
        // exchange size - " and the selected size, so both sizes travel under the single
        // PRODUCT_SIZE key.
        bundle.putString(
            customEventsRevamp.PRODUCT_SIZE, AnalyticsHelper.concatStrings(
                    "current size - ",
                    returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.originalSize
                        ?: "",
                    "| exchange size - ",
                    returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.selectedSize
                        ?: ""
                )
        )
        bundle.putString(
            customEventsRevamp.ORDER_ID, AnalyticsHelper.concatStrings(
                    "order id - ",
                    returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.orderId
                        ?: "",
                    "| exchange id - ",
                    returnExchangeResponse?.responseDetails?.firstOrNull()?.exchangeRequestCode ?: ""
                )
        )
        // The event label is the first exchange reason, or an empty string when there are no
        // reasons.
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Exchange Reason",
                "${returnOrderItemDetails?.exchangeReasons?.firstOrNull() ?: ""}",
                "exchange/return screen",
                BundleUtils.toMap(bundle)
        )


    }

    /**
     * Reports a return like exchangeAnalyticEvents but with only the original size and no exchange
     * id, then, if details are present, fires the Affise return event.
     */
    fun returnAnalyticEvents(
        returnExchangeResponse: ReturnExchangeResponse?,
        returnOrderItemDetails: ReturnOrderItemDetails?
    ) {
        val bundle = Bundle()
        bundle.putString(
            customEventsRevamp.PRODUCT_ID,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.code
                ?: ""
        )
        bundle.putString(
            customEventsRevamp.PRODUCT_NAME,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.name
                ?: ""
        )
        bundle.putString(
            customEventsRevamp.PRODUCT_BRAND,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.brandName
                ?: ""
        )

        bundle.putString(
            customEventsRevamp.PRODUCT_SIZE,
            returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product?.originalSize
                ?: ""
        )
        // An orderId of "FN123" gives "order id - FN123"; a missing one gives "order id - " with
        // the prefix still present.
        bundle.putString(
            customEventsRevamp.ORDER_ID,
            "order id - ${returnOrderItemDetails?.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.orderId
                ?: ""}"
        )

        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Return Reason",
                "${returnOrderItemDetails?.returnReasons?.firstOrNull() ?: ""}",
                "exchange/return screen",
                BundleUtils.toMap(bundle)
        )
        // The Affise event is skipped entirely when there are no return details, though the GTM
        // event above has already been pushed.
        if (returnOrderItemDetails != null) {
            val order = CartOrder()
            val entries = arrayListOf<CartEntry>()
            // One CartEntry is taken per consignment entry index; with no consignment or no
            // entries the order gets an empty entry list.
            for (i in returnOrderItemDetails.consignment?.entries.orEmpty().indices) {
                val entry = getEntryAt(returnOrderItemDetails, i) as CartEntry
                // Every entry gets the product of the first confirmed item, replacing whatever
                // product getEntryAt returned.
                entry.product = returnOrderItemDetails.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.product
                entries.add(entry)
            }
            order.apply {
                this.entries = entries
                affiliateData = returnOrderItemDetails.affiliateData
                originalOrderId = returnOrderItemDetails.originalOrderId
            }
            order.let {
                val entry = returnOrderItemDetails.selectedControllerConfirmedList?.firstOrNull()?.orderEntry
                it.apply {
                    // The order code is the first confirmed item's order id, not originalOrderId,
                    // which is set separately above.
                    code = returnOrderItemDetails.selectedControllerConfirmedList?.firstOrNull()?.orderEntry?.orderId
                }
                AffiseUtil.fireOrderReturnEvent(
                        entry,
                        it,
                        entry?.returnEditedQuantity ?: 1
                )
            }
        }

    }
}
