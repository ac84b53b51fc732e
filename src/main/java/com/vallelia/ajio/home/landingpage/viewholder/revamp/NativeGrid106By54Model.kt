/*
 * Renders one row of three equal-width banner images (left, middle, right) in an Epoxy list,
 * sizing each cell from the screen width and routing taps and impression analytics. Epoxy calls
 * bind, which passes the model's page data, view type and listeners to the holder's setData.
 * setData sizes the image and click views, then bindBanner loads each image and tags its click
 * overlay with its banner. Taps read that tag back in one shared click listener and forward the
 * banner's page, link and analytics to the component listener. When the model becomes visible, the
 * holder walks the same three banners and sends one impression message for each banner not yet
 * reported.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import org.json.JSONObject
import timber.log.Timber

@EpoxyModelClass
abstract class NativeGrid106By54Model(private val mViewType: String): EpoxyModelWithHolder<NativeGrid106By54Model.ViewHolder>() {

    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    var onGAEventHandlerListener: OnGAEventHandlerListener? = null
    var componentClickListener: OnComponentClickListener? = null


    companion object {
        /**
         * Matched against mViewType in setData; any other value leaves the cells at the sizes
         * given by the layout file.
         */
        const val GRID_106x54 = "nativeGrid106x54"
    }

    /**
     * Keeps the per-bind state (sizes, typeCode, title, listeners, pageDetails) that the click
     * listener and impression tracking read later, so setData must run before either does anything
     * useful.
     */
    class ViewHolder : EpoxyHolder() {

        //Views
        lateinit var mImageViewOne: ImageView
        lateinit var mImageViewTwo: ImageView
        lateinit var mImageViewThree: ImageView

        lateinit var mClickViewOne: View
        lateinit var mClickViewTwo: View
        lateinit var mClickViewThree: View

        //Data
        var cellWidth: Int = 0
        /**
         * Written by setData and read by bindBanner, which passes both to the image loader as the
         * target size.
         */
        var cellHeight = 0
        var typeCode: String? = null
        var title: String? = null

        var componentClickListener: OnComponentClickListener? = null
        private var onGAEventHandlerListener: OnGAEventHandlerListener? = null

        private var pageDetails: NewPageDetails? = null

        override fun bindView(itemView: View) {
            mImageViewOne = itemView.findViewById(R.id.component_view_imv_one)
            mImageViewTwo = itemView.findViewById(R.id.component_view_imv_two)
            mImageViewThree = itemView.findViewById(R.id.component_view_imv_three)

            mClickViewOne = itemView.findViewById(R.id.component_view_layout_click_one)
            mClickViewTwo = itemView.findViewById(R.id.component_view_layout_click_two)
            mClickViewThree = itemView.findViewById(R.id.component_view_layout_click_three)

            // All three overlays share one listener, which tells them apart only by the
            // BannerDetails tag each carries.
            mClickViewOne.setOnClickListener(clickListener)
            mClickViewTwo.setOnClickListener(clickListener)
            mClickViewThree.setOnClickListener(clickListener)
        }

        private fun setViewSize(width: Int, height: Int, view: View) {
            // The cast requires each sized view to have RelativeLayout params; assigning
            // layoutParams back makes the new size take effect.
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.run {
                this.height = height
                this.width = width
            }
            view.layoutParams = layoutParams
        }

        // Click views carry their BannerDetails as tag (set in bindBanner)
        private val clickListener = View.OnClickListener {

            try {
                // An untagged view gives a null banner, so page and link go out as null and the
                // position falls back to -1; a tag of another type throws and is only logged.
                val bannerDetails = it?.tag as BannerDetails?
                componentClickListener?.componentClickAction(bannerDetails?.page,
                    bannerDetails?.urlLink,
                    typeCode, title,
                    bannerDetails?.analyticsMap, bannerDetails?.componentPosition ?: -1)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun setData(
            pageDetails: NewPageDetails,
            viewType: String, componentClickListener: OnComponentClickListener?,
            onGAEventHandlerListener: OnGAEventHandlerListener?,
        ) {
            this.pageDetails = pageDetails
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener
            typeCode = pageDetails.typeCode

            when (viewType) {
                GRID_106x54 -> {
                    // Reset so a height from an earlier bind cannot skip the fallback check;
                    // cellWidth is not reset but is recomputed on both paths.
                    cellHeight = 0
                    if (pageDetails.imageWidth != null) {
                        try {
                            cellWidth = UiUtils.getScreenWidth() / 3
                            // imageWidth is used as a height-to-width multiplier: with a 1080 px
                            // screen and "0.5", cellWidth is 360 and cellHeight 180. A non-numeric
                            // string throws, is logged, and leaves cellHeight at 0.
                            cellHeight = (cellWidth * java.lang.Float.parseFloat(pageDetails.imageWidth!!)).toInt()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    //fallback to the old 106x54 ratio if any error received
                    if (cellWidth == 0 || cellHeight == 0) {
                        cellWidth = UiUtils.getScreenWidth() / 3
                        // For a 1080 px screen: cellWidth 360, cellHeight 360 × 0.509434 ≈ 183.4,
                        // truncated to 183. A multiplier of "0" also lands here because it yields
                        // height 0.
                        cellHeight = (cellWidth * 0.509434f).toInt()
                    }

                    setViewSize(cellWidth, cellHeight, mImageViewOne)
                    setViewSize(cellWidth, cellHeight, mImageViewTwo)
                    setViewSize(cellWidth, cellHeight, mImageViewThree)
                    setViewSize(cellWidth, cellHeight, mClickViewOne)
                    setViewSize(cellWidth, cellHeight, mClickViewTwo)
                    setViewSize(cellWidth, cellHeight, mClickViewThree)
                }
            }

            title = pageDetails.title
            // Banners bind after sizing because bindBanner hands the freshly computed cellWidth
            // and cellHeight to the loader.
            bindBanner(pageDetails.leftBanner, mImageViewOne, mClickViewOne)
            bindBanner(pageDetails.middleBanner, mImageViewTwo, mClickViewTwo)
            bindBanner(pageDetails.rightBanner, mImageViewThree, mClickViewThree)
        }


        fun bindBanner(
            bannerDetails: BannerDetails?,
            imageView: ImageView,
            clickView: View
        ) {

            if (bannerDetails != null) {
                // A null or empty URL hides both the image and the overlay, the same as a missing
                // banner.
                if (!TextUtils.isEmpty(bannerDetails.imageUrl)) {
                    imageView.visible()
                    val imageUrl =
                        UrlHelper.getInstance().getImageUrl(bannerDetails.imageUrl)
                    AjioImageLoader.getInstance().loadComponentImage(imageUrl,
                        imageView,
                        cellWidth,
                        cellHeight)

                    // The overlay is shown and tagged only when both page and urlLink are
                    // non-empty; otherwise the image still displays but cannot be tapped.
                    if (!TextUtils.isEmpty(bannerDetails.page) && !TextUtils.isEmpty(bannerDetails.urlLink)) {
                        clickView.visible()
                        clickView.tag = bannerDetails
                    } else {
                        clickView.gone()

                    }
                } else {
                    imageView.gone()
                    clickView.gone()
                }
            } else {
                imageView.gone()
                clickView.gone()
            }
        }

        fun trackBannerImpression(bannerDetails: BannerDetails) {
            // isEcommerceEventPushed makes each BannerDetails object report once, even if the row
            // scrolls in and out of view many times.
            if (!TextUtils.isEmpty(bannerDetails.imageUrl) && !bannerDetails.isEcommerceEventPushed) {
                AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(bannerDetails.imageUrl)
                val message = Message()
                message.what = 1003
                val jsonObject = JSONObject()
                jsonObject.put("bannerImpression", bannerDetails.imageUrl)
                jsonObject.put("componentPosition", bannerDetails.componentPosition)
                jsonObject.put("bannerPosition", bannerDetails.bannerPosition)
                jsonObject.put("screenName", "home landing screen")
                jsonObject.put("screenType", "home landing screen")
                message.obj = jsonObject
                // The JSON payload travels in message.obj to the shared handler instance, which
                // also receives this holder's listener.
                AnalyticsGAEventHandler.getInstance().apply { sendMessage(message) }
                    .setOnGAEventHandlerListener(onGAEventHandlerListener)
                bannerDetails.isEcommerceEventPushed = true
            }
        }

        fun sendBannerImpressionEvent() {
            // Does nothing before the first setData, since pageDetails starts null.
            if (pageDetails != null) {
                if (pageDetails?.leftBanner != null) {
                    trackBannerImpression(pageDetails?.leftBanner!!)
                }
                if (pageDetails?.middleBanner != null) {
                    trackBannerImpression(pageDetails?.middleBanner!!)
                }
                if (pageDetails?.rightBanner != null) {
                    trackBannerImpression(pageDetails?.rightBanner!!)
                }
            }
        }

    }

    override fun getDefaultLayout() = R.layout.component_view_three_image

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Runs on every bind, so a recycled holder gets this model's data, sizes and listeners in
        // place of the previous row's.
        holder.setData(pageDetails, mViewType, componentClickListener, onGAEventHandlerListener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only the VISIBLE state sends impressions; other visibility changes are ignored.
        if (visibilityState == VisibilityState.VISIBLE) {
            holder.sendBannerImpressionEvent()
        }
    }
}
