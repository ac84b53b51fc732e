/*
 * Renders one landing-page component as a horizontal list of images or products, with the layout
 * and adapter chosen by a view-type string. The model stores the context and page details and, on
 * bind, passes them along with the view type and both listeners to its ViewHolder.
 * ViewHolder.setData sets default image dimensions for known carousel types, then either builds a
 * type-specific adapter and returns, or falls through to a generic image adapter. Each sizing call
 * writes into the one shared WidthHeight object, so callers read the width and height at once,
 * before any other sizing call.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.adapter.ComponentImageAdapter
import com.vallelia.ajio.home.landingpage.adapter.HeroAdapter
import com.vallelia.ajio.home.landingpage.adapter.HeroGridCarouselAdapter
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.pdp.adapter.RecentlyViewedListAdapter
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NativeFeatureHeroListDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

/**
 * Epoxy model whose constructor argument fixes the view type for its whole life; bind hands that
 * type to the holder, which uses it to pick both the default image size and the adapter.
 */
@EpoxyModelClass
abstract class ComponentRVModel(private val mViewType: String) : EpoxyModelWithHolder<ComponentRVModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    var componentClickListener: OnComponentClickListener? = null

    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.component_recycler_view
    }

    /**
     * Passes the model's current attributes into the holder on each bind, so a reused holder takes
     * on this model's data.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(context, pageDetails, mViewType, componentClickListener, onGAEventHandlerListener)
    }

    /**
     * Holds the inner RecyclerView and the per-bind state that setData uses to build an adapter;
     * bindView must run before setData because recyclerView is lateinit.
     */
    class ViewHolder : EpoxyHolder() {

        private lateinit var recyclerView: RecyclerView
        private lateinit var layoutManager: LinearLayoutManager
        private var title: String? = null
        private var typeCode: String? = null
        /**
         * Default image size and padding in pixels; they are set only by the first when in
         * setData, so a view type it does not list keeps the values from this holder's previous
         * bind, or 0 on a new holder.
         */
        private var imageWidth: Int = 0
        private var imageHeight: Int = 0
        private var imagePadding: Int = 0
        var componentClickListener: OnComponentClickListener? = null
        private var onGAEventHandlerListener: OnGAEventHandlerListener? = null

        override fun bindView(itemView: View) {
            recyclerView = itemView.findViewById(R.id.component_recycler_view)
        }

        /**
         * Picks an adapter from viewType. Hero list, hero grid carousel and recently viewed each
         * return early with their own adapter; every other type, CAROUSEL_CLOSET included, ends
         * with a ComponentImageAdapter.
         */
        fun setData(context: Context, pageDetails: NewPageDetails?, viewType: String, componentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener

            // With no page details the adapter is cleared and the list hidden; the visible() call
            // further down brings the list back on a later bind that has data.
            if (pageDetails == null) {
                recyclerView.adapter = null
                recyclerView.gone()
                return
            }
            // A new horizontal layout manager is attached on each bind that has data, so nothing
            // carries over from an earlier binding.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            // Loads the default pixel size for each carousel type from dimension resources; hero
            // types match no branch here and leave these fields as they were.
            when(viewType) {
                CAROUSEL_136x200 ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_136x200_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_136x200_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_136x200_imv_padding)
                }
                CAROUSEL_250x230 ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_250x230_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_250x230_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_250x230_imv_padding)
                }
                CAROUSEL_210x196 ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_padding)
                }
                // Recently viewed reuses the 210x196 dimensions, but its own branch below never
                // reads them.
                CAROUSEL_210x196_RECENTLY_VIEWED ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_210x196_imv_padding)
                }
                CAROUSEL_146x200 ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_146x200_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_146x200_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_146x200_imv_padding)
                }
                CAROUSEL_270x70 ->{
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_270x70_imv_height)
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_270x70_imv_width)
                    imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_270x70_imv_padding)
                }
            }
            typeCode = pageDetails.typeCode
            title = pageDetails.title

            val position = pageDetails.componentPosition

            recyclerView.visible()
            when (viewType) {
                HERO_LIST -> {
                    val list: ArrayList<NativeFeatureHeroListDetails>? = pageDetails.nativeFeatureHeroListDetails
                    val position = pageDetails.componentPosition
                    val size = list?.size ?: 0

                    val widthHeight = computeWidthHeight(pageDetails)
                    val width = widthHeight.width
                    val height = widthHeight.height

                    // HeroAdapter is given empty strings in place of a null title or type code.
                    val mTitle = title ?: ""
                    val mTypeCode  = typeCode ?: ""

                    val adapter: HeroAdapter? = HeroAdapter(list, componentClickListener,onGAEventHandlerListener, mTitle, mTypeCode, width, height)
                    recyclerView.adapter = adapter

                    return
                }
                // The hero banner, when present, is copied into a BannerDetails and placed first,
                // and the banner image details follow. For example, one hero banner and three
                // banners give a four-item list with the hero at index 0.
                HERO_GRID_CAROUSEL -> {
                    val list = ArrayList<BannerDetails>()
                    pageDetails.heroBanner?.let {
                        val bannerDetails = BannerDetails(it.imageUrl, it.page, it.uId, it.urlLink, it.headLine, it.query)
                        list.add(bannerDetails)
                    }

                    pageDetails.bannerImageDetails?.let {
                        if (it.size > 0) {
                            val position = it[0].componentPosition
                        }
                        list.addAll(it)
                    }

                    val referenceSize = list.size
                    val widthHeight = computeWidthHeight(pageDetails)
                    val width = widthHeight.width
                    val height = widthHeight.height
                    // Null is passed for the adapter's third argument, and the component click
                    // listener is attached afterwards through setRevampComponentClickListener.
                    val adapter = HeroGridCarouselAdapter(context, list, null, onGAEventHandlerListener, title, typeCode, width, height)
                    adapter.setRevampComponentClickListener(componentClickListener)
                    recyclerView.adapter = adapter
                    return
                }
                CAROUSEL_210x196_RECENTLY_VIEWED -> {
                    // Both products and recentlyViewedProdPrice must be present; if either is null
                    // the adapter is cleared, and the list stays visible but empty.
                    if (pageDetails.products != null && pageDetails.recentlyViewedProdPrice != null) {
                        // toMutableList builds a new list, so the adapter holds its own copy of
                        // the products.
                        val productList: MutableList<Product> = pageDetails.products!!.toMutableList()
                        val recentlyViewedProdPrice = pageDetails.recentlyViewedProdPrice!!
                        val tempTitle = title ?: ""
                        val adapter: RecentlyViewedListAdapter? = RecentlyViewedListAdapter(productList, recentlyViewedProdPrice, tempTitle,
                                true, true, componentClickListener)
                        recyclerView.adapter = adapter
                    } else {
                        recyclerView.adapter = null
                    }
                    return
                }
            }

            // Generic path for the remaining carousel types; a null or empty banner list is still
            // passed to the adapter.
            val list: ArrayList<BannerDetails>? = pageDetails.bannerImageDetails

            var referenceSize = 0
            var bannerPosition = 0
            if (list != null && list.isNotEmpty()) {
                referenceSize =list.size
                bannerPosition = list[0].componentPosition
            }
            // Reads the shared WidthHeight at once, before any other sizing call can overwrite it.
            val widthHeight = computeWidthHeight(pageDetails)
            val width = widthHeight.width
            val height = widthHeight.height

            // A size given by the page details overrides the carousel's default dimensions
            if (height != 0 && width != 0) {
                // For example, imageWidth "120" and imageHeight "80" replace the defaults with
                // dpToPx(120) and dpToPx(80), while a missing or non-numeric value gives 0 x 0 and
                // keeps the defaults.
                imageWidth = width
                imageHeight = height
            }
            val adapter = ComponentImageAdapter(context, imageWidth, imageHeight, 0, imagePadding, list,
                    componentClickListener, onGAEventHandlerListener, title, typeCode, viewType)
            recyclerView.adapter = adapter
        }

        // Converts the page's dp image size to pixels; 0 x 0 when either value is missing
        private fun computeWidthHeight(pageDetails: NewPageDetails): WidthHeight {
            if ((pageDetails.imageWidth != null) && (pageDetails.imageHeight != null)) {
                try {
                    // A non-numeric string makes toInt throw, which is caught below and treated
                    // the same as a missing size.
                    WidthHeight.width = Utility.dpToPx((pageDetails.imageWidth ?: "0").toInt())
                    WidthHeight.height = Utility.dpToPx((pageDetails.imageHeight ?: "0").toInt())
                } catch (e: Exception) {
                    Timber.e(e)
                    WidthHeight.width = 0
                    WidthHeight.height = 0
                }
            } else {
                WidthHeight.width = 0
                WidthHeight.height = 0
            }
            // Returns the one shared object, not a new value, so a later call by any holder
            // overwrites what this call wrote.
            return WidthHeight
        }
    }

    /**
     * A single process-wide width and height pair reused by every computeWidthHeight call instead
     * of allocating a result.
     */
    object WidthHeight {
        var width = 0
        var height = 0
    }

    /**
     * View-type strings matched against the constructor's mViewType. CAROUSEL_CLOSET matches no
     * branch in setData, so it takes the generic image path with whatever image size the holder
     * already has.
     */
    companion object {
        const val HERO_LIST = "nativeFeatureHeroList"
        const val HERO_GRID_CAROUSEL = "nativeFeatureHeroGridCarousel"
        const val CAROUSEL_CLOSET = "nativeCarouselCloset"
        const val CAROUSEL_136x200 = "nativeCarousel136x200"
        const val CAROUSEL_146x200 = "nativeCarousel146x200"
        const val CAROUSEL_210x196 = "nativeCarousel210x196"
        const val CAROUSEL_210x196_RECENTLY_VIEWED = "nativeCarouselRecentlyViewed210x196"
        const val CAROUSEL_250x230 = "nativeCarousel250x230"
        const val CAROUSEL_270x70 = "nativeCarousel270x70"
    }
}
