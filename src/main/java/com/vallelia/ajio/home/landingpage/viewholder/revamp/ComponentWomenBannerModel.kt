/*
 * An Epoxy model that shows one full-width banner image, with an optional click overlay, a
 * one-time impression analytics event and an optional offer countdown timer. `bind` hands
 * `pageDetails`, the constructor's view type and both listeners to the holder's `setData`.
 * `setData` sizes the image and overlay from the page's image dimensions, loads the image and tags
 * the overlay with the banner for clicks. It then starts or hides the timer.
 * `onVisibilityStateChanged` asks the holder to send the impression, which needs `setData` to have
 * run first and is skipped once the banner's `isEcommerceEventPushed` flag is set.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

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
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import org.json.JSONObject
import timber.log.Timber
import unnamed.InteropUtils
import unnamed.RemoteConfigReader

/**
 * `mViewType` is compared with `COMPONENT_WOMEN_BANNER` in `setData`, and only that value makes
 * the holder overwrite the image and overlay layout sizes.
 */
@EpoxyModelClass
abstract class ComponentWomenBannerModel(private val mViewType: String) : EpoxyModelWithHolder<ComponentWomenBannerModel.ViewHolder>() {

    @EpoxyAttribute lateinit var pageDetails: NewPageDetails
    /**
     * Only `pageDetails` is an `EpoxyAttribute`, so only it takes part in the generated model's
     * equals and hashCode, and changing just these listeners does not by itself cause a rebind.
     */
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    companion object {
        const val COMPONENT_WOMEN_BANNER = "WomenBannerComponent"
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Listeners are copied into the holder on every bind, so a recycled holder always clicks
        // and reports through the current model's listeners.
        holder.setData(pageDetails, mViewType, componentClickListener, onGAEventHandlerListener)
    }

    override fun onVisibilityStateChanged(@VisibilityState.Visibility visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Fires on every VISIBLE transition, but the holder sends at most one event per
        // `BannerDetails` instance.
        if (visibilityState == VisibilityState.VISIBLE) { holder.sendBannerImpressionEvent() }
    }

    class ViewHolder : EpoxyHolder() {
        private lateinit var mViewType: String
        lateinit var mImageViewOne: ImageView
        lateinit var mClickViewOne: View
        private var lpTimerUtil: LPTimerUtil? = null
        lateinit var mLpTimerViewData: LPTimerViewData
        var title: String? = null
        var typeCode: String? = null
        var componentClickListener: OnComponentClickListener? = null
        private var onGAEventHandlerListener: OnGAEventHandlerListener? = null
        lateinit var pageDetails: NewPageDetails

        /**
         * Runs once per inflated view; the click listener is attached here and reads
         * `componentClickListener` and `typeCode` only when clicked, so later `setData` calls take
         * effect without reattaching it.
         */
        override fun bindView(itemView: View) {
            mImageViewOne = itemView.findViewById(R.id.component_view_imv_one)
            mClickViewOne = itemView.findViewById(R.id.component_view_layout_click_one)
            mLpTimerViewData = LPTimerViewData()
            mLpTimerViewData.offer = itemView.findViewById(R.id.component_view_offer)
            mLpTimerViewData.offerInfo = itemView.findViewById(R.id.info)
            mLpTimerViewData.offerDays = itemView.findViewById(R.id.days)
            mLpTimerViewData.offerDaysPostfix = itemView.findViewById(R.id.days_postfix)
            mLpTimerViewData.offerHours = itemView.findViewById(R.id.hours)
            mLpTimerViewData.offerMinutes = itemView.findViewById(R.id.minutes)
            mLpTimerViewData.offerSeconds = itemView.findViewById(R.id.seconds)
            mClickViewOne.setOnClickListener(clickListener)
        }

        /**
         * Property initializers run at construction, before `bindView`, so this listener exists
         * when `bindView` attaches it; `view.tag` is the `BannerDetails` stored by `setData`.
         */
        private val clickListener = View.OnClickListener { view ->
            componentClickListener?.onComponentClicked(view, view.tag, typeCode)
        }

