/*
 * Renders a bundle offer's price footer from one Encapsule: the primary product's name and prices,
 * a combo discount row, one row per selected bundle product, and a total with a struck-through
 * original price and a percentage off. bind decides what is visible from whether any bundle
 * product is selected and stores the primary product's final price on the Encapsule. It then
 * builds the item rows and calls updateTotalPrice, which reads that final price back.
 */
package com.vallelia.ajio.bundleoffers.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility

import kotlin.math.roundToInt

/**
 * Holds one Encapsule for its lifetime; bind writes primaryProduct.finalPrice into it as a side
 * effect.
 */
class BundleOffersFooterViewHolder(itemView: View, val encapsule: Encapsule) : RecyclerView.ViewHolder(itemView) {
    /**
     * View references are looked up once at construction and reused on every bind.
     */
    var totalpricevalueView: AjioTextView = itemView.findViewById(R.id.tv_totalpricevalue)
    var originalpricevalueView: AjioTextView = itemView.findViewById(R.id.tv_originalpricevalue)
    var discountpercentvalueView: AjioTextView = itemView.findViewById(R.id.tv_discountpercentvalue)
    var primaryproductnameView: AjioTextView = itemView.findViewById(R.id.tv_primaryproductname)
    var primaryproductoriginalpriceView: AjioTextView = itemView.findViewById(R.id.tv_primaryproductoriginalprice)
    var primaryproductfinalpriceView: AjioTextView = itemView.findViewById(R.id.tv_primaryproductfinalprice)
    var discountvalueView: AjioTextView = itemView.findViewById(R.id.tv_discountvalue)
    var selectedbundleitemspricelayout: LinearLayout = itemView.findViewById(R.id.selectedbundleitemspricelayout)
    var comboofferdiscountlayout: RelativeLayout = itemView.findViewById(R.id.comboofferdiscountlayout)
    var primaryproductpricelayout: RelativeLayout = itemView.findViewById(R.id.primaryproductpricelayout)
    var totalpricelayout: LinearLayout = itemView.findViewById(R.id.totalpricelayout)

    /**
     * Fills the total, original price and percentage views; it reads primaryProduct.finalPrice, so
     * its numbers are right only after bind has set that value.
     */
    private fun updateTotalPrice(
        totalpricevalueView: AjioTextView,
        discountpercentvalueView: AjioTextView,
        originalpricevalueView: AjioTextView
    ) {
        var bundleTotalPrice = 0.0
        var bundleTotalOriginalPrice = 0.0

        for (product: Product in encapsule.bundleProducts) {
            if (product.isSelected) {
                // Only selected items count, and a missing price adds 0.
                bundleTotalPrice += product.price?.value?.toDouble() ?: 0.0
                if (product.variantOptions != null &&
                    product.variantOptions?.get(0)?.wasPriceData != null &&
                    product.variantOptions?.get(0)?.wasPriceData?.value?.toDouble() != null
                ) {
                    bundleTotalOriginalPrice =
                        product.variantOptions?.get(0)?.wasPriceData?.value?.toDouble() ?: 0.0
                }
            }
        }

        // Example: primary price 1000 with bundleDiscount 100 gives finalPrice 900; one selected
        // item at 500 makes totalPrice 1400.
        val totalPrice = encapsule.primaryProduct.finalPrice + bundleTotalPrice
        totalpricevalueView.text = String.format("₹%s", Utility.getCorrectedNumber("" + totalPrice))

        // Fall back to the regular price when there is no was-price or it does not exceed the regular price
        if (encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData == null ||
            !((encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData?.value?.toDouble()
                ?: 0.0) > (encapsule.primaryProduct.price?.value?.toDouble() ?: 0.0))
        ) {
            bundleTotalOriginalPrice =
                encapsule.primaryProduct.price?.value?.let { it.toDouble() } ?: 0.0
        } else {
            bundleTotalOriginalPrice =
                encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData?.value?.toDouble()
                    ?: 0.0
        }
        // Adds the current prices of the selected bundle items to the primary product's original
        // price. Example: a was-price of 2000 (above the regular price) plus 500 gives 2500.
        bundleTotalOriginalPrice += bundleTotalPrice

        // Example: (2500 - 1500) / 2500 * 100 = 40. When the original total is 0 the percentage is 0.
        val percentage =
            if (bundleTotalOriginalPrice == 0.0) 0.0
            else ((bundleTotalOriginalPrice - totalPrice) / bundleTotalOriginalPrice) * 100
        // Continuing the example with no was-price: the original is 1000 + 500 = 1500, so (1500 -
        // 1400) / 1500 * 100 = 6.67, which rounds to 7.
        val formattedPercentage = percentage.roundToInt()

        discountpercentvalueView.text = String.format("(%s off)", "$formattedPercentage%")
        originalpricevalueView.text = Utility.getCorrectedNumber("" + bundleTotalOriginalPrice)
        // Rebuilt as a SpannableString so a StrikethroughSpan can cover its full length; unlike
        // the total, no rupee sign is prefixed.
        val content = SpannableString(originalpricevalueView.text.toString())
        content.setSpan(StrikethroughSpan(), 0, originalpricevalueView.text.toString().length, 0)
        originalpricevalueView.text = content
    }


