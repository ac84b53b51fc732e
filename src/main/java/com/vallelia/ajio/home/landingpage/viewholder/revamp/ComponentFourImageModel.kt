/*
 * Renders a home landing page component of up to four banner images in a two-column grid, as an
 * Epoxy model with its own view holder. On each bind, the model passes its page details, view type
 * and listeners to the holder. The holder sizes the image and click views to half the screen width
 * and loads each banner's image. It also tags tappable banners, so one shared click listener can
 * report which banner was tapped. When Epoxy reports visibility state 0, the holder sends one
 * analytics impression per banner with an image URL, and marks each banner so later visibility
 * changes don't send it again; this relies on setData having stored the details first.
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
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import org.json.JSONObject
import timber.log.Timber
import unnamed.InteropUtils

@EpoxyModelClass
abstract class ComponentFourImageModel(private val viewType: String) : EpoxyModelWithHolder<ComponentFourImageModel.ViewHolder>() {

    companion object {
        const val MAGAZINE = "nativeFeatureMagazine"
        const val SHOWCASE_159x232 = "nativeShowcase159x232"
    }

    /**
     * Annotated, so it takes part in the generated model's equality and diffing; the two listener
     * fields below are not annotated and so do not.
     */
    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    var componentClickListener: OnComponentClickListener? = null

    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    /**
     * Runs each time Epoxy binds this model; by then the holder's bindView has already found the
     * views and attached the shared click listener.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, viewType, componentClickListener, onGAEventHandlerListener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Impressions fire only for state value 0; reaching that state again resends nothing,
        // because of the per-banner pushed flag checked in sendBannerImpressionEvent.
        if (visibilityState == 0) {
            holder.sendBannerImpressionEvent()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.component_view_four_image
    }

    class ViewHolder : EpoxyHolder() {

        var componentClickListener: OnComponentClickListener? = null
        private var gaEventHandlerListener: OnGAEventHandlerListener? = null
        private lateinit var imageViewOne: ImageView
        private lateinit var imageViewTwo: ImageView
        private lateinit var imageViewThree: ImageView
        private lateinit var imageViewFour: ImageView
        private lateinit var clickViewOne: View
        private lateinit var clickViewTwo: View
        private lateinit var clickViewThree: View
        private lateinit var clickViewFour: View
        /**
         * Stored by setData and read later by sendBannerImpressionEvent; while it is null, no
         * impressions are sent.
         */
        private var pageDetails: NewPageDetails? = null
        /**
         * typeCode and title are copied from the page details in setData and read by clickListener
         * at tap time.
         */
        var typeCode: String? = null
        var title: String? = null

        // Passes the tapped banner, with the component's type code and title, to the click listener
        private val clickListener = View.OnClickListener { v ->
            val details = v?.tag
            // bindBanner sets the tag only for banners with both a page and a link, and clears it
            // otherwise, so taps on other views report nothing.
            if (details is BannerDetails) {
                componentClickListener?.onComponentClick(details, typeCode, title)
            }
        }

        private fun setViewSize(width: Int, height: Int, view: View) {
            // Assumes every sized view sits in a RelativeLayout, since any other parent's layout
            // params would make this cast throw. Reassigning layoutParams makes the view request a
            // new layout.
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = height
            layoutParams.width = width
            view.layoutParams = layoutParams
        }

        override fun bindView(itemView: View) {
            imageViewOne = itemView.findViewById(R.id.component_view_imv_one)
            imageViewTwo = itemView.findViewById(R.id.component_view_imv_two)
            imageViewThree = itemView.findViewById(R.id.component_view_imv_three)
            imageViewFour = itemView.findViewById(R.id.component_view_imv_four)
            clickViewOne = itemView.findViewById(R.id.component_view_layout_click_one)
            clickViewTwo = itemView.findViewById(R.id.component_view_layout_click_two)
            clickViewThree = itemView.findViewById(R.id.component_view_layout_click_three)
            clickViewFour = itemView.findViewById(R.id.component_view_layout_click_four)

            // One listener serves all four click views; it tells them apart by the tag each one
            // carries, not by the view itself.
            clickViewOne.setOnClickListener(clickListener)
            clickViewTwo.setOnClickListener(clickListener)
            clickViewThree.setOnClickListener(clickListener)
            clickViewFour.setOnClickListener(clickListener)
        }

        fun sendBannerImpressionEvent() {
            val details = pageDetails
            if (details != null) {
                val bannerImageDetails = details.bannerImageDetails
                if (bannerImageDetails != null) {
                    for (currentDetails in bannerImageDetails) {
                        // Null entries and banners without an image URL are skipped, which also
                        // makes the non-null assertion below hold.
                        if (currentDetails != null && !TextUtils.isEmpty(currentDetails.imageUrl)) {
                            if (!currentDetails.isEcommerceEventPushed) {
                                AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(currentDetails.imageUrl)
                                val messageBanner = Message()
                                messageBanner.what = 1003
                                val analyticsDataBanner = JSONObject()
                                analyticsDataBanner.put("bannerImpression", currentDetails.imageUrl!!)
                                analyticsDataBanner.put("componentPosition", currentDetails.componentPosition)
                                analyticsDataBanner.put("bannerPosition", currentDetails.bannerPosition)
                                analyticsDataBanner.put("screenName", "home landing screen")
                                analyticsDataBanner.put("screenType", "home landing screen")
                                messageBanner.obj = analyticsDataBanner
                                InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, messageBanner).setOnGAEventHandlerListener(gaEventHandlerListener)
                                // The flag is set on the BannerDetails object itself, so the event
                                // is sent at most once per banner object, even across rebinds with
                                // the same page details.
                                currentDetails.isEcommerceEventPushed = true
                            }
                        }
                    }
                }
            }
        }

        fun setData(pageDetails: NewPageDetails, viewType: String, onComponentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {

            this.pageDetails = pageDetails
            this.componentClickListener = onComponentClickListener
            this.gaEventHandlerListener = onGAEventHandlerListener

            // A null or empty banner list leaves every view unchanged; only the stored details and
            // listeners are updated.
            if (pageDetails.bannerImageDetails != null && pageDetails.bannerImageDetails!!.size != 0) {

                // Example: on a 1080 px wide screen each column is 540 px, and an imageWidth of
                // 1.5 gives a height of 810.
                val width = UiUtils.getScreenWidth() / 2
                var height = 0
                // If imageWidth is null, or converting it to a float throws, height stays 0 (a
                // thrown error is also logged), so the branches below fall back to fixed ratios.
                try {
                    val imageWidth = pageDetails.imageWidth
                    if (imageWidth != null) {
                        val widthPercentage = imageWidth.toFloat()
                        height = (width * widthPercentage).toInt()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }

                if (viewType == MAGAZINE) {
                    var height1 = height

                    // Without a usable imageWidth, the first and fourth views get the taller
                    // height and the second and third the shorter one: at width 540, that is 815
                    // and 584 px. With a usable imageWidth, all four views share the same height.
                    if (height == 0) {
                        height1 = (width * 1.081761f).toInt()
                        height = (width * 1.509434f).toInt()
                    }

                    setViewSize(width, height, imageViewOne)
                    setViewSize(width, height1, imageViewTwo)
                    setViewSize(width, height1, imageViewThree)
                    setViewSize(width, height, imageViewFour)

                    setViewSize(width, height, clickViewOne)
                    setViewSize(width, height1, clickViewTwo)
                    setViewSize(width, height1, clickViewThree)
                    setViewSize(width, height, clickViewFour)
                } else if (viewType == SHOWCASE_159x232) {
                    // default height ratio of a 159x232 showcase image
                    var heightRatio: Float = 1.4591194f

                    // At width 540 the fallback height is 787 px, and all four views use the same
                    // height.
                    if (height == 0) {
                        height = (width * heightRatio).toInt()

                    }

                    setViewSize(width, height, imageViewOne)
                    setViewSize(width, height, imageViewTwo)
                    setViewSize(width, height, imageViewThree)
                    setViewSize(width, height, imageViewFour)

                    setViewSize(width, height, clickViewOne)
                    setViewSize(width, height, clickViewTwo)
                    setViewSize(width, height, clickViewThree)
                    setViewSize(width, height, clickViewFour)

                }

                typeCode = pageDetails.typeCode
                title = pageDetails.title
                // Views beyond this page's banner count stay hidden.
                bindBanner(null, imageViewTwo, clickViewTwo)
                bindBanner(null, imageViewThree, clickViewThree)
                bindBanner(null, imageViewFour, clickViewFour)
                // Only the first four banners are shown and later ones are ignored. The first slot
                // needs no reset above, because a non-empty list always binds index 0.
                for ((index, bannerDetails) in pageDetails.bannerImageDetails!!.withIndex()) {
                    if (index == 0) {
                        bindBanner(bannerDetails, imageViewOne, clickViewOne)
                    } else if (index == 1) {
                        bindBanner(bannerDetails, imageViewTwo, clickViewTwo)
                    } else if (index == 2) {
                        bindBanner(bannerDetails, imageViewThree, clickViewThree)
                    } else if (index == 3) {
                        bindBanner(bannerDetails, imageViewFour, clickViewFour)
                    }
                }
            }
        }

        private fun bindBanner(details: BannerDetails?, imageView: ImageView, clickView: View) {
            // A null entry or an empty image URL hides both views; an image with no page or link
            // is shown without a click target.
            if (details != null) {
                if (!TextUtils.isEmpty(details.imageUrl)) {
                    imageView.visible()
                    val url = UrlHelper.getInstance().getImageUrl(details.imageUrl)
                    AjioImageLoader.getInstance().loadDrawable(url, imageView)
                    // Both page and urlLink must be non-empty for the banner to be tappable.
                    if (!TextUtils.isEmpty(details.page) && !TextUtils.isEmpty(details.urlLink)) {
                        clickView.visible()
                        clickView.tag = details
                    } else {
                        clickView.gone()
                        clickView.tag = null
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
    }
}
