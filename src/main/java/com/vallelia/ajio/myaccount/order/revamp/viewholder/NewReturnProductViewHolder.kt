/*
 * Binds one order-detail row for a return or exchange request. It shows the refund status, refund
 * amount and messages, a transfer-to-bank link, and either a single product summary or a
 * horizontal strip of product images, plus a rating widget. setData reads the ReturnRequest from
 * otherData and the line items from data. In original-order mode it hides the refund parts and
 * fills the strip from plain strings. Clicks on the view-details text and the exchange button both
 * go through onClick, which reads the id that setData stored in each view's tag before attaching
 * the listener.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.util.CartOOSItemDecoration
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.ProductRateWidget
import com.vallelia.ajio.customviews.widgets.RatingWidgetClickListener
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.myaccount.order.revamp.ReturnRefundAdapter
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.textOrGone
import com.vallelia.ajio.utility.visible

/**
 * isFromViewOriginalOrderClick selects between the two binding modes in setData. The listeners may
 * be null, and every callback is skipped when they are.
 */
class NewReturnProductViewHolder(
    view: View,
    val orderDetailClickListener: OnOrderDetailClickListener?,
    var ratingWidgetClickListener : RatingWidgetClickListener?,
    private val isFromViewOriginalOrderClick: Boolean
) : BaseOdViewHolder(view), View.OnClickListener {

    /**
     * Shows the fixed "products in this order" string in original-order mode. Otherwise it shows
     * the return topic name, then the return status, or is hidden.
     */
    private val refundStatus: AjioTextView = view.findViewById(R.id.tvRefundStatus)
    private val exchangeCanceledDate: AjioTextView = view.findViewById(R.id.tvExchangeCanceledDate)
    private val exchangeFailedMsg: AjioTextView = view.findViewById(R.id.tvExchangeFailedMsg)

    /**
     * Made visible only for a single-item exchange that came back as RTO, alongside
     * refundInfoMessage.
     */
    private val refundDetails: LinearLayoutCompat = view.findViewById(R.id.llRefundDetails)
    private val refundInfoMessage: AjioTextView = view.findViewById(R.id.refundInfoMesage)

    private val viewDetails: AjioTextView = view.findViewById(R.id.tvViewDetails)

    private val refundAmount: AjioTextView = view.findViewById(R.id.tvRefundAmount)
    private val refundMode: AjioTextView = view.findViewById(R.id.tvRefundMode)
    private val description: AjioTextView = view.findViewById(R.id.tvDescription)
    private val divider: View = view.findViewById(R.id.divider)
    private val viewRefundDetails: AjioTextView = view.findViewById(R.id.tvViewRefundDetails)
    /**
     * Horizontal strip used when the row stands for several items, or for the original-order image
     * list.
     */
    private val returnItemList: RecyclerView = view.findViewById(R.id.rvReturnItem)
    /**
     * Set to INVISIBLE rather than GONE when no transfer applies, so its layout space stays
     * reserved.
     */
    private val transferToBank: AjioTextView = view.findViewById(R.id.tvtransferTobank)
    private val refundSection: CardView = view.findViewById(R.id.cvRefundSection)

    private val productImage: ImageView = view.findViewById(R.id.row_od_return_imv_product)
    private val productPrice: TextView = view.findViewById(R.id.row_od_return_tv_price)
    private val productBrand: TextView = view.findViewById(R.id.row_od_return_tv_brand)
    private val productDetail: TextView = view.findViewById(R.id.row_od_return_tv_productDetail)
    private val productSize: TextView = view.findViewById(R.id.row_od_return_tv_size)
    private val exchangeLabel: TextView = view.findViewById(R.id.row_od_return_lbl_exchange)
    private val exchangeButton: AjioButton = view.findViewById(R.id.view_exchange_button)
    private val ratingWidget: ProductRateWidget = view.findViewById(R.id.product_rating_widget)

    /**
     * An empty list changes nothing, so the strip keeps whatever layout and adapter it already
     * had.
     */
    private fun setupReturnItems(list: List<String>) {
        if (list.isNotEmpty()) {
            val linearLayoutManager =
                WrapperLinearLayoutManager(AJIOApplication.getContext())
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            returnItemList.layoutManager = linearLayoutManager
            // The holder is reused across binds, so the spacing decoration is added only once;
            // adding it on every bind would stack the gaps.
            if (returnItemList.itemDecorationCount == 0) {
                returnItemList.addItemDecoration(
                    CartOOSItemDecoration(
                        Utility.dpToPx(0),
                        Utility.dpToPx(7)
                    )
                )
            }
            // A fresh adapter is built on each bind, wrapping the given strings.
            returnItemList.adapter = ReturnRefundAdapter(list)
        }
    }

    /**
     * The wallet flag passed on to the click callback is forced to false whenever
     * shouldRetireRcsWallet is on, whatever the caller passed.
     */
    private fun showTransferToBank(returnRequest: ReturnRequest?, cartOrder: CartOrder?, ajioCash: Boolean) {
        var isAjioCash = ajioCash
        if (ConfigUtils.shouldRetireRcsWallet) {
            isAjioCash = false
        }

        transferToBank.visibility = View.VISIBLE
        // The lambda captures this bind's request and order, so a recycled row reports the data it
        // was last bound with.
        transferToBank.setOnClickListener {
            orderDetailClickListener?.onTransferToBankClick(cartOrder, returnRequest, isAjioCash)
        }
    }


    /**
     * Returns the sub-ratings of the first rating whose skuId equals the product code. It returns
     * null when ratings is null or nothing matches. A null product compares its code as null, so
     * it matches a rating whose skuId is null.
     */
    fun getProductUserSubRatingList(product: Product?, ratings: ArrayList<Rating>?): ArrayList<UserSubRating>? {
        var userSubRating : ArrayList<UserSubRating>? = null
        ratings?.firstOrNull {
            it.skuId == product?.code
        }?.apply {
            userSubRating = userSubRatings
        }
        return userSubRating
    }

    /**
     * Both branches rely on setData having stored an id in the clicked view's tag: the return id
     * for view details, or the exchange order id for the exchange button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvViewDetails -> {
                // A missing or empty tag skips navigation.
                if ((v.tag as? String)?.isNotEmpty() == true) {
                    orderDetailClickListener?.let {
                        it.onNavigateToReturnDetails(v.tag as String)
                    }
                }
            }

            R.id.view_exchange_button -> {
                // The exchange button's tag and listener are set in setData only when the exchange
                // order id is non-empty.
                if ((v.tag as String).isNotEmpty()) {
                    orderDetailClickListener?.let {
                        it.onViewExchangeOrderClick(v.tag as String)
                    }
                }
            }
        }
    }

    /**
     * Binds the header and refund section first, then the product part chosen by the type of
     * orderDetailData.data.
     */
    override fun setData(orderDetailData: OrderDetailData?) {
        var returnRequest: ReturnRequest? = null
        // otherData, when present, must be a ReturnRequest, because the cast is unchecked.
        if (orderDetailData?.otherData != null) {
            returnRequest = orderDetailData.otherData as ReturnRequest
        }
        val cartOrder = orderDetailData?.cartOrder
        // In original-order mode the refund section and details link are hidden, and the whole
        // refund branch below is skipped.
        if (isFromViewOriginalOrderClick) {
            viewDetails.gone()
            refundSection.gone()
            refundStatus.setText(UiUtils.getString(R.string.prod_in_this_order))
        } else {
            returnRequest?.let { returnReq ->

                if (returnReq.exchangeReturnRTO) {
                    exchangeFailedMsg.textOrGone(returnReq.rtoExchangeCanMsg)
                    val exchangeCanceledDateString = returnReq.exchangeCanceledDate
                    if (exchangeCanceledDateString.isNotEmpty()) {
                        exchangeCanceledDate.textOrGone("On ${AjioDateUtil.getDayDateMonth(exchangeCanceledDateString)}")
                    }
                }

                // The topic name wins unless the exchange came back as RTO. In that case the plain
                // return status is used, and if neither is set the label is hidden.
                if (!TextUtils.isEmpty(returnReq.returnRevampTopicName) && returnReq.exchangeReturnRTO != true) {
                    refundStatus.text = returnReq.returnRevampTopicName
                    refundStatus.visible()
                } else if (!TextUtils.isEmpty(returnReq.returnStatus)) {
                    refundStatus.text = returnReq.returnStatus
                    refundStatus.visible()
                } else {
                    refundStatus.gone()
                }
            }

            // This uses let rather than ?.let, so a null amount reaches the block and hides the
            // view. For example, 1234.5 becomes "1234.50" and is then placed into the rupee format
            // string. Any formatting exception hides the amount instead of crashing.
            returnRequest?.refundAmountSection?.refundAmount.let {

                if (it != null) {
                    try {
                        refundAmount.text =
                            "Total Refund " + String.format(UiUtils.getString(R.string.rupee_formatted_string), String.format("%.2f", it))
                        refundAmount.visible()
                    } catch (ex: java.lang.Exception) {
                        refundAmount.gone()
                    }
                } else {
                    refundAmount.gone()
                }
            }

            // Joins the body messages with line separators and adds none after the last one, so
            // ["A", "B"] gives "A" + separator + "B". The result is rendered as HTML, and an empty
            // result hides the description.
            returnRequest?.refundAmountSection?.bodyContent.let {
                var content = ""
                if (it != null && it.isNotEmpty()) {

                    for (i in it.indices) {

                        content = if (i == it.size - 1) {
                            content + it[i].message
                        } else {
                            content + it[i].message + System.lineSeparator()
                        }

                    }

                    if (!TextUtils.isEmpty(content)) {
                        description.text = UiUtils.fromHtml(content)
                        description.visible()

                    } else {
                        description.gone()
                    }

                } else {
                    description.gone()
                }
            }

            // This only hides the mode text when there is no message; it is never set visible
            // here.
            if (TextUtils.isEmpty(returnRequest?.refundAmountSection?.paymentModeOfRefundMsg).not()) {

                refundMode.text = returnRequest?.refundAmountSection?.paymentModeOfRefundMsg
            } else {
                refundMode.gone()
            }

            // Show view refund details section
            val refundAmounts = returnRequest?.refundAmounts
            // Any non-empty refundAmounts list shows the details link and divider.
            if (!refundAmounts.isNullOrEmpty()) {
                viewRefundDetails.setOnClickListener {
                    orderDetailClickListener?.onViewRefundDetailsClick(returnRequest)
                }
                viewRefundDetails.visible()
                divider.visible()
            } else {
                // The listener is replaced with a no-op so a recycled row cannot fire the previous
                // request's callback.
                viewRefundDetails.setOnClickListener { }
                viewRefundDetails.gone()
                divider.gone()
            }

            // Sums, as a float, the values of entries typed RETURN_CREDIT or AJIO_CASH_NT_WALLET.
            // The type is upper-cased first, so case does not matter. Each element is destructured
            // into an amount string and a type string.
            var amount = .0f
            returnRequest?.refundAmounts?.forEach {
                val (element, refundTypeValue) = it
                val refundType = refundTypeValue.uppercase()
                if (refundType == "RETURN_CREDIT" || refundType == "AJIO_CASH_NT_WALLET") {
                    amount += Utility.numberFloatFromString(AppUtils.getInstance().getAbsoluteAmount(element))
                }
            }

            // The wallet transfer takes priority and needs a positive summed amount. Next comes
            // IMPS, which needs the request's isImpsFlag. If neither applies, the link stays
            // invisible.
            if (ConfigUtils.isAjioCashWalletToBankTransferEnabled() && amount > .0f) {
                showTransferToBank(returnRequest, cartOrder, true)
            } else if (ConfigUtils.isImpsEnabled()) {
                if (returnRequest?.isImpsFlag == true) {
                    showTransferToBank(returnRequest, cartOrder, false)
                } else {
                    transferToBank.visibility = View.INVISIBLE
                }

            } else {
                transferToBank.visibility = View.INVISIBLE
            }

            // The tag is set before the listener so onClick can read the return id. A null id
            // makes the click do nothing.
            viewDetails.tag = returnRequest?.returnId
            viewDetails.setOnClickListener(this)
        }

        // In original-order mode data holds image URL strings; otherwise it holds
        // OrderDetailLineItem objects. Any value that is not a List binds nothing here.
        val lineItems = orderDetailData?.data
        when (lineItems) {
            is List<*> -> {
                if (isFromViewOriginalOrderClick) {
                    // filterIsInstance drops any element that is not a String.
                    setupReturnItems(lineItems.filterIsInstance<String>())
                    productPrice.gone()
                    productBrand.gone()
                    productDetail.gone()
                    productSize.gone()
                    exchangeLabel.gone()
                } else {
                    exchangeLabel.visible()
                    val expOrderID: String? = returnRequest?.exchangeOrderID
                    val items = lineItems.filterIsInstance<OrderDetailLineItem>()
                    // Keeps, for each item, only a cartIcon PRIMARY image URL; items without one
                    // add nothing.
                    val imageUrls = items.mapNotNull { lineItem ->
                        lineItem.entry?.product?.images?.find { image ->
                            image.format.equals("cartIcon", ignoreCase = true) &&
                                    image.imageType.equals("PRIMARY", ignoreCase = true)
                        }?.let { UrlHelper.getInstance().getImageUrl(it.url) }
                    }
                    // Several items show only the image strip and return early. The price, image,
                    // text and rating binding below apply to single-item rows.
                    if (items.size > 1) {
                        setupReturnItems(imageUrls)
                        return

                    } else if (expOrderID.isNullOrEmpty().not()) {
                        viewDetails.gone()
                        refundSection.gone()
                        exchangeButton.tag = expOrderID
                        exchangeButton.setOnClickListener(this)
                        exchangeButton.visible()

                    } else if (returnRequest?.exchangeReturnRTO == true) {
                        viewDetails.gone()
                        refundSection.gone()
                        exchangeButton.gone()
                        refundInfoMessage.textOrGone(returnRequest.refundInfoMesage)
                        refundDetails.visible()
                    } else {
                        viewDetails.visible()
                        refundSection.visible()
                        exchangeButton.gone()
                    }
                    // Binds the first line item.
                    val detailLineItem = items.first()
                    val entry = detailLineItem.entry
                    detailLineItem.amount.let {
                        // The amount string is parsed as a float and shown only when it is
                        // positive. For example, "499" is shown as "499.00" inside the rupee
                        // format.
                        if (it.isNullOrEmpty().not() && detailLineItem.amount.toFloat() > 0f) {
                            productPrice.visible()
                            productPrice.text = String.format(UiUtils.getString(R.string.rupee_formatted_string), String.format("%.2f", it.toFloat()))
                        } else {
                            productPrice.gone()
                        }
                    }
                    entry?.product?.let { product ->
                        val imageUrl = product.images?.find { image ->
                            image.format.equals("cartIcon", ignoreCase = true) &&
                                    image.imageType.equals("PRIMARY", ignoreCase = true)
                        }?.let { UrlHelper.getInstance().getImageUrl(it.url) }

                        // A placeholder image is used when the product has no cartIcon PRIMARY
                        // image.
                        if (imageUrl.isNullOrBlank()) {
                            productImage.setImageResource(R.drawable.item_dummy_noimg)
                        } else {
                            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImage)
                        }
                    }
                    val quantity: Int = detailLineItem.lineItemQty
                    var productModel = StringBuilder()
                    entry?.product?.let { product ->
                        val productCode =
                            if (product.baseProduct.isNullOrEmpty().not()) product.baseProduct else if (product.code.isNullOrEmpty().not()) product.code else null
                        val productName =
                            if (TextUtils.isEmpty(product.name)) "" else product.name
                        val size: String? = SizeUtil.getBeautySizeInfo(entry)
                        val selection2Value =
                            SizeUtil.getSelection2Value(entry)
                        // When there is no beauty size and the selection-2 value is the literal
                        // text "null", the size line shows size and quantity while the detail line
                        // shows only the name. Otherwise the detail line may carry "name | size"
                        // and the size line holds only the quantity.
                        if (size.isNullOrBlank() && "null".equals(
                                selection2Value,
                                ignoreCase = true
                            )
                        ) {
                            val productSizeValue: String? = UiUtils.getCartEntrySize(entry)
                            if (!productSizeValue.isNullOrBlank()) {
                                productModel.append(
                                    UiUtils.getString(
                                        R.string.od_size_format,
                                        productSizeValue
                                    )
                                )
                            }

                            // Quantity is shown only above one. A quantity of 2 passes " 2" into
                            // the quantity format, after a space.
                            if (quantity > 1) {
                                productModel.append(" ").append(
                                    UiUtils.getString(
                                        R.string.od_quantity_format,
                                        " $quantity"
                                    )
                                )
                            }
                            productDetail.text = productName

                        } else {
                            // The builder is reset so this branch writes only the quantity.
                            productModel = StringBuilder()
                            if ("null".equals(selection2Value, ignoreCase = true)) {
                                productDetail.text = productName
                            } else {
                                productDetail.text = "$productName | $size"
                            }

                            if (quantity > 1) {
                                productModel.append(UiUtils.getString(R.string.od_quantity_format, " $quantity"))
                            }
                        }
                        productSize.text = productModel.toString()
                        productBrand.text = if (TextUtils.isEmpty(product.brandName)) "" else product.brandName
                    }

                    // The widget is made visible only here and is never hidden on this path. Its
                    // rating is matched by skuId against the product code, the same rule
                    // getProductUserSubRatingList uses.
                    if (ConfigUtils.isRatingsReviewEnabledOrderDetailsPage() && entry != null) {
                        ratingWidget.visibility = View.VISIBLE
                        ratingWidget.setRatingWidgetClickListener(ratingWidgetClickListener)
                        val cartProduct = entry.product
                        val rating = cartOrder?.ratings?.firstOrNull { it.skuId == cartProduct?.code }
                        ratingWidget.setProductData(rating, cartOrder)
                        ratingWidget.setCartEntry(entry.product)
                    }
                }
            }
        }
    }


}