    /**
     * Each call resets visibility, the item rows and the totals from the current isSelected flags
     * of bundleProducts.
     */
    @SuppressLint("SetTextI18n")
    fun bind() {
        primaryproductnameView.text = encapsule.primaryProduct.name
        // True when at least one bundle product is selected; an empty list gives false, so only
        // the plain primary price is shown.
        val notifyTotalValue =
            encapsule.bundleProducts.any(Product::isSelected)
        if (notifyTotalValue) {
            comboofferdiscountlayout.visibility = View.VISIBLE
            // The combo discount row shows bundleDiscount as a negative rupee amount.
            discountvalueView.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(
                encapsule.bundleDiscount.toFloat()
            )
            // The struck-through original price appears only when a was-price exists and is
            // strictly greater than the current price; equal or missing values hide it.
            if (encapsule.primaryProduct.variantOptions != null &&
                encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData != null &&
                encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData?.value?.toDouble() != null
                && encapsule.primaryProduct.price?.value?.toDouble() != null
            ) {
                // The non-null assertions rely on the checks in the enclosing condition.
                if (encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData?.value?.toDouble()!! > encapsule.primaryProduct.price?.value?.toDouble()!!) {
                    primaryproductoriginalpriceView.visibility = View.VISIBLE
                    primaryproductoriginalpriceView.text = String.format(
                        "₹%s",
                        Utility.getCorrectedNumber(encapsule.primaryProduct.variantOptions?.get(0)?.wasPriceData?.value?: "0")
                    )
                    primaryproductoriginalpriceView.paintFlags =
                        primaryproductoriginalpriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    primaryproductoriginalpriceView.visibility = View.GONE
                }


            } else {
                primaryproductoriginalpriceView.visibility = View.GONE
            }
            ((encapsule.primaryProduct.price?.value?.toDouble()
                ?: 0.0) - encapsule.bundleDiscount).also {
                // Stored for updateTotalPrice; with price 1000 and bundleDiscount 100 it is 900,
                // and a missing price gives the negative of the discount.
                encapsule.primaryProduct.finalPrice = it
            }

            // The displayed price is the undiscounted value; the discount shows in its own row and
            // is taken off only in the total.
            primaryproductfinalpriceView.text = String.format(
                "₹%s",
                Utility.getCorrectedNumber(encapsule.primaryProduct.price?.value?:"0")
            )
            originalpricevalueView.visibility = View.VISIBLE
            discountpercentvalueView.visibility = View.VISIBLE
        } else {
            comboofferdiscountlayout.visibility = View.GONE
            primaryproductoriginalpriceView.visibility = View.GONE
            primaryproductfinalpriceView.text = String.format(
                "₹%s",
                Utility.getCorrectedNumber(encapsule.primaryProduct.price?.formattedValue?:"0")
            )
            // With no discount applied, finalPrice equals the plain price, so the total is just
            // the primary price.
            encapsule.primaryProduct.finalPrice =
                encapsule.primaryProduct.price?.value?.toDouble() ?: 0.0
            originalpricevalueView.visibility = View.GONE
            discountpercentvalueView.visibility = View.GONE
        }

        // Clearing first keeps repeated binds from stacking duplicate rows; the container stays
        // hidden unless a selected item is found.
        selectedbundleitemspricelayout.removeAllViews()
        selectedbundleitemspricelayout.visibility = View.GONE
        for (item: Product in encapsule.bundleProducts) {
            if (item.isSelected) {
                selectedbundleitemspricelayout.visibility = View.VISIBLE

                // Adds one price row per selected bundle product
                var vi: View? = null
                val inflater = LayoutInflater.from(itemView.context)
                // With no parent passed, the row gets the LinearLayout's default layout params
                // when added.
                vi = inflater.inflate(R.layout.bundle_selected_items_layout, null)
                selectedbundleitemspricelayout.addView(vi)
                val itemnameView: AjioTextView = vi.findViewById(R.id.tv_itemname)
                val itempriceView: AjioTextView = vi.findViewById(R.id.tv_itemprice)
                itemnameView.text = item.name
                itempriceView.text = String.format(
                    "₹%s",
                    Utility.getCorrectedNumber(item.price?.formattedValue?:"0")
                )
            }
        }
        primaryproductpricelayout.visibility = View.VISIBLE
        totalpricelayout.visibility = View.VISIBLE
        // Called last because it depends on finalPrice having been set in either branch above.
        updateTotalPrice(totalpricevalueView, discountpercentvalueView, originalpricevalueView)
    }

}
