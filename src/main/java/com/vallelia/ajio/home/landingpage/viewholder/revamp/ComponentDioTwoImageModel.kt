/*
 * Renders two banner images side by side from one NewPageDetails, sizes them for one view type,
 * forwards taps to a component click listener and reports banner impressions. Epoxy calls bindView
 * on the holder first to find the views and attach the shared click listener. Then bind passes the
 * page data and both listeners to setData, which sizes the views and fills the left and right
 * slots through bindBanner. When the item becomes visible, sendBannerImpressionEvent sends one
 * analytics message per banner and flags that banner so the message is not sent again.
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
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.visible
import org.json.JSONObject
import timber.log.Timber

@EpoxyModelClass
abstract class ComponentDioTwoImageModel(private val mViewType: String) : EpoxyModelWithHolder<ComponentDioTwoImageModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails
    /**
     * These listeners are plain fields rather than Epoxy attributes, so changing them alone does
     * not make Epoxy treat the model as changed.
     */
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, mViewType, componentClickListener, onGAEventHandlerListener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only VISIBLE is handled; all other visibility states are ignored.
        when (visibilityState) {
            VisibilityState.VISIBLE -> {
                holder.sendBannerImpressionEvent()
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.component_view_two_image
    }


    class ViewHolder : EpoxyHolder() {
        /**
         * Width and height persist across binds of this holder and are also passed to the image
         * loader. For view types other than the hero type they keep their last values, or 0 if
         * never set.
         */
        private var width: Int = 0
        private var height: Int = 0
        lateinit var pageDetails: NewPageDetails
        lateinit var mImageViewOne: ImageView
        lateinit var mImageViewTwo: ImageView
        lateinit var mClickViewOne: View
        lateinit var mClickViewTwo: View
        var typeCode: String? = null
        var title: String? = null

        var componentClickListener: OnComponentClickListener? = null
        var onGAEventHandlerListener: OnGAEventHandlerListener? = null

        /**
         * One listener serves both click views. The tag holds the BannerDetails stored by
         * bindBanner, and a click view is only made visible after its tag has been set.
         */
        private val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.component_view_layout_click_one, R.id.component_view_layout_click_two -> {
                    componentClickListener?.onComponentClick(it.tag as BannerDetails, title, typeCode)
                }
            }
        }

        fun setData(pageDetails: NewPageDetails, viewType: String, componentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {
            this.pageDetails = pageDetails
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener
            // Sizing happens only for this exact view type string.
            val isDIO = viewType == "nativeHero159x300"
            if (isDIO) {
                width = 0
                height = 0
                pageDetails.imageWidth?.let {
                    try {
                        // Half the screen width minus 1dp, so the two images share one row. For
                        // example, a 1080px screen at 3px per dp gives (1080 - 3) / 2, which
                        // truncates to 538.
                        width = UiUtils.getScreenWidth().minus(UiUtils.getPixelValueFromDp(1f)).div(2).toInt()
                        // The imageWidth value acts as a height-to-width ratio. With a value of
                        // 1.5 and the width of 538 above, the height is 807. If converting it
                        // throws, width may already be set while height stays 0, and the fallback
                        // below then runs.
                        height = width.times(it.toFloat()).toInt()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // Fall back to the default aspect ratio when no usable image width is given
                if (width == 0 || height == 0) {
                    width = UiUtils.getScreenWidth().minus(UiUtils.getPixelValueFromDp(1f)).div(2).toInt()
                    height = width.times(1.8867924F).toInt()
                }
                setViewSize(width, height, mImageViewOne)
                setViewSize(width, height, mImageViewTwo)
                setViewSize(width, height, mClickViewOne)
                setViewSize(width, height, mClickViewTwo)
            }
            // These are saved for the click listener, which passes them along with the tapped
            // banner.
            typeCode = pageDetails.typeCode
            title = pageDetails.title
            bindBanner(pageDetails.leftBanner, mImageViewOne, mClickViewOne)
            bindBanner(pageDetails.rightBanner, mImageViewTwo, mClickViewTwo)
        }

        fun sendBannerImpressionEvent() {
            // Visibility events can arrive before setData has ever run, and reading an unset
            // lateinit property would throw.
            if (this::pageDetails.isInitialized) {
                pageDetails.apply {
                    leftBanner?.let {
                        trackBannerImpression(it)
                    }
                    rightBanner?.let {
                        trackBannerImpression(it)
                    }
                }
            }

        }

        /**
         * A banner that is missing or has an empty imageUrl hides both its image and its click
         * area, so the slot takes no taps.
         */
        private fun bindBanner(bannerDetails: BannerDetails?, imageView: ImageView, clickView: View) {
            when {
                bannerDetails != null -> {
                    when {
                        !TextUtils.isEmpty(bannerDetails.imageUrl) -> {
                            imageView.visible()
                            val imageUrl: String = UrlHelper.getInstance().getImageUrl(bannerDetails.imageUrl)
                            AjioImageLoader.getInstance().loadComponentImage(imageUrl, imageView, width, height);
                            // The click area appears only when both page and urlLink are
                            // non-empty. Otherwise the image shows but cannot be tapped.
                            if (!TextUtils.isEmpty(bannerDetails.page) && !TextUtils.isEmpty(bannerDetails.urlLink)) {
                                clickView.visible()
                                clickView.tag = bannerDetails
                            } else {
                                clickView.gone()
                            }
                        }
                        else -> {
                            imageView.gone()
                            clickView.gone()
                        }
                    }
                }
                else -> {
                    imageView.gone()
                    clickView.gone()
                }

            }

        }


        private fun setViewSize(width: Int, height: Int, view: View) {
            // The cast throws unless the view's parent lays it out with RelativeLayout parameters.
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = height
            params.width = width
            view.layoutParams = params
        }

        override fun bindView(itemView: View) {
            itemView.apply {
                mImageViewOne = findViewById(R.id.component_view_imv_one)
                mImageViewTwo = findViewById(R.id.component_view_imv_two)
                mClickViewOne = findViewById(R.id.component_view_layout_click_one)
                mClickViewTwo = findViewById(R.id.component_view_layout_click_two)
                mClickViewOne.setOnClickListener(clickListener)
                mClickViewTwo.setOnClickListener(clickListener)
            }
        }

        private fun trackBannerImpression(bannerDetails: BannerDetails) {
            // isEcommerceEventPushed is stored on the BannerDetails object itself, so repeated
            // visibility events for the same data send the message at most once.
            if (!TextUtils.isEmpty(bannerDetails.imageUrl) && !bannerDetails.isEcommerceEventPushed) {
                AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(bannerDetails.imageUrl)
                val message = Message()
                message.what = 1003
                val moreInfo = JSONObject()
                moreInfo.put("bannerImpression", bannerDetails.imageUrl)
                moreInfo.put("componentPosition", bannerDetails.componentPosition)
                moreInfo.put("bannerPosition", bannerDetails.bannerPosition)
                moreInfo.put("screenName", "home landing screen")
                moreInfo.put("screenType", "home landing screen")
                message.obj = moreInfo
                val gaEventHandler = AnalyticsGAEventHandler.getInstance()
                gaEventHandler.sendMessage(message)
                // The holder's current GA listener is registered on the shared handler singleton
                // after the message is sent.
                gaEventHandler.setOnGAEventHandlerListener(onGAEventHandlerListener)
                bannerDetails.isEcommerceEventPushed = true
            }
        }

    }

}
