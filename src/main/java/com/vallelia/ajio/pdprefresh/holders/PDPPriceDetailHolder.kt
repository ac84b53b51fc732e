/*
 * Shows a product's price breakdown inside an Epoxy holder. bindView caches the container and
 * message views, and setPriceDetailData must be called after it, because it writes to those
 * fields. Each call clears the container, then shows one of three things: a select-size prompt
 * when no size is chosen, a no-details message when the breakdown is null or empty, or one
 * inflated row per usable breakdown entry. A row shows a label, an optional description, and
 * either a single price or a struck-through old price next to a discounted one. Null entries,
 * entries with neither price, and entries whose price fails to parse are left out.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Product.PriceBreakUp
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber

class PDPPriceDetailHolder():
    EpoxyHolder() {

    internal lateinit var parentDynamicView: LinearLayout
    internal lateinit var noSizeInfoContainer: View
    internal lateinit var noSizeTV: TextView
    /**
     * Taken from the pdp_price_title view of the item; it is shown only when a size is selected
     * but there is no breakdown to list.
     */
    internal lateinit var noPriceDetailTV: TextView


    override fun bindView(itemView: View) {
        parentDynamicView = itemView.findViewById(R.id.price_detail_dynamic_container)
        noSizeInfoContainer = itemView.findViewById(R.id.no_size_info_container)
        noSizeTV = itemView.findViewById(R.id.no_size_tv_1)
        noPriceDetailTV = itemView.findViewById(R.id.pdp_price_title)
    }

    @SuppressLint("InflateParams")
    fun setPriceDetailData(context: Context?, priceBreakupData: ArrayList<PriceBreakUp?>?, selectedSizeName : String?, s2Text : String?) {
        // The holder is reused, so rows from the previous call must be removed or they would pile
        // up; the next two lines reset visibility before one branch decides it.
        parentDynamicView.removeAllViews()
        noPriceDetailTV.visibility = View.GONE
        parentDynamicView.visibility = View.VISIBLE
        // With no size, the container stays visible but empty. Example: s2Text null gives the
        // select_size_metal_purity string formatted with "Size".
        if (selectedSizeName.isNullOrEmpty()) {
            // disable price detail, because of size selection
            noSizeInfoContainer.visibility = View.VISIBLE
            noSizeTV.text = if (s2Text.isNullOrEmpty()){
                UiUtils.getString(R.string.select_size_metal_purity, "Size")
            }else{
                UiUtils.getString(R.string.select_size_metal_purity, s2Text)
            }
        } else {
            // hide disable price detail after size selection
            noSizeInfoContainer.visibility = View.GONE
            // Both null and empty lists fall here; rows are only built when a context is
            // available.
            if (priceBreakupData == null || priceBreakupData.isEmpty()) {
                noPriceDetailTV.visibility = View.VISIBLE
                parentDynamicView.visibility = View.GONE
            } else if (context != null) {
                val layoutInflater: LayoutInflater =
                    context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                for (priceBreakUp in priceBreakupData) {
                    // Rows are inflated without a parent and only attached by addView once their
                    // prices are set.
                    val priceDetailRowView: View = layoutInflater.inflate(R.layout.row_pdp_price_detail, null)
                    val pdpPriceTitle: TextView = priceDetailRowView.findViewById(R.id.pdp_price_title)
                    val pdpPriceInfo: TextView = priceDetailRowView.findViewById(R.id.pdp_price_info)
                    val pdpPriceOld: TextView = priceDetailRowView.findViewById(R.id.pdp_price_old)
                    val pdpPriceNew: TextView = priceDetailRowView.findViewById(R.id.pdp_price_new)
                    pdpPriceInfo.visibility = View.GONE
                    // A null entry still costs an inflated row, but that row is never added.
                    if (priceBreakUp == null) continue

                    // Pdp Price Title( Eg. Price, Craft etc..)
                    pdpPriceTitle.text = priceBreakUp.label
                    val label = priceBreakUp.label


                    // The match ignores case and surrounding spaces, so " TOTAL " also gets the
                    // emphasised style: 13 sp title and 14 sp price, against 12 sp for other rows.
                    if("total".equals(label?.trim()?.toString(), true)){
                        val typeface: Typeface =
                            FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10)
                        pdpPriceTitle.typeface = typeface
                        pdpPriceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        pdpPriceNew.typeface = typeface
                        pdpPriceNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    }else{
                        val typeface: Typeface =
                            FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
                        pdpPriceTitle.typeface = typeface
                        pdpPriceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        pdpPriceNew.typeface = typeface
                        pdpPriceNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }

                    // Pdp Price SubTitle( Description )
                    val description = priceBreakUp.description
                    if (!description.isNullOrEmpty()) {
                        pdpPriceInfo.text = description
                        pdpPriceInfo.visibility = View.VISIBLE
                    }
                    try {
                        val price = priceBreakUp.price
                        val discountedPrice = priceBreakUp.discountedPrice
                        // An entry with no price at all is dropped entirely, along with its label
                        // and description.
                        if (price.isNullOrEmpty() && discountedPrice.isNullOrEmpty())
                            continue
                        if (price.isNullOrEmpty()) {
                            pdpPriceOld.visibility = View.GONE
                            // In this branch discountedPrice is known to be non-empty, so only the
                            // discounted amount is shown.
                            pdpPriceNew.text = PriceFormattingUtils.getRsSymbolFormattedString2(discountedPrice?.toFloat() ?: 0f)
                        } else if (discountedPrice.isNullOrEmpty()) {
                            pdpPriceOld.visibility = View.GONE
                            pdpPriceNew.text = PriceFormattingUtils.getRsSymbolFormattedString2(price.toFloat())
                        } else {
                            pdpPriceOld.visibility = View.VISIBLE
                            pdpPriceNew.visibility = View.VISIBLE
                            pdpPriceOld.text = PriceFormattingUtils.getRsSymbolFormattedString2(price.toFloat())
                            pdpPriceNew.text = PriceFormattingUtils.getRsSymbolFormattedString2(discountedPrice.toFloat())
                            // The flag is ORed in so existing paint flags are kept; each row is
                            // freshly inflated, so the strike never carries over to another entry.
                            pdpPriceOld.paintFlags = pdpPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        parentDynamicView.addView(priceDetailRowView)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
