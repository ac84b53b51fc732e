/*
 * Renders the product page's size section: a heading and tooltip, a horizontal list of size
 * options, scroll buttons, and either the chosen size or a select-size prompt. bindView must run
 * before setSizeUI, because setSizeUI finds every view through the stored itemView and
 * dereferences it with !!. The option list is handed to ProductDetailSizeAdapter with this holder
 * as its click listener. A tap on a size therefore comes back through onSizeClick, which passes
 * the code and name to FlashSaleInfoSetter and logs a tap event. The selectedVariant field picks
 * between chosen-size and prompt mode, while the size text shown comes from FlashSaleInfoProvider.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.flashsale.pdp.ProductDetailSizeAdapter
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import com.vallelia.ajio.utility.setHeading
import com.vallelia.ajio.utility.MeasurementHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import unnamed.MiscUtils

class PDPSizeHolder(selectedVariant: VariantOptionQualifier?, sizeFormat: String?,
                    val flashSaleInfoSetter: FlashSaleInfoSetter, val flashSaleInfoProvider: FlashSaleInfoProvider): EpoxyHolder(), OnSizeClickListener, View.OnClickListener {
    /**
     * Assigned from the constructor in init. When non-null, setSizeUI shows the chosen size in
     * bold; when null, it hides the size heading and shows the select_size prompt instead.
     */
    var selectedVariant:VariantOptionQualifier? = null
    /**
     * Unit label shown in pdp_size_info_unit with a trailing non-breaking space, only when
     * Utility.validStr accepts it; otherwise that view is hidden.
     */
    var sizeFormat: String?

    private var itemView: View? = null

    /**
     * Fetched once per holder; ecommerceEvents supplies the previous screen name and type for the
     * widget-view event at the end of setSizeUI.
     */
    private val ecommerceEvents = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp

    init {
        this.selectedVariant = selectedVariant
        this.sizeFormat = sizeFormat
    }

    /**
     * Only stores the root view; all lookups happen later in setSizeUI, so this call must come
     * first.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /**
     * Called by the size adapter. The selection goes to FlashSaleInfoSetter first, then a GTM tap
     * event carries the size name under product_size, converted from a Bundle to a map.
     */
    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        flashSaleInfoSetter.setSelectedSize(sizeCode, sizeName)
        val bundleSizeChart = Bundle()
        bundleSizeChart.putString("product_size", sizeName)
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Size Guide", "Size Guide",
                "pdp screen", MiscUtils.bundleToMap(bundleSizeChart))
    }

    override fun onClick(v: View?) {

    }

    /**
     * Rebuilds the whole section from the given options on each call; the caller's layout manager
     * is attached to the RecyclerView and scrolled here.
     */
    fun setSizeUI(layoutManager:LinearLayoutManager, sizeProductOptionList: List<VariantOptionQualifier>?) {
        val boldFont = FontsManager.getInstance()
                .getTypefaceWithFont(AJIOApplication.context, 7)
        val regularFont = FontsManager.getInstance()
                .getTypefaceWithFont(AJIOApplication.context, 3)

        val sizeFontTv = itemView?.findViewById<TextView>(R.id.pdp_size_info_tv_header)
        val sizeToolTipTv = itemView?.findViewById<TextView>(R.id.pdp_size_tool_tip)

        // Tooltip text is used only when a variant with a non-null value is selected; otherwise
        // both tooltip views are hidden below.
        val sizeToolTip: Array<String>? = if(selectedVariant != null && selectedVariant!!.value != null) {
            flashSaleInfoProvider.sizeToolTipText
        } else {
            null
        }
        // Index 0 fills the header view and index 1 the tooltip view, so a one-element array hides
        // the tooltip.
        if (sizeToolTip != null && sizeToolTip.size > 0) {
            if(!sizeToolTip[0].isNullOrEmpty()){
                sizeFontTv!!.setText(sizeToolTip[0])
                sizeFontTv.visibility = View.VISIBLE
            } else {
                sizeFontTv?.visibility = View.GONE
            }

            if(sizeToolTip.size > 1 && Utility.validStr(sizeToolTip[1])){
                sizeToolTipTv!!.setText(sizeToolTip[1])
                sizeToolTipTv.visibility = View.VISIBLE
            } else {
                sizeToolTipTv!!.visibility = View.GONE
            }
        } else {
            sizeFontTv!!.visibility = View.GONE
            sizeToolTipTv!!.visibility = View.GONE
        }

        val changeTv = itemView!!.findViewById<RelativeLayout>(R.id.pdp_size_container)
        val sizeTextview: TextView = itemView!!.findViewById(R.id.pdp_size_text)
        sizeTextview.setHeading()
        val sizeInfoTv = itemView!!.findViewById<TextView>(R.id.pdp_size_info_tv_text)
        val sizeFormatTv = itemView!!.findViewById<TextView>(R.id.pdp_size_info_unit)

        if (sizeProductOptionList != null && sizeProductOptionList.isNotEmpty()) {
            // Counts the leading sizes that are out of stock
            var stockNotAvailableCount = 0
            val iterator = sizeProductOptionList.iterator()
            // The loop stops at the first in-stock size because each check of the condition calls
            // next() once. For example, out, out, in, out gives a count of 2.
            while (iterator.hasNext() && !iterator.next().isStockAvailable) { stockNotAvailableCount++ }

            sizeTextview.visibility = View.VISIBLE
            sizeTextview.setHeading()
            sizeInfoTv!!.visibility = View.VISIBLE
            sizeFormatTv!!.visibility = View.VISIBLE
            changeTv.visibility = View.VISIBLE
            val sizeLayout = itemView!!.findViewById<View>(R.id.pdp_size_layout)
            sizeLayout.setVisibility(View.VISIBLE)

            var sizeListViewHolderAdapter = ProductDetailSizeAdapter(this, sizeProductOptionList)
            val prodSizeList: RecyclerView = itemView!!.findViewById(R.id.product_detail_size_rv)
            prodSizeList.setLayoutManager(layoutManager)
            prodSizeList.adapter = sizeListViewHolderAdapter

            // Scrolls so the first in-stock size is in view; with two sold-out leading sizes it
            // scrolls to index 2.
            if (stockNotAvailableCount > 0) {
                layoutManager.scrollToPosition(stockNotAvailableCount)
            }

            val prevBtn = sizeLayout.findViewById<ImageButton>(R.id.pdp_Imv_prev_size)
            val nextBtn = sizeLayout.findViewById<ImageButton>(R.id.pdp_Imv_next_size)

            // The fit check is in pixels: the screen width is compared with the item count times
            // 25 dp per character of the first label.
            val width = MeasurementHelper.getScreenWidth(AJIOApplication.context)
            var itemWidth = Utility.dpToPx(25)

            // Example: the first label " XL " trims to 2 characters, so each item is estimated at
            // 50 dp and 8 sizes need 400 dp. The first value must be non-null because of the !!.
            if (sizeProductOptionList.isNotEmpty()) {
                // Estimated item width grows with the length of the first size label
                itemWidth *= sizeProductOptionList[0].value!!.trim().length
            }

            // Scroll buttons are shown only when the sizes don't fit the screen
            if (sizeProductOptionList.size * itemWidth > width) {
                prevBtn.visibility = View.VISIBLE
                nextBtn.visibility = View.VISIBLE
                prevBtn.setOnClickListener(this)
                nextBtn.setOnClickListener(this)
            } else {
                prevBtn.visibility = View.GONE
                nextBtn.visibility = View.GONE
            }

            // The branch follows this holder's field, but the label text reads
            // FlashSaleInfoProvider.selectedVariant, which must then also be non-null.
            if (selectedVariant != null) {
                val sizeInfoStr = String.format(
                        UiUtils.getString(R.string.size_info),
                        flashSaleInfoProvider.selectedVariant!!.value)
                sizeTextview.visibility = View.VISIBLE
                if (Utility.validStr(sizeFormat)) {
                    // The non-breaking space keeps the unit on the same line as the size text that
                    // follows it.
                    val sizeFormatStr = String.format("%s\u00A0", sizeFormat)
                    sizeFormatTv.text = sizeFormatStr
                    sizeFormatTv.visibility = View.VISIBLE
                } else {
                    sizeFormatTv.visibility = View.GONE
                }
                sizeInfoTv.typeface = boldFont
                sizeInfoTv.setTextColor(Color.parseColor("#333333"))
                if (!TextUtils.isEmpty(sizeInfoStr)) {
                    sizeInfoTv.text = String.format("(%s)", sizeInfoStr)
                }
            } else {
                // Prompt mode uses the regular font and a lighter grey, with the select_size
                // string in place of the chosen size.
                sizeTextview.visibility = View.GONE
                sizeInfoTv.typeface = regularFont
                sizeInfoTv.setTextColor(Color.parseColor("#666666"))
                val sizeInfoStr = UiUtils.getString(R.string.select_size)
                if (Utility.validStr(sizeFormat)) {
                    val sizeFormatStr = String.format("%s\u00A0", sizeFormat)
                    sizeFormatTv.text = sizeFormatStr
                    sizeFormatTv.visibility = View.VISIBLE
                } else {
                    sizeFormatTv.visibility = View.GONE
                }
                sizeInfoTv.text = sizeInfoStr
            }
        }

        // Pushed on every call, including when the option list is null or empty and nothing above
        // was shown.
        customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTIONS, "size widget view", "",
                "event_size_guide_interactions",
                "pdp screen",
                "pdp screen",
                ecommerceEvents.prevScreen,
                null,
                ecommerceEvents.prevScreenType)

    }
}
