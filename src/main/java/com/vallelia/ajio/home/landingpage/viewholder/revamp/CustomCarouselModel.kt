/*
 * Renders one home landing component as a hero banner image with a horizontal carousel of banner
 * images, in one of four layouts picked by the viewType string given to the constructor. Epoxy
 * calls bind, which passes the context, page details, viewType and listeners to
 * ViewHolder.setData. setData sizes the hero and carousel images, places the RecyclerView relative
 * to the hero, loads the hero image and builds a ComponentImageAdapter over the banner list. When
 * Epoxy reports the model as visible, the holder sends a hero banner impression once per
 * BannerDetails object. Epoxy runs bindView before setData, and impressions send nothing until
 * setData has stored pageDetails.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.adapter.ComponentImageAdapter
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.visible
import org.json.JSONObject
import timber.log.Timber
import unnamed.ClickDispatcher2
import unnamed.InteropUtils

/**
 * The when in setData matches viewType exactly against the four companion constants. With any
 * other string, the size fields keep what the holder last held (zero on a new holder), and the
 * hero height and carousel position are left unchanged.
 */
@EpoxyModelClass
@StabilityInferred(parameters = 0)
abstract class CustomCarouselModel(private val viewType: String) : EpoxyModelWithHolder<CustomCarouselModel.ViewHolder>() {

