/*
 * Holds gift-with-purchase helpers for order screens. They group gift cart entries under keys,
 * convert raw gift data to GiftProducts, and build freebie messages. Each message comes from a
 * singular/plural pair of ConfigUtils texts, chosen by GiftWithProductConstant and formatted with
 * a count by formatFreebiesText. The count is the summed gwpQuantity of the products, which
 * addGwpProductsMainMap sets from each gift entry's quantity. View helpers act only while
 * ConfigUtils.isGWPEnabled is on, and the product-list ones also need a positive quantity total.
 */
package com.vallelia.ajio.myaccount.order.giftWIthPurchase

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import com.google.gson.Gson
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.composables.GiftWIthProductsData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.GiftProducts
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.isNull
import com.vallelia.ajio.utility.visible

object GwpUtils {
    enum class GiftWithProductConstant {
        CANCEL_INIT, CANCELLATION_DETAIL, RETURN_REFUND, ORDER_DETAIL, RETURN_INIT, MSG_QUANTITY_CHANGE
    }


    /**
     * Uses the plural text only when count exceeds 1, so 0 and 1 both take the singular one. A
     * null text becomes empty before String.format. For example, a plural text "%d gifts" with
     * count 3 yields "3 gifts".
     */
    private fun formatFreebiesText(count: Int, one: String?, more: String?): String =
        (if (count > 1) more else one).orEmpty().format(count)

    /**
     * Only entries flagged as gifts, whose giftProducts value is a String, are grouped. That
     * string is split on commas without trimming, and the entry's product is appended under each
     * part. For example, "A,B" adds the product to the lists for "A" and "B", and a repeated key
     * adds it twice. The product's gwpQuantity is set from the entry quantity even when mapGifts
     * is null.
     */
    fun addGwpProductsMainMap(entry: CartEntry?, mapGifts: HashMap<String, ArrayList<Product>>?) {
        entry?.let {
            val freebies: String = if (!it.giftProducts.isNull()) {
                val giftProducts = entry.giftProducts
                if (giftProducts is String?) {
                    giftProducts.toString()
                } else {
                    ""
                }
            } else {
                ""
            }

            if (entry.isGiftProduct != null && entry.isGiftProduct == true) {
                if (freebies.isNotEmpty()) {
                    for (i in freebies.split(",")) {
                        if (mapGifts?.containsKey(i) == true) {
                            var data = mapGifts[i]
                            data?.add(entry.product)
                            data = data ?: ArrayList()
                            mapGifts[i] = data
                        } else {
                            mapGifts?.put(i, arrayListOf(entry.product))
                        }
                        entry.product.gwpQuantity = entry.quantity
                    }
                }
            }
        }
    }

    /**
     * Adds the entry only when isGiftProduct is null or false, and returns false whether or not it
     * was added.
     */
    fun ArrayList<CartEntry>.addIf(data: CartEntry): Boolean {
        if (data.isGiftProduct == null || data.isGiftProduct == false) {
            this.add(data)
        }
        return false
    }