        fun sendBannerImpressionEvent() {
            // A visibility callback arriving before `setData` finds `pageDetails` uninitialized
            // and does nothing.
            if (::pageDetails.isInitialized) {
                pageDetails.banner?.let { bannerDetails ->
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
                        // The JSON payload travels in `message.obj`, and the GA listener is set on
                        // the handler that the send call returns.
                        InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, message).setOnGAEventHandlerListener(onGAEventHandlerListener)
                        bannerDetails.isEcommerceEventPushed = true
                    }
                }
            }
        }

        fun setData(pageDetails: NewPageDetails, viewType: String, componentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {
            this.pageDetails = pageDetails
            this.mViewType = viewType
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener
            title = pageDetails.title
            typeCode = pageDetails.typeCode

            // Image height scaled to the screen width; stays 0 if the size can't be parsed
            var height = 0
            try {
                // Missing sizes default to 1, giving ratio 1 and a square image; for example, 360
                // by 180 gives ratio 0.5, so on a 1080-pixel-wide screen height becomes 540.
                val dpWidth: Int = Utility.dpToPx(pageDetails.imageWidth?.toInt() ?: 1)
                height = Utility.dpToPx(pageDetails.imageHeight?.toInt() ?: 1)
                val ratio: Float = height / (dpWidth * 1.0f)
                height = (UiUtils.getScreenWidth() * ratio).toInt()
                val fullWidth: Int = UiUtils.getScreenWidth()
                // Other view types keep their layout sizes from XML, but the computed height is
                // still passed to the image loader below.
                if (COMPONENT_WOMEN_BANNER == this.mViewType) {
                    val layoutParamsImageViewOne: RelativeLayout.LayoutParams = mImageViewOne.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsImageViewOne.height = height
                    layoutParamsImageViewOne.width = fullWidth
                    mImageViewOne.layoutParams = layoutParamsImageViewOne
                    val layoutParamsImageViewTwo: RelativeLayout.LayoutParams = mClickViewOne.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsImageViewTwo.height = height
                    layoutParamsImageViewTwo.width = fullWidth
                    mClickViewOne.layoutParams = layoutParamsImageViewTwo
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Any exception above, such as a failed number conversion or layout params that
                // are not RelativeLayout ones, ends here; `height` keeps whatever value it had
                // reached before the throw, and the image load below uses that value rather than
                // `fallbackHeight`.
                val width: Int = UiUtils.getScreenWidth()
                val fallbackHeight: Int = Utility.dpToPx(0)
                if (COMPONENT_WOMEN_BANNER == this.mViewType) {
                    val layoutParamsRelativeOne: RelativeLayout.LayoutParams = mImageViewOne.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsRelativeOne.height = fallbackHeight
                    layoutParamsRelativeOne.width = width
                    mImageViewOne.layoutParams = layoutParamsRelativeOne
                    val layoutParamsRelativeTwo: RelativeLayout.LayoutParams = mClickViewOne.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsRelativeTwo.height = fallbackHeight
                    layoutParamsRelativeTwo.width = width
                    mClickViewOne.layoutParams = layoutParamsRelativeTwo
                }
            }

            val bannerDetails: BannerDetails? = pageDetails.banner
            val width: Int = UiUtils.getScreenWidth()
            // With no banner or an empty image URL, both the image and the overlay are hidden, so
            // nothing is clickable.
            if (bannerDetails != null && !TextUtils.isEmpty(bannerDetails.imageUrl)) {
                mImageViewOne.visible()
                val imageUrl: String? = UrlHelper.getInstance().getImageUrl(bannerDetails.imageUrl)
                AjioImageLoader.getInstance().loadComponentImage(imageUrl, mImageViewOne, width, height)
                // The overlay is shown only when both `page` and `urlLink` are non-empty; when
                // hidden, its old tag is left in place but the gone view receives no clicks.
                if (!TextUtils.isEmpty(bannerDetails.page) && !TextUtils.isEmpty(bannerDetails.urlLink)) {
                    mClickViewOne.visible()
                    mClickViewOne.tag = bannerDetails
                } else {
                    mClickViewOne.gone()
                }
            } else {
                mImageViewOne.gone()
                mClickViewOne.gone()
            }

            // The timer runs only when the "lp_timer" remote flag is on and the page marks an
            // offer start or end.
            if (RemoteConfigReader.isEnabled(AJIOApplication.Companion, ConfigManager.Companion, "lp_timer") && (pageDetails.offerStart || pageDetails.offerEnd)) {
                // One `LPTimerUtil` is kept per holder and reused across rebinds, with its view
                // data and page swapped in before `setOffer` runs again.
                if (lpTimerUtil == null) {
                    lpTimerUtil = LPTimerUtil(mLpTimerViewData, pageDetails)
                } else {
                    lpTimerUtil?.setLPTimerViewData(mLpTimerViewData)
                    lpTimerUtil?.pageDetails = pageDetails
                }
                lpTimerUtil?.setOffer()
            } else if (mLpTimerViewData.offer != null) {
                mLpTimerViewData.offer?.visibility = View.GONE
            }
        }
    }

    /**
     * The layout must contain all the ids looked up in `bindView`, and the image and overlay must
     * sit in a `RelativeLayout` for the layout param casts in `setData`.
     */
    override fun getDefaultLayout(): Int = R.layout.component_view_one_image
}