    /**
     * Both lateinit attributes must be set before Epoxy binds, or bind throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    @EpoxyAttribute
    lateinit var context: Context

    /**
     * These listeners are plain fields, not Epoxy attributes. Each bind passes their current
     * values, null included, down to the holder and adapter.
     */
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(context, pageDetails, viewType, componentClickListener, onGAEventHandlerListener)
    }

    /**
     * Only the VISIBLE state triggers a send. The holder's per-banner flag keeps repeated VISIBLE
     * events from sending the impression again.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if (visibilityState == VisibilityState.VISIBLE) {
            holder.sendBannerImpressionEvent()
        }
    }

    /**
     * The layout must contain the three ids that bindView looks up, and their parent must be a
     * RelativeLayout for the layoutParams casts in the holder.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.component_view
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder : EpoxyHolder() {
        private lateinit var heroImageView: ImageView
        private lateinit var clickHeroImage: View
        private lateinit var recyclerView: RecyclerView
        private lateinit var layoutManager: LinearLayoutManager
        /**
         * Pixel sizes set by the viewType branch in setData and handed to ComponentImageAdapter. A
         * reused holder keeps them across binds until a branch overwrites them.
         */
        private var heroHeight : Int = 0
        private var imageWidth : Int = 0
        private var imageHeight : Int = 0
        private var recyclerStartPadding : Int = 0
        private var imagePadding : Int = 0
        private lateinit var viewType : String
        var componentClickListener: OnComponentClickListener? = null
        private var onGAEventHandlerListener: OnGAEventHandlerListener? = null
        private var pageDetails: NewPageDetails? = null
        var title: String = ""
        var typeCode: String = ""
        /**
         * Attached to the hero click overlay in setData. The overlay's tag holds the hero
         * BannerDetails when the overlay is shown.
         */
        val clickListener = ClickDispatcher2(this, 22)

        /**
         * Gives the hero image and its click overlay the same height and full width, so the
         * tappable area covers the image exactly. Both casts throw ClassCastException if the
         * views' params are not RelativeLayout.LayoutParams.
         */
        fun applyHeroHeight(height: Int) {
            var params = heroImageView.layoutParams as RelativeLayout.LayoutParams
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            heroImageView.layoutParams = params

            params = clickHeroImage.layoutParams as RelativeLayout.LayoutParams
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            clickHeroImage.layoutParams = params
        }
        /**
         * Epoxy calls this when the holder is created. It fills the lateinit views that setData
         * and applyHeroHeight use.
         */
        override fun bindView(itemView: View) {
            heroImageView = itemView.findViewById(R.id.component_view_imv_hero)
            clickHeroImage = itemView.findViewById(R.id.component_view_layout_click)
            recyclerView = itemView.findViewById(R.id.component_view_rv)
        }

        /**
         * Sends nothing if setData has not run yet, if there is no hero banner, if its imageUrl is
         * empty, or if the impression was already pushed. The flag lives on the BannerDetails
         * object, so only a fresh object from new page data sends again.
         */
        fun sendBannerImpressionEvent() {
            if (pageDetails != null) {
                val heroBanner = pageDetails?.heroBanner

                if (heroBanner != null && !TextUtils.isEmpty(heroBanner.imageUrl)) {
                    if (!heroBanner.isEcommerceEventPushed) {
                        AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(heroBanner.imageUrl)
                        // Push Banner Impression to Analytics.
                        val message = Message()
                        message.what = 1003
                        val jsonObject = JSONObject()
                        jsonObject
                                .put("bannerImpression", heroBanner.imageUrl)
                                .put("componentPosition", heroBanner.componentPosition)
                                .put("bannerPosition", heroBanner.bannerPosition)
                                .put("screenName", "home landing screen")
                                .put("screenType", "home landing screen")
                        message.obj = jsonObject
                        // Uses the listener stored by the latest setData, so the impression goes
                        // through whichever listener the model passed on its last bind.
                        InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, message).setOnGAEventHandlerListener(onGAEventHandlerListener)
                        // Set only after the message is sent, so every later VISIBLE event for
                        // this banner skips the block above.
                        heroBanner.isEcommerceEventPushed = true
                    }

                }
            }
        }

        fun setData(context: Context, pageDetails: NewPageDetails, viewType: String, componentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {
            this.pageDetails = pageDetails
            // These stay 0 when either dimension string is null or not an integer; for example,
            // imageWidth "abc" throws NumberFormatException, which is logged. Each branch needs
            // both values non-zero. If only one parses, the branch falls back to its dimension
            // resources.
            var width: Int = 0
            var height: Int = 0
            val ratio : Float
            // Each bind installs a new horizontal LinearLayoutManager in place of the one from the
            // previous bind.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            clickHeroImage.setOnClickListener(clickListener)
            recyclerView.setHasFixedSize(true)
            this.viewType = viewType
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener
            if (pageDetails.imageWidth != null && pageDetails.imageHeight != null) {
                try {
                    width = Utility.dpToPx(Integer.parseInt(pageDetails.imageWidth!!))
                    height = Utility.dpToPx(Integer.parseInt(pageDetails.imageHeight!!))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            when (viewType) {

                INDIE_COLLECTION -> {

                    if (height != 0 && width != 0) {
                        imageHeight = height
                        imageWidth = width
                    } else {
                        imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_height)
                        imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_width)
                    }

                    recyclerStartPadding = 0
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_padding)
                    // The hero is 70% of screen width, so a 1080 px screen gives 756 px. The
                    // carousel sits below the hero with a positive top margin.
                    heroHeight = (UiUtils.getScreenWidth() * 0.7f).toInt()
                    applyHeroHeight(heroHeight)
                    val params = recyclerView.layoutParams as RelativeLayout.LayoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero)
                    params.topMargin = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_rv_margin_top)
                    recyclerView.layoutParams = params
                }

                OVERLAP_CAROUSEL -> {

                    if (height != 0 && width != 0) {
                        imageHeight = height
                        imageWidth = width
                    } else {
                        imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_height)
                        imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_width)
                    }

                    recyclerStartPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_start_padding)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_padding)
                    heroHeight = (UiUtils.getScreenWidth() * 0.65625f).toInt()
                    applyHeroHeight(heroHeight)
                    val params = recyclerView.layoutParams as RelativeLayout.LayoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero)
                    // A negative top margin pulls the carousel up, so its top edge overlaps the
                    // bottom of the hero.
                    params.topMargin = -UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_margin_top)
                    recyclerView.layoutParams = params
                }

                OVERLAY_CAROUSEL_TWO -> {

                    if (height != 0 && width != 0) {
                        imageHeight = height
                        imageWidth = width
                    } else {
                        imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_height)
                        imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_width)
                    }

                    // Half the screen width as start padding (540 px on a 1080 px screen) starts
                    // the first item at mid-screen. Removing the BELOW rule lets the carousel sit
                    // on top of the hero, from its top edge.
                    recyclerStartPadding = UiUtils.getScreenWidth() / 2
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_padding)
                    heroHeight = (UiUtils.getScreenWidth() * 0.625f).toInt()
                    applyHeroHeight(heroHeight)
                    val params = recyclerView.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.BELOW)
                    params.topMargin = 0
                    recyclerView.layoutParams = params

                }

                OVERLAY_CAROUSEL_ONE -> {
                    if (height != 0 && width != 0) {
                        imageHeight = height
                        imageWidth = width
                    } else {
                        imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_height)
                        imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_width)
                    }
                    // The aspect ratio is taken from the parsed or default size before the height
                    // is replaced below, so the rescaled image keeps that shape.
                    ratio = imageWidth * 1.0f /  imageHeight
                    recyclerStartPadding = UiUtils.getScreenWidth() / 2
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_padding)
                    heroHeight = (UiUtils.getScreenWidth() * 0.625f).toInt()
                    // Worked case: 1080 px screen, hero 675 px, top padding 45 px, default size
                    // 200x300. That gives imageHeight 630 and imageWidth 630 × 0.667 = 420.
                    imageHeight = heroHeight - UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_top_padding)
                    imageWidth = (imageHeight * ratio).toInt()
                    applyHeroHeight(heroHeight)
                    val params = recyclerView.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.BELOW)
                    params.topMargin = 0
                    recyclerView.layoutParams = params
                }
            }

            // title and typeCode are passed on to the adapter for its items.
            this.title = pageDetails.title
            this.typeCode = pageDetails.typeCode
            val heroBanner = pageDetails.heroBanner
            if (heroBanner != null && !TextUtils.isEmpty(heroBanner.imageUrl)) {
                heroImageView.visible()
                heroImageView.alpha = 1f
                val heroImageUrl = UrlHelper.getInstance().getImageUrl(heroBanner.imageUrl)
                // The hero image is requested at screen width by the heroHeight set by this bind's
                // branch, or by the holder's earlier value if no branch matched.
                AjioImageLoader.getInstance().loadComponentImage(heroImageUrl, heroImageView, UiUtils.getScreenWidth(), heroHeight)
                // The overlay is shown and carries the banner as its tag only when both page and
                // urlLink are non-empty. Otherwise it is hidden, and no click listener from this
                // holder covers the hero.
                if (!TextUtils.isEmpty(heroBanner.page) && !TextUtils.isEmpty(heroBanner.urlLink)) {
                    clickHeroImage.visible()
                    clickHeroImage.tag = heroBanner
                } else {
                    clickHeroImage.gone()
                }
            } else {
                heroImageView.gone()
                clickHeroImage.gone()
            }

            val bannerImageDetails = pageDetails.bannerImageDetails
            val arrayList = ArrayList<BannerDetails?>()
            if (bannerImageDetails != null && bannerImageDetails.size > 0) {
                // For OVERLAY_CAROUSEL_ONE (matched case-insensitively here), the hero banner
                // becomes the first carousel item. It can be null, which the list's nullable type
                // allows.
                if (this.viewType.equals(OVERLAY_CAROUSEL_ONE, true)) arrayList.add(heroBanner)
                arrayList.addAll(bannerImageDetails)
                recyclerView.visible()

                // A new adapter is built on every bind from the sizes computed above, so size
                // changes take effect without updating an old adapter.
                val componentImageAdapter = ComponentImageAdapter(context, imageWidth, imageHeight, recyclerStartPadding, imagePadding, arrayList, componentClickListener, onGAEventHandlerListener, title, typeCode, this.viewType)
                recyclerView.adapter = componentImageAdapter
            } else {
                // Clearing the adapter as well as hiding the view keeps a reused holder from
                // holding the previous component's banners.
                recyclerView.adapter = null
                recyclerView.gone()
            }
        }
    }

    /**
     * These are the viewType values that setData's when matches exactly. OVERLAY_CAROUSEL_ONE is
     * also compared ignoring case when the item list is built.
     */
    companion object {
        const val OVERLAP_CAROUSEL = "nativeFeatureOverlapCarousel"
        const val OVERLAY_CAROUSEL_TWO = "nativeFeatureOverlayCarousel2"
        const val OVERLAY_CAROUSEL_ONE = "nativeFeatureOverlayCarousel1"
        const val INDIE_COLLECTION = "newindiecollectioncontainercomponent"
    }

}
