/*
 * Fills one product row of an order detail list from an OrderDetailData, whose data, otherData and
 * cartOrder are cast to the CartEntry, Consignment and CartOrder. The entry's listPosition decides
 * which parts show: shipment status, tracking and the shipment counter appear on the first product
 * of a consignment, and cancelled-return, return/exchange and footer messages appear on the last.
 * Because a holder is rebound to different rows, setData starts by resetting visibility, tags and
 * clickability before applying the new row. Views keep the values a tap needs in their tags, and
 * onClick and the inner ClickableSpans read those tags back to call OnOrderDetailClickListener and
 * push analytics events. Remote-config flags switch on invoice download and carrier info, and set
 * how many days tracking stays visible after delivery.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.util.CartOOSItemDecoration
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.OrderDetailShipmentTrack
import com.vallelia.ajio.customviews.widgets.ProductRateWidget
import com.vallelia.ajio.customviews.widgets.RatingWidgetClickListener
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.myaccount.order.revamp.ReturnRefundAdapter
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppConstants
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.GlobalNavigation
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both listeners may be null; every callback goes through a safe call, so a null listener only
 * means taps do nothing. orderDetailClickListener is also read by ExchangeFailedClickableSpan
 * through the holder.
 */
class ConsigmentProductViewHolder(view: View, var orderDetailClickListener: OnOrderDetailClickListener?,
                                  var ratingWidgetClickListener: RatingWidgetClickListener?) : BaseOdViewHolder(view), View.OnClickListener {

    private val trackOrderLayout: View = view.findViewById(R.id.row_od_layout_trackorder)
    private val deliveryPartnerTv: TextView = view.findViewById(R.id.row_od_tv_delivery_partner)
    private val trackIdTv: TextView = view.findViewById(R.id.row_od_tv_track_id)
    private val copyTrackIdIv: ImageView = view.findViewById(R.id.row_od_imv_copy_track_id)
    private val shipmentTrackView: OrderDetailShipmentTrack = view.findViewById(R.id.lnodi_layout_shipment_tracking)
    private val footerTv: TextView = view.findViewById(R.id.row_od_tv_footer)
    private val headerTv: TextView = view.findViewById(R.id.row_od_tv_header)
    private val trackShipmentTv: TextView = view.findViewById(R.id.row_od_tv_trackShipment)
    private val statusTv: TextView = view.findViewById(R.id.row_od_tv_status)
    private val subStatusTv: TextView = view.findViewById(R.id.row_od_tv_subStatus)
    private val invoiceLabelTv: TextView = view.findViewById(R.id.row_od_lbl_invoice)
    private val refundTv: TextView = view.findViewById(R.id.row_od_tv_refund)
    private val shipmentTv: TextView = view.findViewById(R.id.row_od_tv_shipment)
    private val totalAmountTv: TextView = view.findViewById(R.id.row_od_tv_totalAmount)
    private val refundAmountTv: TextView = view.findViewById(R.id.row_od_tv_refundAmount)
    private val exchangeLabelTv: TextView = view.findViewById(R.id.row_od_return_lbl_exchange)
    private val productImageIv: ImageView = view.findViewById(R.id.row_od_imv_product)
    private val priceTv: TextView = view.findViewById(R.id.row_od_tv_price)
    private val brandTv: TextView = view.findViewById(R.id.row_od_tv_brand)
    private val productDetailTv: TextView = view.findViewById(R.id.row_od_tv_productDetail)
    private val sizeTv: TextView = view.findViewById(R.id.row_od_tv_size)
    private val actionTv: TextView = view.findViewById(R.id.row_od_tv_action)
    private val returnBtn: AppCompatButton = view.findViewById(R.id.row_od_btn_return)
    private val exchangeReturnWindowTv: TextView = view.findViewById(R.id.row_od_exchange_return_window)
    private val productRatingWidget: ProductRateWidget = view.findViewById(R.id.product_rating_widget)
    private val includeFeeTv: TextView = view.findViewById(R.id.row_od_tv_include_fee)
    private val cancelledLayout: View = view.findViewById(R.id.layoutCancelled)
    private val cancelStatusTv: AjioTextView = view.findViewById(R.id.tvCancelStatus)
    private val subDescriptionTv: AjioTextView = view.findViewById(R.id.tvSubDescription)
    private val needHelpTv: AjioTextView = view.findViewById(R.id.tvNeedHelp)
    private val cancelItemsRv: RecyclerView = view.findViewById(R.id.rvCancelItem)
    /**
     * Runs the package-code analytics call off the main thread; a new coroutine is launched on
     * each bind that shows a packet number.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * These config values are read once when the holder is created, so a config change only
     * reaches holders created afterwards.
     */
    private val downloadInvoiceEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_download_invoice")
    private val carrierInfoEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_carrier_info")
    /**
     * Holds the raw day count from config until setData overwrites it with the same value
     * converted to milliseconds.
     */
    private var carrierInfoDelayMillis = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("carrier_info_x_days")
    private val exchangeClickTv: AjioTextView = view.findViewById(R.id.tvExchangeClick)

    /**
     * Both typefaces are assigned at the start of setData; setStyledText and the footer spans use
     * them, so neither may run before the first setData call.
     */
    private lateinit var labelTypeface: Typeface
    private lateinit var valueTypeface: Typeface

    /**
     * The screen name and type are captured at construction and sent with each custom event this
     * holder pushes.
     */
    private val newCustomEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val screenName = AnalyticsManager.getInstance().gtmEvents.screenName
    private val screenSource = AnalyticsManager.getInstance().gtmEvents.screenType
    /**
     * These three keep the ids and status of the product bound most recently and are only sent
     * with the track-shipment analytics event.
     */
    private var selectedProductId = ""
    private var selectedOrderId = ""
    private var selectedOrderStatus = ""

    /** Order Communication Alert(Packet ID View)**/
    private val packetIdLayout: RelativeLayout = view.findViewById(R.id.packet_id_view_rl)
    private val alertTitleTv: TextView = view.findViewById(R.id.alert_title_tv)
    private val alertDescTv: TextView = view.findViewById(R.id.alert_desc_tv)
    private val packageCodeTitleTv: TextView = view.findViewById(R.id.package_code_title_tv)
    private val packageCodeTv: TextView = view.findViewById(R.id.package_code_tv)
    private val alertCtaTv: TextView = view.findViewById(R.id.alert_cta_tv)

    /**
     * Builds "label + value" text in which the value must be the trailing part of the formatted
     * resource string, because the split point is the total length minus the value's length. For
     * example, a 17-character result with a 4-character tracking ID puts the label typeface on
     * 0–13 and the value typeface on 13–17.
     */
    fun setStyledText(textView: TextView, trackingId: String, formatId: Int) {

        val spannableText = SpannableStringBuilder(UiUtils.getString(formatId, trackingId))
        val textLength = spannableText.length

        // If the format string does not end with its argument, this index lands inside the label
        // and the two typefaces are split at the wrong place.
        val labelEndIndex = textLength - trackingId.length

        val labelSpan = AjioCustomTypefaceSpan("", labelTypeface)
        spannableText.setSpan(labelSpan, 0, labelEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val valueSpan = AjioCustomTypefaceSpan("", valueTypeface)
        spannableText.setSpan(valueSpan, labelEndIndex, textLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        textView.visibility = View.VISIBLE
        textView.text = spannableText
    }

    /**
     * The order of steps is reset, packet alert, invoice link, shipment block, cancel action,
     * return/footer block, price, product details, failed exchange and rating widget. A null
     * argument only refreshes the delay and typefaces and leaves the previously bound content on
     * screen.
     */
    override fun setData(orderDetailData: OrderDetailData?) {
        // Converts the configured day count into milliseconds (86,400,000 per day); for example, 2
        // days becomes 172,800,000, which is added to the delivery time below.
        carrierInfoDelayMillis = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("carrier_info_x_days") * 86400000
        valueTypeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10)
        labelTypeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
        if (orderDetailData != null) {
            // These casts throw ClassCastException if the row data is not of these types.
            val consignment = orderDetailData.otherData as Consignment
            val entry = orderDetailData.data as CartEntry
            val cartOrder = orderDetailData.cartOrder as CartOrder

            // Rows are reused, so every optional view starts hidden and the return button is made
            // tappable again after a previous tap disabled it.
            copyTrackIdIv.visibility = View.GONE
            trackIdTv.visibility = View.GONE
            returnBtn.tag = null
            returnBtn.isClickable = true
            returnBtn.isEnabled = true
            footerTv.visibility = View.GONE
            refundTv.visibility = View.GONE
            totalAmountTv.visibility = View.GONE
            refundAmountTv.visibility = View.GONE
            exchangeLabelTv.visibility = View.GONE
            cancelledLayout.gone()

            /*** Order Communication Alert / Packet No**/
            // check if config is available and response field has a value
            if (consignment.forwardPacketNumber == null || TextUtils.isEmpty(consignment.forwardPacketNumber) ||
                    ConfigUtils.getOrderCommunicationPacketNoConfig() == null) {
                // The whole packet alert is hidden when there is no packet number or no config
                // that supplies its texts.
                packetIdLayout.gone()
                alertTitleTv.gone()
                alertDescTv.gone()
                packageCodeTitleTv.gone()
                packageCodeTv.gone()
                alertCtaTv.gone()
            } else {
                // Inside apply, alertTitle, alertDescription, packageCodeTitle and alertCtaText
                // come from the config object, not from the holder.
                ConfigUtils.getOrderCommunicationPacketNoConfig()?.apply {
                    packetIdLayout.visible()
                    alertTitleTv.visible()
                    alertDescTv.visible()
                    packageCodeTitleTv.visible()
                    packageCodeTv.visible()
                    alertCtaTv.visible()
                    alertTitleTv.text = alertTitle
                    // FROM_HTML_MODE_LEGACY is only available from Android N; older versions use
                    // the single-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        alertDescTv.text = Html.fromHtml(alertDescription, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        alertDescTv.text = Html.fromHtml(alertDescription)
                    }
                    packageCodeTitleTv.text = packageCodeTitle
                    packageCodeTv.text = consignment.forwardPacketNumber
                    alertCtaTv.text = alertCtaText
                    alertCtaTv.setOnClickListener {
                        // copies the shown package code
                        val clipboard = AJIOApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The package title text is used as the clip label and the displayed
                        // package code as the copied text, so what is copied always matches what
                        // is on screen.
                        clipboard.setPrimaryClip(ClipData.newPlainText(packageCodeTitleTv.text, packageCodeTv.text))
                    }
                    // The number is captured before launch so the coroutine does not read the
                    // consignment later.
                    val packetNumber = consignment.forwardPacketNumber
                    ioScope.launch {
                        invokePostApi(packetNumber.toString())
                    }
                }
            }

            // A null or blank shipmentCode counts as no invoice. The tag carries the shipment code
            // to onClick, and clearing both tag and listener in the else branch stops a recycled
            // row from opening another row's invoice.
            val haveInvoice = entry.shipmentCode?.isNotBlank() == true
            if (haveInvoice && downloadInvoiceEnabled) {
                invoiceLabelTv.tag = entry.shipmentCode
                invoiceLabelTv.visibility = View.VISIBLE
                invoiceLabelTv.setOnClickListener(this)
            } else {
                invoiceLabelTv.visibility = View.GONE
                invoiceLabelTv.setOnClickListener(null)
                invoiceLabelTv.tag = null
            }
            // listPosition is the product's index inside its consignment, so 0 marks the first
            // product of a shipment.
            val consignmentPosition = entry.listPosition
            if (consignmentPosition == 0) { /*** Shipment details are shown only for the first product under shipment ***/
                (productImageIv.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, Utility.dpToPx(20), 0, 0)

                if (!consignment.deliveryDate.isNullOrBlank()) {
                    subStatusTv.visibility = View.VISIBLE
                    // The delivery date is parsed with a zone-offset pattern and shown as the full
                    // weekday, a two-digit day and the full month name.
                    subStatusTv.text = UiUtils.getString(R.string.od_delivered_on, AjioDateUtil.formatDate(consignment.deliveryDate, "EEEE, dd MMMM", "yyyy-MM-dd'T'HH:mm:ssZZZZ"))
                } else {
                    subStatusTv.visibility = View.GONE
                }
                if (!consignment.shipmentStatus.isNullOrBlank()) {
                    statusTv.text = consignment.shipmentStatus
                    statusTv.visibility = View.VISIBLE
                } else {
                    statusTv.visibility = View.GONE
                }

                // This uses a second pattern with a fixed +0530 offset. A result of -1 is treated
                // below as having no delivery date, which keeps the tracking link available.
                var deliveryDateInMilliS = AjioDateUtil.getTimeInMilliSecond(consignment.deliveryDate, "yyyy-MM-dd'T'hh:mm:ss+0530")
                val currentTimeInMillis = System.currentTimeMillis()

                // Only a positive time is shifted, so -1 stays -1 and the check below can still
                // recognise it.
                if(deliveryDateInMilliS > 0L) {
                    deliveryDateInMilliS += carrierInfoDelayMillis
                }


                // A delivered shipment never shows the tracking timeline, even when tracking data
                // is present.
                if (!TextUtils.isEmpty(consignment.shipmentStatus) &&
                        consignment.shipmentStatus.equals("delivered", ignoreCase = true)) {
                    shipmentTrackView.visibility = View.GONE
                } else if (consignment.trackingShipment != null && consignment.trackingShipment.isNotEmpty()) {
                    // Tracking steps are combined with the expected and upper delivery estimates,
                    // the order creation time, delivery mode and pickup date.
                    shipmentTrackView.setShipmentTracking(consignment.trackingShipment, consignment.expectedDeliveryDate,
                            consignment.eddUpper, cartOrder.created, cartOrder.deliveryModeValue, consignment.pickupByDate)
                    shipmentTrackView.visibility = View.VISIBLE
                } else {
                    shipmentTrackView.visibility = View.GONE
                }

                if (cartOrder.code != null && cartOrder.code.isNotEmpty()) {
                    // Only an order code starting with the upper-case prefix "EX" shows the
                    // exchange label.
                    if (cartOrder.code.startsWith("EX")) {
                        exchangeLabelTv.visible()
                    } else {
                        exchangeLabelTv.gone()
                    }
                } else {
                    exchangeLabelTv.gone()
                }

                // Only null hides the header; an empty message still shows an empty header.
                if (consignment.shipmentMessage != null) {
                    headerTv.visibility = View.VISIBLE
                    headerTv.text = consignment.shipmentMessage
                } else {
                    headerTv.visibility = View.GONE
                }
                // The tracking link stays visible while the carrier URL is set and either no
                // delivery time exists or delivery time plus the configured days is still in the
                // future. For example, with 2 days configured, a shipment delivered one day ago
                // still shows it, but one delivered three days ago does not.
                if (consignment.carrierUrl != null && consignment.carrierUrl.isNotEmpty() &&
                        (deliveryDateInMilliS == -1L || deliveryDateInMilliS > currentTimeInMillis)) {
                    trackOrderLayout.visibility = View.VISIBLE
                    trackShipmentTv.visibility = View.VISIBLE
                    // The URL in the tag is what onClick opens for the track-shipment tap.
                    trackShipmentTv.tag = consignment.carrierUrl
                    trackShipmentTv.setOnClickListener(this)
                    // Carrier name and tracking ID are only shown when the carrier-info flag is
                    // on; otherwise both are hidden even if the data exists.
                    if (carrierInfoEnabled) {
                        if (!TextUtils.isEmpty(consignment.carrier)) {
                            deliveryPartnerTv.visibility = View.VISIBLE
                            setStyledText(deliveryPartnerTv, UiUtils.getFirstCharCamelCase(consignment.carrier), R.string.delivery_partner_format)
                        } else {
                            deliveryPartnerTv.visibility = View.GONE
                        }

                        if (!consignment.trackingID.isNullOrEmpty()) {
                            copyTrackIdIv.visibility = View.VISIBLE
                            trackIdTv.visibility = View.VISIBLE
                            // The copy icon's tag carries the tracking ID that onClick copies to
                            // the clipboard.
                            copyTrackIdIv.tag = consignment.trackingID
                            copyTrackIdIv.setOnClickListener(this)
                            setStyledText(trackIdTv, consignment.trackingID, R.string.tracking_id_format)
                        } else {
                            copyTrackIdIv.tag = null
                            copyTrackIdIv.visibility = View.GONE
                            trackIdTv.visibility = View.GONE
                        }
                    } else {
                        copyTrackIdIv.visibility = View.GONE
                        trackIdTv.visibility = View.GONE
                        deliveryPartnerTv.visibility = View.GONE
                    }

                } else {
                    // Without a tracking link, the carrier details, tracking ID and copy icon are
                    // all hidden, and the copy icon's listener is removed.
                    copyTrackIdIv.setOnClickListener(null)
                    copyTrackIdIv.visibility = View.GONE
                    trackIdTv.visibility = View.GONE
                    deliveryPartnerTv.visibility = View.GONE
                    trackOrderLayout.visibility = View.GONE
                    trackShipmentTv.visibility = View.GONE
                }

                // Update cumulative & return/exchange count
                if (consignment.returnExchangeCount == -1 || consignment.cumulativeEntriesCount == -1) {
                    consignment.calculateReturnExchangeCount()
                    consignment.calculateCumulativeEntriesCount()
                }
                val count = consignment.cumulativeEntriesCount
                val eCount = consignment.returnExchangeCount
                // shipmentPosition is zero-based: position 0 of 3 consignments reads "Shipment
                // 1/3", followed by the return/exchange message.
                shipmentTv.text = "Shipment " + (entry.shipmentPosition + 1) + "/" + entry.consignmentCount + consignment.returnExchangeCountMsg
                shipmentTv.visibility = View.VISIBLE
            } else {
                // Products after the first hide every shipment-level view and drop the extra top
                // margin, so the header appears only once per shipment.
                copyTrackIdIv.setOnClickListener(null)
                subStatusTv.visibility = View.GONE
                statusTv.visibility = View.GONE
                shipmentTv.visibility = View.GONE
                trackOrderLayout.visibility = View.GONE
                trackShipmentTv.visibility = View.GONE
                headerTv.visibility = View.GONE
                shipmentTrackView.visibility = View.GONE
                (productImageIv.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            }

            // The status is lower-cased with the English locale so the comparisons do not depend
            // on the device language. A null status becomes empty and never shows the cancel
            // action.
            consignment.shipmentStatus.orEmpty().lowercase(Locale.ENGLISH).run {
                // Cancel is offered only for the listed in-transit statuses, or for any status
                // starting with "arriving", and never for exchange orders.
                if (isNotBlank() && (this == "packed" || this == "shipped" || this == "out for delivery" || this == "delivery delayed" || this.startsWith("arriving")) && !cartOrder.isExchangeOrder) {
                    actionTv.visibility = View.VISIBLE
                    actionTv.text = UiUtils.getString(R.string.od_cancel)
                    // The whole row data goes in the tag so the cancel callback receives the same
                    // OrderDetailData that was bound.
                    actionTv.tag = orderDetailData
                    actionTv.setOnClickListener(this@ConsigmentProductViewHolder)
                } else {
                    actionTv.visibility = View.GONE
                }
            }

            // Show return/exchange button only to last entry
            val isLastProduct = consignment.entries?.size?.let { size -> entry.listPosition == size - 1 } ?: false
            if (isLastProduct) {
                // The cancelled-return panel is only made visible here; when the current row has
                // no cancelled returns, this code does not hide it again.
                if (consignment.returnCancelled != null && consignment.returnCancelled.isNotEmpty()) {
                    cancelledLayout.visible()

                    if (!TextUtils.isEmpty(consignment.returnCancelReason)) {
                        cancelStatusTv.text = consignment.returnCancelReason
                        cancelStatusTv.visible()
                    } else {
                        cancelStatusTv.gone()
                    }
                    if (!TextUtils.isEmpty(consignment.returnCancelSubReason)) {
                        subDescriptionTv.text = consignment.returnCancelSubReason
                        subDescriptionTv.visible()
                    } else {
                        subDescriptionTv.gone()
                    }
                    // The help link opens the auto-solve screen with this order's code.
                    needHelpTv.setOnClickListener {
                        //open autosolve with order code
                        val data = Bundle()
                        data.putString(AppConstants.ORDER_CODE, cartOrder.code)
                        GlobalNavigation.openAutoSolveActivity(AppConstants.ORDER_MANAGEMENT_SCREEN,
                                data,
                                null)
                    }
                    // Each cancelled return adds at most one image URL: the first image with the
                    // cartIcon format and the PRIMARY type, matched without regard to case. A
                    // return without such an image adds nothing.
                    val imageUrlList = ArrayList<String>()
                    if (consignment.returnCancelled != null && consignment.returnCancelled.isNotEmpty()) {
                        for (returnCancel in consignment.returnCancelled) {
                            val imageList = returnCancel?.product?.images
                            imageList?.let { images ->
                                for (image in images) {
                                    if (image.format.equals("cartIcon", ignoreCase = true) && image.imageType.equals("PRIMARY", ignoreCase = true)) {
                                        imageUrlList.add(UrlHelper.getInstance().getImageUrl(image.url))
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The horizontal thumbnail list is only set up when at least one image URL was
                    // found.
                    if (imageUrlList.isNotEmpty()) {
                        val linearLayoutManager = WrapperLinearLayoutManager(AJIOApplication.getContext())
                        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        cancelItemsRv.layoutManager = linearLayoutManager
                        val cartItemDecoration: RecyclerView.ItemDecoration = CartOOSItemDecoration(Utility.dpToPx(0), Utility.dpToPx(7))
                        // The holder is rebound many times, and adding the decoration on every
                        // bind would stack the spacing, so it is added only while none is
                        // attached.
                        if (cancelItemsRv.itemDecorationCount == 0) cancelItemsRv.addItemDecoration(cartItemDecoration)
                        cancelItemsRv.adapter = ReturnRefundAdapter(imageUrlList)
                    }
                }
                // A returnable shipment shows the return button and hides the footer. Otherwise
                // the footer text depends on the consignment status codes, which are compared in
                // lower case.
                if (consignment.isReturnableExchangeable) {
                    returnBtn.visibility = View.VISIBLE
                    returnBtn.tag = orderDetailData
                    returnBtn.setOnClickListener(this@ConsigmentProductViewHolder)
                    footerTv.visibility = View.GONE
                } else {
                    // This uses consignment.status, whose values use underscores, not the
                    // display-style shipmentStatus checked elsewhere.
                    val shipStatus = consignment.status.lowercase(Locale.ENGLISH)
                    if (shipStatus == "shipped" ||
                            shipStatus == "out_for_delivery" ||
                            shipStatus == "delivery_attempted" ||
                            shipStatus == "shipment_confiscated" ||
                            shipStatus == "shipment_damaged" ||
                            shipStatus == "shipment_on_hold" ||
                            shipStatus == "shipment_problem" ||
                            shipStatus == "shipment_delayed" ||
                            shipStatus == "delivery_reshceduled"
                            ) {
                        returnBtn.visibility = View.GONE
                        // For in-transit status codes the footer asks whether the items were
                        // already received, and its trailing part lets the user mark the shipment
                        // as delivered.
                        val spannableText = SpannableStringBuilder(UiUtils.getString(R.string.already_received_these_items))
                        val spannableTextLength = spannableText.length
                        // length of the clickable part at the end of the text
                        val textLength = 36
                        val labelSpan = AjioCustomTypefaceSpan("", labelTypeface)

                        spannableText.setSpan(labelSpan, 0, spannableTextLength - textLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        val valueSpan = AjioCustomTypefaceSpan("", valueTypeface)
                        spannableText.setSpan(valueSpan, spannableTextLength - textLength, spannableTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val clickableSpan = MarkAsDeliveredClickableSpan()
                        // The span reads the footer's tags when tapped, so the tags set just below
                        // must stay in place.
                        spannableText.setSpan(clickableSpan, spannableTextLength - textLength, spannableTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        footerTv.visibility = View.VISIBLE
                        footerTv.text = spannableText
                        // The consignment code goes in the plain tag and the status under a keyed
                        // tag; the span and the footer case in onClick both read these.
                        footerTv.tag = consignment.code
                        footerTv.setTag(R.id.row_od_tv_footer,consignment.status)
                        // LinkMovementMethod is what passes taps to the ClickableSpan; without it
                        // the text is not clickable.
                        footerTv.movementMethod = LinkMovementMethod.getInstance()
                    } else if (consignment.shipmentStatus.orEmpty().lowercase(Locale.ENGLISH) == "delivered") {
                        returnBtn.visibility = View.GONE
                        footerTv.visibility = View.VISIBLE
                        val spannableText = SpannableStringBuilder(UiUtils.getString(R.string.return_exchange_window_closed))
                        val spannableTextLength = spannableText.length
                        // length of the clickable part at the end of the text
                        val textLength = 11
                        val labelSpan = AjioCustomTypefaceSpan("", labelTypeface)
                        spannableText.setSpan(labelSpan, 0, spannableTextLength - textLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val valueSpan = AjioCustomTypefaceSpan("", valueTypeface)
                        spannableText.setSpan(valueSpan, spannableTextLength - textLength, spannableTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannableText.setSpan(ReturnInfoClickableSpan(), spannableTextLength - textLength, spannableTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        footerTv.text = spannableText
                        // The return-info URL in the tag is what ReturnInfoClickableSpan opens.
                        footerTv.tag = cartOrder.returnQuickInfoUrl
                        footerTv.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        footerTv.visibility = View.GONE
                        returnBtn.visibility = View.GONE
                    }
                }
            } else {
                // Only the last product of a shipment has a return button.
                returnBtn.visibility = View.GONE
            }

            var formattedPrice = ""
            val price = entry.amount
            if (price != null) {
                // The amount string is parsed as a float, formatted with two decimals and placed
                // in the rupee format; for example, "1299" becomes "1299.00". A value that is not
                // a number throws NumberFormatException.
                formattedPrice = String.format(UiUtils.getString(R.string.rupee_formatted_string), String.format("%.2f", price.toFloat()))
            }
            priceTv.text = formattedPrice

            // The fee note is hidden by default and only shown when the fee feature is on and the
            // row has a price.
            includeFeeTv.visibility = View.GONE
            if (AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                if (price != null && price.isNotEmpty())
                    includeFeeTv.visibility = View.VISIBLE
            }

            val quantity = entry.quantity
            val orderEntry=entry.orderEntry

            entry.orderEntry.product?.let { product ->
                selectedProductId = if(!product.baseProduct.isNullOrEmpty()) product.baseProduct else if (!product.code.isNullOrEmpty()) product.code else ""
                selectedOrderId = if(!orderEntry.orderId.isNullOrEmpty()) orderEntry.orderId else ""
                selectedOrderStatus = orderEntry.getEntryStatusBasedOnFlag()

                var productName = if (TextUtils.isEmpty(product.name)) "" else product.name
                var productSize = SizeUtil.getBeautySizeInfo(orderEntry)
                val value = SizeUtil.getSelection2Value(orderEntry)
                var productQtyString = ""
                // When there is no beauty size and the second selection value is the literal text
                // "null", the cart entry size goes on the size line together with any quantity,
                // and only the name stays on the detail line. Otherwise the size joins the name as
                // "name | size", unless the second value is "null", and the size line shows only
                // the quantity.
                if (productSize.isNullOrBlank() && "null".equals(value, true)) {
                    productSize = UiUtils.getCartEntrySize(orderEntry)
                    if(!productSize.isNullOrBlank()){
                        productSize = UiUtils.getString(R.string.od_size_format, productSize)
                    }else productSize = ""
                    // Quantity is only mentioned when it is above 1; the leading space inside "
                    // $quantity" separates it from the label in the quantity format.
                    productQtyString = if (quantity > 1) {
                        StringBuilder(productSize.toString())
                                .append(" ")
                                .append(UiUtils.getString(R.string.od_quantity_format, " $quantity")).toString()
                    } else productSize.toString()
                    productDetailTv.text = productName
                } else {
                    if("null".equals(value,true)){
                        productDetailTv.text = StringBuilder(productName.toString())
                            .toString()
                    }else{
                        productDetailTv.text = StringBuilder(productName.toString())
                            .append(" | ")
                            .append(productSize)
                            .toString()
                    }
                    productQtyString = if(quantity > 1){
                        UiUtils.getString(R.string.od_quantity_format, " $quantity")
                    }else ""
                }

                if (!orderEntry.ctaMessage.isNullOrEmpty()) {
                    exchangeReturnWindowTv.text = orderEntry.ctaMessage
                    exchangeReturnWindowTv.visible()
                } else {
                    exchangeReturnWindowTv.gone()
                }
                sizeTv.text = productQtyString


                // productName is reused here to hold the brand name.
                productName = if (TextUtils.isEmpty(product.brandName)) "" else product.brandName
                brandTv.text = productName

                productImageIv.tag = selectedProductId
                productImageIv.setOnClickListener(this)
                val images = product.images
                // Uses the first cartIcon/PRIMARY image. With no such image, or a blank URL, the
                // placeholder drawable is shown instead, which also clears the previous row's
                // image.
                val imageUrl = images?.firstOrNull { it.format.equals("cartIcon", true) && it.imageType.equals("PRIMARY", true)
                }?.let { UrlHelper.getInstance().getImageUrl(it.url) }

                if (imageUrl.isNullOrBlank()) {
                    productImageIv.setImageResource(R.drawable.item_dummy_noimg)
                } else {
                    AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImageIv)
                }
            }


            val exchangeRequestFailed = consignment.exchangeRequestFailed
            val productCode = entry.orderEntry.product.code

            // The failed-exchange link is hidden by default and only shown when this product has a
            // failed exchange marked as RTO.
            exchangeClickTv.gone()
            exchangeRequestFailed?.let{
                // exchangeRequestFailed is keyed by product code, and each value lists the failed
                // exchange requests for that product.
                val failedExchangeOnProduct = it.get(productCode)
                val isExchangeRTO = failedExchangeOnProduct?.firstOrNull()?.isExchangeRTO
                if(isExchangeRTO == true){
                    var failedExchangeMsg: SpannableString?=null
                    var addSpaceBetween = 0
                    // Several failures show a generic message; a single one shows its own RTO
                    // message followed by a space and the view-order text. addSpaceBetween
                    // lengthens the styled ending by one character for the generic message.
                    if(failedExchangeOnProduct.size > 1){
                        addSpaceBetween = 1
                        failedExchangeMsg = SpannableString(AJIOApplication.getContext().getString(R.string.exchange_failed_msg))
                    }else{
                        if(failedExchangeOnProduct.firstOrNull()?.isExchangeRTO == true){
                            val orderCodeMsg = AJIOApplication.getContext().getString(R.string.view_exchange_order)
                            failedExchangeMsg = SpannableString(failedExchangeOnProduct.firstOrNull()?.exchangeRTOMessage + " " + orderCodeMsg)
                        }
                    }
                    failedExchangeMsg?.let {msg ->
                        val msgLength = msg.length
                        // The styled, clickable part is the last 19 characters, or 20 for the
                        // generic message. For example, a 60-character single-failure message
                        // styles 41–60, and a 60-character generic one styles 40–60. A message
                        // shorter than this range makes setSpan throw.
                        val endIndex = msgLength - (19+addSpaceBetween)
                        // The span gets the whole failure list and the holder, so it can decide
                        // when tapped whether to open the list or the single exchange order.
                        msg.setSpan(ExchangeFailedClickableSpan(failedExchangeOnProduct, this@ConsigmentProductViewHolder), endIndex, msgLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        msg.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_4)), endIndex, msgLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        msg.setSpan(StyleSpan(Typeface.BOLD), endIndex, msgLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        exchangeClickTv.setText(msg, TextView.BufferType.SPANNABLE)
                        exchangeClickTv.movementMethod = LinkMovementMethod.getInstance()
                        exchangeClickTv.visible()
                    }
                }
            }

            // The rating for this product is the first cart-order rating whose skuId equals the
            // product code. A null match is passed on as is.
            if (ConfigUtils.isRatingsReviewEnabledOrderDetailsPage()) {
                productRatingWidget.visibility = View.VISIBLE
                with(productRatingWidget) {
                    setRatingWidgetClickListener(this@ConsigmentProductViewHolder.ratingWidgetClickListener)
                    val product = entry.orderEntry.product
                    val rating = cartOrder.ratings?.firstOrNull { rating -> rating.skuId == product?.code }
                    setProductData(rating, cartOrder)
                    setCartEntry(entry.orderEntry.product)
                }
            }
        }
    }

    /**
     * Returns the sub-ratings of the first rating whose skuId equals the product's code, or null
     * when ratings is null or nothing matches.
     */
    fun getProductUserSubRatingList(product: Product?, ratings: ArrayList<Rating>?): ArrayList<UserSubRating>? {
        return ratings?.firstOrNull { rating -> rating.skuId == product?.code }?.userSubRatings
    }

    /**
     * Each case checks the tag type before using it, so a view whose tag was cleared on rebind
     * does nothing when tapped.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.row_od_imv_copy_track_id -> {
                if (v.tag is String) {
                    val trackId = v.tag as String
                    val clipboard: ClipboardManager = AJIOApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData? = ClipData.newPlainText(UiUtils.getString(R.string.tracking_id_copied), trackId)
                    if (clip != null) {
                        clipboard.setPrimaryClip(clip)
                        UiUtils.showToastMessage(UiUtils.getString(R.string.tracking_id_copied), Toast.LENGTH_SHORT)
                    }
                }
            }
            R.id.row_od_lbl_invoice -> {
                if (v.tag is String) {
                    orderDetailClickListener?.onDownloadInvoiceClick(v.tag as String)
                }
            }
            R.id.row_od_imv_product -> {
                if (v.tag is String) {
                    orderDetailClickListener?.toPDP(v.tag as String)
                }
            }
            R.id.row_od_btn_return -> {
                // The button's tag is the OrderDetailData that setData stored for the last product
                // of the shipment.
                if (v.tag is OrderDetailData) {
                    val orderDetailData = v.tag as OrderDetailData
                    val entry = orderDetailData.data as CartEntry
                    val consignment = orderDetailData.otherData as Consignment
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                            "Order Details",
                            "Return/Exchange items, status - " + consignment.shipmentStatus,
                            "consolidated order details screen")
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                            "Store Returns",
                            "Return/Exchange button clicked",
                            "consolidated order details screen")
                    // Disabling the button blocks repeated taps while return/exchange opens; the
                    // next setData makes it tappable again.
                    v.isEnabled = false
                    v.isClickable = false
                    orderDetailClickListener?.onReturnExchange(consignment, entry.shipmentPosition)
                }
            }
            R.id.row_od_tv_action -> {
                if (v.tag is OrderDetailData) {
                    orderDetailClickListener?.onCancelItemClick(v.tag as OrderDetailData)
                }
            }
            R.id.row_od_tv_trackShipment -> {
                if (v.tag is String) {
                    val mBundle = Bundle()
                    // These values describe the product bound most recently, not necessarily the
                    // row that was tapped.
                    mBundle.putString("order_id", selectedOrderId)
                    mBundle.putString("product_id", selectedProductId)
                    mBundle.putString("order_status", selectedOrderStatus)
                    newCustomEvents.newPushCustomEvent(
                            newCustomEvents.EC_ORDER_DETAIL_INTERACTION,
                            "track",
                            "",
                            "orders_detail_interaction",
                            "consolidated order details screen",
                            "order management screen",
                            screenName,
                            mBundle,
                            screenSource)
                    // The tag set in setData is the carrier tracking URL.
                    orderDetailClickListener?.onWebLink(v.tag as String, 18)
                }
            }
            R.id.row_od_tv_footer -> {
                // This branch runs on a direct tap on the footer view; taps on the text's link
                // areas go to the ClickableSpans instead.
                if((v.tag as String).contains("Return Info")){
                   newCustomEvents.newPushCustomEvent(
                            newCustomEvents.EC_ORDER_DETAIL_INTERACTION,
                            "delivered return info",
                            "",
                            "delivered_return_info",
                            "consolidated order details screen",
                            "order management screen",
                            screenName,
                            null,
                            screenSource)
                    orderDetailClickListener?.onWebLink(v.tag as String, 9)
                }else{
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Order Details",
                        "Mark as Delivered, Item status - " + (v.getTag(R.id.row_od_tv_footer) as String),
                        "consolidated order details screen")
                    orderDetailClickListener?.onMarkAsDeliveredClick(v.tag as Int)
                }
            }
        }
    }

    /**
     * Handles the "mark as delivered" link in the footer: it reads the consignment code from the
     * footer's tag and the status from its keyed tag, logs the tap and passes the code to the
     * listener.
     */
    inner class MarkAsDeliveredClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget.tag is String) {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Order Details",
                        "Mark as Delivered, Item status - " + (widget.getTag(R.id.row_od_tv_footer) as String),
                        "consolidated order details screen")
                orderDetailClickListener?.onMarkAsDeliveredClick(widget.tag as String)

            }
        }

        /**
         * The link has no underline and uses the accent colour; it has no bold style of its own,
         * apart from the value typeface set in setData.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = UiUtils.getColor(R.color.accent_color_4)
        }
    }

    /** Records that the shipment's package code was shown (the "package id" interaction). */
    private fun invokePostApi(packetNumber: String) {
        // The empty Bundle sends no extra parameters; the packet number goes in the event's label
        // field.
        newCustomEvents.newPushCustomEvent(
                newCustomEvents.EC_ORDER_DETAIL_INTERACTION,
                "package id",
                packetNumber,
                "orders_detail_interaction",
                "consolidated order details screen",
                "order management screen",
                screenName,
                Bundle(),
                screenSource)
    }

    /**
     * Handles the return-info link in the delivered-shipment footer, opening the URL that setData
     * stored in the footer's tag after logging the interaction.
     */
    inner class ReturnInfoClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget.tag is String) {
                newCustomEvents.newPushCustomEvent(
                        newCustomEvents.EC_ORDER_DETAIL_INTERACTION,
                        "delivered return info",
                        "",
                        "delivered_return_info",
                        "consolidated order details screen",
                        "order management screen",
                        screenName,
                        null,
                        screenSource)
                orderDetailClickListener?.onWebLink(widget.tag as String, 9)
            }
        }

        /**
         * The link has no underline and uses the accent colour, matching the mark-as-delivered
         * link.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = UiUtils.getColor(R.color.accent_color_4)
        }
    }
}
