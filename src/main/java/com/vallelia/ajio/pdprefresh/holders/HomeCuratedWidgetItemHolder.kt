/*
 * Binds one curated widget option into a list item and reports taps on its image. setData stores
 * the option, shows or hides the title and subtitle, and loads the listing image into either the
 * luxe or the regular image view. onClick then combines that stored option with the first banner
 * of homeRowData into a WidgetRecord and hands it to the listener. setData should therefore run
 * before any click.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.ICuratedWidgetClickListener
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class HomeCuratedWidgetItemHolder(
    view: View,
    val parentAdapterPosition: Int,
    val homeRowData: HomeRowData?,
    private val clickListener: ICuratedWidgetClickListener?
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val widgetImage: AppCompatImageView = itemView.findViewById(R.id.widget_image)
    private val widgetImageLuxe: AppCompatImageView = itemView.findViewById(R.id.widget_image_luxe)

    private val widgetTitle: TextView = itemView.findViewById(R.id.widget_title)
    private val widgetSubTitle: TextView = itemView.findViewById(R.id.widget_sub_title)

    /**
     * Set by setData and read by onClick; while still null, a click reports an empty title and
     * null filters.
     */
    private var widgetItem: CuratedWidgetItem? = null

    init {
        // Both image views share one handler, which ignores the tapped view, so a tap on either
        // reports the same record.
        widgetImage.setOnClickListener(this)
        widgetImageLuxe.setOnClickListener(this)
    }

    fun loadImage(url: String?, imageView: ImageView) {
        // The same drawable covers loading and failed loads; memory caching stays on, while the
        // disk strategy comes from AjioImageLoader.
        val options = RequestOptions()
            .diskCacheStrategy(AjioImageLoader.diskCacheStrategy)
            .skipMemoryCache(false)
            .placeholder(R.drawable.item_dummy_noimg)
            .error(R.drawable.item_dummy_noimg)
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    override fun onClick(v: View?) {
        // Every banner-derived value reads only the first banner; with no homeRowData or banners
        // these values are null.
        val type = homeRowData?.banners?.get(0)?.bannerType
        val feedLogic = homeRowData?.banners?.get(0)?.feedLogic
        val widgetLevel = homeRowData?.banners?.get(0)?.widgetLevel
        // Calling toString on a null count yields the text "null", so noOfProd is never null.
        val noOfProd = homeRowData?.banners?.get(0)?.noOfproducts.toString()
        val widgetTitle = widgetItem?.header.orEmpty()

        val record = WidgetRecord(
            feedLogic = feedLogic,
            widgetLevel = widgetLevel,
            noOfProduct = noOfProd,
            widgetTitle = widgetTitle,
            position = homeRowData?.banners?.get(0)?.showDefault,
            storeId = StoreUtils.getStoreId(null),
            categoryCode = widgetItem?.filters,
            widgetType = type
        )

        clickListener?.onWidgetOptionClicked(
            widgetRecord = record,
            widgetOption = widgetItem,
            parentAdapterPosition = parentAdapterPosition,
            enablePlpAds = homeRowData?.banners?.get(0)?.enableAdsOnPlp == true
        )
    }

    fun setData(widgetOption: CuratedWidgetItem?) {
        this.widgetItem = widgetOption
        // A null option or header hides the title; otherwise the title is shown with the header
        // text.
        widgetOption?.header?.let {
            widgetTitle.text = it
            widgetTitle.visible()
        } ?: widgetTitle.gone()
        widgetOption?.subheader?.let {
            widgetSubTitle.text = it
            widgetSubTitle.visible()
        } ?: widgetSubTitle.gone()
        // Only one of the two image views receives the image and the other is hidden, so the luxe
        // setting picks which view is used.
        if (LuxeUtil.isLuxeEnabled()) {
            loadImage(widgetOption?.images?.mobileProductListingImage, widgetImageLuxe)
            widgetImage.gone()
        } else {
            loadImage(widgetOption?.images?.mobileProductListingImage, widgetImage)
            widgetImageLuxe.gone()
        }
    }
}
