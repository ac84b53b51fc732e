/*
 * Binds one cart entry into a retry-payment list row, and picks one of two layouts from
 * RevampUtils.isRevampEnabled(). setData is the only public entry point. The revamp path runs
 * setRevampData and then setRevampPrice. The other path sizes the row, shows the quantity and then
 * calls initOrderItems, which fills in the image, name, price, colour and size. Both paths share
 * getSizeValue and setProductImage, and they write into views looked up once in init.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import kotlin.math.roundToInt

class RetryPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var productImageView: ImageView
    var itemActualCost: AjioTextView? = null
    var brandTv: AjioTextView? = null
    var productName: AjioTextView
    var size: AjioTextView
    var color: AjioTextView? = null
    var quantity: AjioTextView? = null
    var quantityLabel: AjioTextView? = null
    var itemOriginalCost: AjioTextView? = null
    var parentLayout: RelativeLayout? = null

    /**
     * Each view is looked up once per holder. The nullable views may be missing from a layout and
     * are used with ?. calls. The exception is parentLayout, which the non-revamp path
     * dereferences with !!, so that layout must contain row_parent_ll.
     */
    init {
        productImageView = itemView.findViewById(R.id.img_product)
        itemActualCost = itemView.findViewById(R.id.item_actual_cost)
        brandTv = itemView.findViewById(R.id.tv_brand)
        productName = itemView.findViewById(R.id.item_name)
        size = itemView.findViewById(R.id.size)
        color = itemView.findViewById(R.id.color)
        quantity = itemView.findViewById(R.id.quantity)
        quantityLabel = itemView.findViewById(R.id.qty_label)
        itemOriginalCost = itemView.findViewById(R.id.item_original_price)
        parentLayout = itemView.findViewById(R.id.row_parent_ll)

    }

    /**
     * Checks every base option whose variantType equals the size option string, then every
     * qualifier whose name equals the size name. If several qualifiers match, the last one wins.
     * If nothing matches, the result is "". Characters up to and including space are trimmed from
     * both ends, so " M " becomes "M".
     */
    private fun getSizeValue(cartItem: CartEntry): String {
        var sizeObject = ""
        if (null != cartItem.product.baseOptions) {
            for (baseOption in cartItem.product.baseOptions!!) {
                if ((baseOption.variantType != null) && (baseOption.variantType == UiUtils.getString(
                        R.string.size_variant_option
                    ))
                ) {
                    val qualifiers = baseOption.selected?.variantOptionQualifiers
                    if (qualifiers != null) {
                        for (value in qualifiers) {
                            val variantCode = value.name
                            if ((variantCode != null) && (variantCode == UiUtils.getString(R.string.size_variant_name))) {
                                sizeObject = value.value ?: ""
                            }
                        }
                    }
                }
            }
        }
        return sizeObject.trim { it <= ' ' }
    }

    private fun initOrderItems(cartItem: CartEntry) {
        setProductImage(cartItem)
        productName.text = cartItem.product.name
        setPriceInfo(cartItem)
        setColorValue(color, cartItem)
        size.text = getSizeValue(cartItem)
    }

    /**
     * Runs the same search as getSizeValue, but for colour. A matching qualifier with a null value
     * gives "", and if the holder has no colour view, nothing is shown.
     */
    private fun setColorValue(colorValue: TextView?, cartItem: CartEntry) {
        var color: String? = ""
        val options = cartItem.product.baseOptions
        if (options != null) {
            for (baseOption in options) {
                if (baseOption.variantType == UiUtils.getString(R.string.color_variant_option)) {
                    val value = baseOption.selected?.variantOptionQualifiers
                    if (value != null) {
                        for (optionVariant in value) {
                            val variantCode = optionVariant.name
                            if (variantCode == UiUtils.getString(R.string.color_variant_name)) {
                                color = optionVariant.value
                                if (null == color)
                                    color = ""

                            }
                        }
                    }


                }
            }
        }
        colorValue?.text = color
    }


    /**
     * Shows basePrice as the current cost and compares it with the product's wasPriceData.
     * Example: was 2000 and base 1500 give round(500 / 2000 × 100) = 25, so the line reads "<was
     * formatted> (25% off)". A zero or missing was-price gives 0.
     */
    private fun setPriceInfo(cartItemInfo: CartEntry) {
        val wasPriceData = cartItemInfo.basePrice
        val actualPriceData = cartItemInfo.product.wasPriceData
        val formattedValue = if (wasPriceData != null) wasPriceData.formattedValue else "0.0"
        itemActualCost?.text = Utility.numberUniversalRule(formattedValue)
        var wasPriceValue = 0.0f
        var actualPriceValue = 0.0f
        if (wasPriceData != null) {
            val value = wasPriceData.value
            if (value != null) {
                wasPriceValue = value.toFloat()
            }
        }
        if (actualPriceData != null) {
            val value = actualPriceData.value
            if (value != null) {
                actualPriceValue = value.toFloat()
            }
        }
        // discount in percent of the product's was-price
        val avgDiscount = if (actualPriceValue != 0f) (((actualPriceValue - wasPriceValue) / actualPriceValue) * 100).roundToInt() else 0
        val priceQuantityStr = "$avgDiscount%"
        val actualCostString = if (actualPriceData != null) actualPriceData.formattedValue ?: "0" else ""
        val itemPriceWithSavedAmount =
            "$actualCostString ($priceQuantityStr off)"
        itemOriginalCost?.setText(itemPriceWithSavedAmount, TextView.BufferType.SPANNABLE)
        // A discount of 0 or below hides the was-price line entirely, so a row never shows a zero
        // or negative "off" amount.
        if (avgDiscount <= 0) {
            itemOriginalCost?.visibility = View.GONE
        } else {
            itemOriginalCost?.visibility = View.VISIBLE
            // This branch force-unwraps itemOriginalCost, so the view must exist here. The
            // spannable styles the actualCostString part inside the full text.
            PriceFormattingUtils.addSpannableToPrice(
                itemOriginalCost!!,
                actualCostString,
                itemPriceWithSavedAmount
            )
        }
    }

    /**
     * Picks the image whose format is mobileProductListingImage, compared ignoring case. If the
     * path is empty, no load is made and a placeholder chosen by the revamp flag is shown instead.
     */
    private fun setProductImage(cartItem: CartEntry) {
        var imagePath: String? = ""
        val product = cartItem.product
        if (null != product.images && !product.images!!.isEmpty()) {
            for (productImage in product.images!!) {
                if ("mobileProductListingImage".equals(productImage.format, ignoreCase = true)) {
                    imagePath = productImage.url
                    break
                }
            }
            if (null == imagePath) {
                imagePath = product.images!![0].url
            }
        }
        if (!TextUtils.isEmpty(imagePath)) {
            AjioImageLoader.getInstance().loadOrderImage(
                UrlHelper.getInstance().getImageUrl(imagePath),
                productImageView
            )
        } else {
            if (RevampUtils.isRevampEnabled()) {
                productImageView.setImageResource(R.drawable.ic_placeholder_revamp)
            } else {
                productImageView.setImageResource(R.drawable.item_dummy_noimg)
            }
        }
    }

    /**
     * itemCount is the number of rows in the list. It decides the row width and which row leaves
     * out the trailing gap.
     */
    fun setData(cartEntry: CartEntry, itemCount: Int) {

        if (RevampUtils.isRevampEnabled()) {
            setRevampData(cartEntry, itemCount)
        } else {
            // With several rows, each row is 88.75% of the screen width so the next row peeks in.
            // For example, 1080 px gives 958 after truncation. Every row except the last gets 5 dp
            // of right padding as a gap. The existing params are copied into a new
            // RelativeLayout.LayoutParams.
            if (itemCount > 1) {
                var layoutParams = UiUtils.getScreenWidth()
                layoutParams = (layoutParams * 0.8875f).toInt()
                this.parentLayout!!.let {
                    var layoutParam: ViewGroup.LayoutParams = it.layoutParams
                    layoutParam.width = layoutParams
                    it.layoutParams = RelativeLayout.LayoutParams(layoutParam)
                }
                if (adapterPosition == itemCount - 1) {
                    this.parentLayout!!.setPadding(0,0,0,0)
                } else {
                    this.parentLayout!!.setPadding(0,0,Utility.dpToPx(5),0)
                }
            } else {
                // A single row spans the full screen width with no padding. This overwrites the
                // width and padding a reused holder may still carry from a multi-row bind.
                val layoutParams = UiUtils.getScreenWidth()
                this.parentLayout!!.let {
                    var layoutParam: ViewGroup.LayoutParams = it.layoutParams
                    layoutParam.width = layoutParams
                    it.layoutParams = RelativeLayout.LayoutParams(layoutParam)
                    it.setPadding(0,0,0,0)
                }
            }

            // The quantity and its label are shown only for quantities above 1, and both are
            // hidden otherwise.
            if (cartEntry.quantity > 1) {
                quantity?.let {
                    it.setText(cartEntry.quantity.toString())
                }
                quantityLabel?.visibility = View.VISIBLE
                quantity?.visibility = View.VISIBLE
            } else {
                quantityLabel?.visibility = View.GONE
                quantity?.visibility = View.GONE
            }

            initOrderItems(cartEntry)
        }


    }

    /**
     * Builds one text line for the size view. With size "M" and quantity 2, it is the
     * od_size_format text, two spaces, then the od_quantity_format text. If the size is blank, the
     * line starts with the two spaces. If the quantity is 1, only the size part remains.
     */
    private fun setRevampData(cartItemList: CartEntry, size: Int) {

        val product = cartItemList.product ?:return

        var sizeValue: String = getSizeValue(cartItemList)
        sizeValue = if (!sizeValue.isNullOrBlank()) {
            UiUtils.getString(R.string.od_size_format, sizeValue)
        } else {
            ""
        }
        val quantity: Int =  cartItemList.quantity
        if(quantity > 1) {
            sizeValue = StringBuilder(sizeValue + "  ").append(
                UiUtils.getString(R.string.od_quantity_format, quantity.toString())).toString()
        }
        this.size.text = sizeValue
        setProductImage(cartItemList)

        productName.text = product.name

        // The brand text is cleared, then set only for a non-blank brand name.
        brandTv?.text = ""
        product.brandName?.let {
            if(!it.isBlank()) {
                brandTv?.setText(product.brandName)
            }
        }

        setRevampPrice(cartItemList)
    }



    /**
     * Total = quantity × basePrice − voucherPromoAmt − multiItemPromoAmt. Example: 2 × 999 − 100 −
     * 50 = 1848. Without a basePrice value the base part stays 0.
     */
    private fun setRevampPrice(cartItemList: CartEntry?) {

        var totalPrice:Float = 0.0f
        if(cartItemList?.quantity != null &&
            !TextUtils.isEmpty(cartItemList.basePrice?.value) ) {
            val price = cartItemList.basePrice!!.value
            val baseAmount = Utility.parseFloatValue(price)
            totalPrice = cartItemList.quantity * baseAmount
        }

        // An empty or null promo amount counts as 0, so with no promos the total is just quantity
        // × base price.
        val savedAmount = if(  !TextUtils.isEmpty(cartItemList?.voucherPromoAmt)) Utility.parseFloatValue(
            cartItemList?.voucherPromoAmt ) else 0f

        val multiItemDiscount = if(  !TextUtils.isEmpty(cartItemList?.multiItemPromoAmt)) Utility.parseFloatValue(
            cartItemList?.multiItemPromoAmt ) else 0f

        totalPrice = totalPrice - savedAmount - multiItemDiscount

        itemOriginalCost?.text = PriceFormattingUtils.getRsSymbolFormattedString(totalPrice)
    }
}