    /**
     * Round-trips the value through Gson JSON to turn whatever structure it holds into
     * GiftProducts. A null input or any exception during the conversion yields null.
     */
    fun getGiftProducts(giftProducts: Any?): GiftProducts? {
        if (!giftProducts.isNull()) {
            try {
                val toJson = Gson().toJson(giftProducts)
                val fromJson = Gson().fromJson(toJson, GiftProducts::class.java)
                return fromJson
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * Sums gwpQuantity over the products, treating a null list, null items and null quantities as
     * 0, then formats the text pair for the given type. For example, quantities 1 and 2 give 3 and
     * select the plural text. A null type returns an empty string.
     */
    fun getTitleMsgFreebies(type: GiftWithProductConstant?, products: List<Product?>?): String {
        val freesBiesCount : Int = getAddedSumOfQuantity(products) ?: 0

        return when (type) {
            GiftWithProductConstant.CANCEL_INIT -> {
                formatFreebiesText(
                    freesBiesCount,
                    ConfigUtils.ordersGWPCANCELINITFreebiesOneText,
                    ConfigUtils.ordersGWPCANCELINITFreebiesMoreText
                )
            }
            GiftWithProductConstant.CANCELLATION_DETAIL -> {
                formatFreebiesText(
                    freesBiesCount,
                    ConfigUtils.ordersGWPCANCELFreebiesOneText,
                    ConfigUtils.ordersGWPCANCELFreebiesMoreText
                )
            }
            GiftWithProductConstant.ORDER_DETAIL -> {
                formatFreebiesText(
                    freesBiesCount,
                    ConfigUtils.ordersGWPFreebiesOneText,
                    ConfigUtils.ordersGWPFreebiesMoreText
                )
            }
            GiftWithProductConstant.RETURN_REFUND -> {
                formatFreebiesText(
                    freesBiesCount,
                    ConfigUtils.ordersGWPReturnFreebiesOneText,
                    ConfigUtils.ordersGWPReturnFreebiesMoreText
                )
            }
            GiftWithProductConstant.RETURN_INIT -> {
                formatFreebiesText(
                    freesBiesCount,
                    ConfigUtils.ordersGWPRETURNINITFreebiesOneText,
                    ConfigUtils.ordersGWPRETURNINITFreebiesMoreText
                )
            }
            // Returns the singular return-init text unformatted, so any format specifier in it
            // stays as written.
            GiftWithProductConstant.MSG_QUANTITY_CHANGE -> {
                (ConfigUtils.ordersGWPRETURNINITFreebiesOneText).orEmpty()
            }
            else -> ""
        }
    }

    /**
     * When the GWP flag is off, the view is neither shown nor hidden and keeps its previous state.
     * RETURN_REFUND uses the return texts; every other type, including null, uses the listing
     * texts.
     */
    fun setGwpDataTvFreeBies(type: GiftWithProductConstant?, giftProducts: Int?, tvFreebies: TextView) {
        if (ConfigUtils.isGWPEnabled) {
            if (giftProducts != null) {
                tvFreebies.visible()
                val freebiesText: String = if (type == GiftWithProductConstant.RETURN_REFUND) {
                    formatFreebiesText(
                        giftProducts,
                        ConfigUtils.ordersGWPReturnFreebiesOneText,
                        ConfigUtils.ordersGWPReturnFreebiesMoreText
                    )
                } else {
                    formatFreebiesText(
                        giftProducts, ConfigUtils.ordersListingGWPFreebiesOneText, ConfigUtils.ordersListingGWPFreebiesMoreThanOneText
                    )
                }

                tvFreebies.text = freebiesText
            } else {
                tvFreebies.gone()
            }
        }
    }

    /**
     * The view must contain composeGiftsView. It is made visible unconditionally, but the gift
     * content is composed only when checkIfGWPFlagEnabled passes; otherwise the area stays visible
     * and empty. The message is computed once, before setContent. With no click callback, clicks
     * do nothing.
     */
    fun setGwpGiftsComposeView(type: GiftWithProductConstant?, view: View, products: ArrayList<Product>?, click: (() -> Unit)? = null) {
        val composeView = view.findViewById<ComposeView>(R.id.composeGiftsView)
        composeView.visible()
        val freebiesMsg = getTitleMsgFreebies(type, products)
        composeView.setContent {
            if (checkIfGWPFlagEnabled(products)) {
                GiftWIthProductsData(products, freebiesMsg)
            }
        }

        composeView.setOnClickListener {
            click?.invoke()
        }
    }

    /**
     * When the flag check fails, visibility and text are left untouched. Otherwise isVisible sets
     * visibility, and the summed quantity fills the return or the cancel string resource, chosen
     * by isFromReturn.
     */
    fun settGWPMaxQuantityView(freeBiesView: AppCompatTextView?, products: ArrayList<Product>?, isVisible: Boolean = false, isFromReturn:Boolean = false) {
        if (checkIfGWPFlagEnabled(products)) {
            if (isVisible)
                freeBiesView?.visible()
            else
                freeBiesView?.gone()

            freeBiesView?.text = if(isFromReturn)  UiUtils.getString(R.string.freebiesReturn, getAddedSumOfQuantity(products))
                                 else   UiUtils.getString(R.string.freebiesCancel, getAddedSumOfQuantity(products))
        }
    }

    /**
     * True only for a non-empty list, an enabled GWP flag and a positive quantity total. For
     * example, quantities null and 0 sum to 0 and return false.
     */
    fun checkIfGWPFlagEnabled(gwpGiftEntries: ArrayList<Product>?): Boolean {
        return if (!gwpGiftEntries.isNullOrEmpty()) {
            if (ConfigUtils.isGWPEnabled) {
                (getAddedSumOfQuantity(gwpGiftEntries) ?: 0) > 0
            } else false
        } else false
    }

    /**
     * Null only when the list is null. An empty list gives 0, and null items or null quantities
     * add 0.
     */
    fun getAddedSumOfQuantity(listOfGiftProducts: List<Product?>?): Int? {
        return listOfGiftProducts?.sumOf { it?.gwpQuantity?:0 }
    }
}
