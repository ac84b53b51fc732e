/*
 * Feeds a RecyclerView product listing: optional header rows come first, then products with visual
 * filter or filter-nudge rows interleaved, then a load-more footer. The header rows are the image
 * search header, the early access CMS banner, auto-correct, brand description, and a top or
 * extended banner. getItemCount, getItemViewType, adjustPosition and the visual filter case of
 * onBindViewHolder each re-derive the same header layout from the same flags, so a change to one
 * must be mirrored in all four. getItemCount also stores visualFilterBannerCount, which the other
 * three read, so it has to run before them. In LIST mode, each product row's inner scroll state is
 * saved on recycle and restored on bind, keyed by layout position.
 */
package com.vallelia.ajio.plp.adapter

import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableList
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.callbacks.PLPInfoProvider
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.plp.filters.VisualFilterType
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener
import com.vallelia.ajio.services.data.Product.PlpExtendedBanner
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.DodCountDownTimer
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils

import java.util.Calendar
import java.util.TimeZone

import unnamed.AnalyticsHelper

/**
 * Constructor arguments declared without val seed the mutable fields below, which the setters
 * later overwrite. isImageSearch has no default, and when it is true it suppresses every other
 * header row and all visual filter rows.
 */
class AjioProductListAdapter(
    productList: ImmutableList<Product>,
    private val plpExtendedBanner: PlpExtendedBanner?,
    private val isSaleBBSEnable: Boolean,
    private val plpProductClickListener: OnPLPProductClickListener,
    private val popAndPeekListener: PopAndPeekListener,
    private val visualFilterToggleListener: VisualFilterInteractionListener,
    private val recyclerViewScrollListener: RecyclerViewScrollListener,
    private val brandDescriptionClickListener: BrandDescriptionClickListener,
    private val plpInfoProvider: PLPInfoProvider,
    bannerImageUrl: String? = null,
    isBrandDescAvailable: Boolean = false,
    brandDesc: String? = null,
    isAutoCorrect: Boolean = false,
    originalText: String? = null,
    correctedText: String? = null,
    isImageSearch: Boolean,
    private var imageSearchCategoryTitle: String? = null,
    private var imageSearchCategoryCount: String? = null
) : AjioBaseAdapter() {

    companion object {
        // Only image and standard extended banners get their own row
        @JvmStatic
        fun isImageOrStandardBanner(banner: PlpExtendedBanner?): Boolean {
            val type = banner?.data?.component?.type
            if (type != null) {
                // Matching is case-sensitive, so a component type of "image" returns false and the
                // plain top banner logic applies instead.
                return arrayOf("IMAGE", "STANDARD").contains(type)
            }
            return false
        }
    }

    /**
     * A non-null value is one of the conditions for the early access banner row. setPlpCMSData
     * replaces it without notifying the adapter.
     */
    var cmsBannerData: List<BannerData>? = null
    private var productList: ImmutableList<Product> = productList
    private var bannerImageUrl: String? = bannerImageUrl
    private var brandDescEnabled: Boolean = isBrandDescAvailable
    private var brandDesc: String? = brandDesc
    private var autoCorrectEnabled: Boolean = isAutoCorrect
    private var autoCorrectOriginalText: String? = originalText
    private var autoCorrectCorrectedText: String? = correctedText
    private var imageSearchEnabled: Boolean = isImageSearch
    
    /**
     * Maps a row's layout position to its inner layout manager's saved state in LIST mode. Entries
     * are only ever added or overwritten in this class, and a null state is stored as well.
     */
    private val scrollStates: MutableMap<Int, Parcelable?> = mutableMapOf()

    /**
     * Recomputed on every call from the CMS data, image search mode and the SaleUtil sale flags.
     * Count, view type and position mapping therefore agree only while those inputs stay unchanged
     * between calls.
     */
    fun isEarlyAccessBannerVisible(): Boolean {
        return cmsBannerData != null &&
                !imageSearchEnabled &&
                AnalyticsHelper.isAppEligible(AJIOApplication.Companion) &&
                SaleUtil.isEarlyAccessSaleEnabled() &&
                !SaleUtil.isDuringSale() &&
                !SaleUtil.isDuringEarlyAccessSale()
    }

    /**
     * Turns an adapter position into an index into productList. It subtracts one for each header
     * row shown above the products, then subtracts the visual filter rows that come before the
     * position.
     */
    override fun adjustPosition(pos: Int): Int {
        var position = pos
        // The image search header is the only header counted in image search mode, since every
        // later check also requires !imageSearchEnabled.
        if (imageSearchEnabled) position--

        if (autoCorrectEnabled && !imageSearchEnabled) position--

        if (brandDescEnabled && !imageSearchEnabled) position--

        if (isEarlyAccessBannerVisible() && !imageSearchEnabled) position--

        if (plpExtendedBanner == null || isSaleBBSEnable || !ConfigUtils.isPLPExtendedBannerEnable() || !isImageOrStandardBanner(plpExtendedBanner)) {
            // The plain top banner counts only when the extended banner is absent, is overridden
            // by the BBS sale flag or config, or is not IMAGE or STANDARD, and only if a URL is
            // present.
            if (!TextUtils.isEmpty(bannerImageUrl) && !imageSearchEnabled) position--
        } else {
            // A qualifying extended banner fills the top slot whether or not bannerImageUrl is
            // set.
            if (!imageSearchEnabled) position--
        }

        if (isVisualFilter || plpInfoProvider.getVisualFilterType() == VisualFilterType.FILTER_NUDGE) {
            if (!imageSearchEnabled) {
                // visualFilterPosition must be nonzero. Example: auto-correct and top banner on,
                // position 5, count 4, adapter position 12. The headers leave 10, 10 / 5 = 2
                // banners before it, so the product index is 8.
                val bannersBefore = position / visualFilterPosition
                return position - if (bannersBefore <= visualFilterBannerCount) bannersBefore else visualFilterBannerCount
            }
        }
        return position
    }

    override fun getItemCount(): Int {
        // The extra 1 is the load-more footer, which getItemViewType returns once the adjusted
        // position passes the last product.
        var itemCount = productList.size + 1
        if (imageSearchEnabled) itemCount++
        if (autoCorrectEnabled && !imageSearchEnabled) itemCount++
        if (isEarlyAccessBannerVisible() && !imageSearchEnabled) itemCount++
        if (brandDescEnabled && !imageSearchEnabled) itemCount++

        if (plpExtendedBanner == null || isSaleBBSEnable || !ConfigUtils.isPLPExtendedBannerEnable() || !isImageOrStandardBanner(plpExtendedBanner)) {
            if (!TextUtils.isEmpty(bannerImageUrl) && !imageSearchEnabled) itemCount++
        } else {
            if (!imageSearchEnabled) itemCount++
        }

        // The nudge adds a single row, and only once the list holds at least
        // visualFilterPosition products.
        if (plpInfoProvider.getVisualFilterType() == VisualFilterType.FILTER_NUDGE && productList.size >= visualFilterPosition && !imageSearchEnabled) {
            // visualFilterBannerCount is set on every branch below so that getItemViewType and
            // adjustPosition read a value matching this count.
            itemCount++
            visualFilterBannerCount = 1
        } else if (isVisualFilter && !imageSearchEnabled) {
            // Visual filter banners are capped at twice the facet count and at one per
            // (visualFilterPosition - 1) products after the first. With 3 facets, 20 products
            // and position 5 that is min(6, 19 / 4) = 4 banners. visualFilterPosition must be
            // above 1 here.
            itemCount += if (visualFacetsList.size * 2 <= (productList.size - 1) / (visualFilterPosition - 1)) {
                visualFilterBannerCount = visualFacetsList.size * 2
                visualFacetsList.size * 2
            } else {
                visualFilterBannerCount = (productList.size - 1) / (visualFilterPosition - 1)
                (productList.size - 1) / (visualFilterPosition - 1)
            }
        } else {
            // Resetting to zero stops getItemViewType from still placing banners after visual
            // filters are switched off.
            visualFilterBannerCount = 0
        }
        return itemCount
    }

    /**
     * Checks header slots first, each shifted by the rows shown above it. It then checks visual
     * filter slots, and finally returns a product row or the footer.
     */
    override fun getItemViewType(position: Int): Int {
        var pos = position
        if (imageSearchEnabled && pos == 0) return 25 // image search header

        val isEarlyAccess = isEarlyAccessBannerVisible()
        // When visible, the CMS banner is at row 0 and pushes every other header down one row.
        // With it shown, auto-correct is at row 1 and brand description at row 2.
        val earlyAccessOffset = if (isEarlyAccess) 1 else 0

        if (autoCorrectEnabled && pos == 0 + earlyAccessOffset && !imageSearchEnabled) return 0 // auto correct

        if (brandDescEnabled && !imageSearchEnabled) {
            if (!autoCorrectEnabled && pos == 0 + earlyAccessOffset) return 10 // brand description
            if (autoCorrectEnabled && pos == 1 + earlyAccessOffset) return 10
        }

        if (isEarlyAccess && pos == 0 && !imageSearchEnabled) return 17 // CMS banner

        // Image search mode is routed into this branch, and its inner check then returns no banner
        // type.
        if (plpExtendedBanner == null || isSaleBBSEnable || !ConfigUtils.isPLPExtendedBannerEnable() || !isImageOrStandardBanner(plpExtendedBanner) || imageSearchEnabled) {
            if (!TextUtils.isEmpty(bannerImageUrl) && !imageSearchEnabled) {
                // The top banner's row equals the number of auto-correct and brand description
                // rows shown plus the CMS offset. That gives 0, 1 or 2 before the offset.
                if (!brandDescEnabled && !autoCorrectEnabled && pos == 0 + earlyAccessOffset) return 11 // top banner
                if (brandDescEnabled && autoCorrectEnabled && pos == 2 + earlyAccessOffset) return 11
                if ((brandDescEnabled || autoCorrectEnabled) && pos == 1 + earlyAccessOffset) return 11
            }
        } else {
            // The extended banner takes the same slot the top banner would have taken.
            if (pos == (if (autoCorrectEnabled) 1 else 0) + (if (brandDescEnabled) 1 else 0) + earlyAccessOffset) return 15 // extended image banner
        }

        // Subtracts the same headers as adjustPosition but without the image search term, which
        // cannot apply because this branch requires !imageSearchEnabled.
        if (!imageSearchEnabled && (isVisualFilter || plpInfoProvider.getVisualFilterType() == VisualFilterType.FILTER_NUDGE)) {
            var visualFilterPos = pos
            if (autoCorrectEnabled) visualFilterPos--
            if (brandDescEnabled) visualFilterPos--
            if (isEarlyAccessBannerVisible()) visualFilterPos--

            if (plpExtendedBanner == null || isSaleBBSEnable || !isImageOrStandardBanner(plpExtendedBanner) || !ConfigUtils.isPLPExtendedBannerEnable()) {
                if (!TextUtils.isEmpty(bannerImageUrl)) visualFilterPos--
            } else {
                visualFilterPos--
            }
            // Makes the index 1-based so that every visualFilterPosition-th row is a banner.
            // With position 5, rows 5, 10, 15 and so on qualify, up to the stored banner count.
            visualFilterPos++

            if (visualFilterPos % visualFilterPosition == 0 && visualFilterPos / visualFilterPosition <= visualFilterBannerCount) {
                // 14: filter nudge, 5: visual filter
                return if (plpInfoProvider.getVisualFilterType() == VisualFilterType.FILTER_NUDGE) 14 else 5
            }
        }

        val adjustedPos = adjustPosition(pos)
        return when {
            // In LIST view, every product uses the multi image row.
            viewType == PLPViewType.LIST && adjustedPos < productList.size -> 19 // multi image product row
            // Grid rows alternate between 6 and 7 on even and odd product index.
            // onCreateViewHolder maps 6 to the odd layout and 7 to the even one.
            adjustedPos < productList.size -> if (adjustedPos % 2 == 0) 6 else 7
            else -> 3 // footer
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        when (viewHolder) {
            is ImageSearchHeaderViewHolder -> if (imageSearchEnabled) viewHolder.setHeaderData(imageSearchCategoryTitle, imageSearchCategoryCount)
            is NewProductViewHolder -> {
                // The product index comes from adjustPosition, and the same index is handed to the
                // holder along with the product.
                val position = adjustPosition(pos)
                viewHolder.setProductData(position, productList[position])
                if (viewType == PLPViewType.LIST) {
                    // Restores by layoutPosition. With no saved state, the inner list scrolls back
                    // to the start, so a reused holder does not keep the previous row's scroll.
                    val layoutPosition = viewHolder.layoutPosition
                    val savedState = scrollStates[layoutPosition]
                    if (savedState != null) viewHolder.recycler?.layoutManager?.onRestoreInstanceState(savedState)
                    else viewHolder.recycler?.layoutManager?.scrollToPosition(0)
                }
            }
            is CmsBannerViewHolder -> if (pos == 0 && isEarlyAccessBannerVisible()) viewHolder.setCMSBannerData(this.cmsBannerData)
            is NewProductBannerImgVH -> {
                // Binds whatever component the extended banner holds, which is null when the
                // banner or its data is absent.
                val component = plpExtendedBanner?.data?.component
                viewHolder.setData(component)
            }
            is NewPLPLoadMoreViewHolder -> viewHolder.setFooterView(recyclerViewScrollListener.isLastPage)
            is VisualFilterViewHolder -> {
                // Repeats getItemViewType's header subtraction and +1, so visualFilterPos is a
                // multiple of visualFilterPosition here. Example: position 5 and relative row 9
                // give visualFilterPos 10 and facetPos 1.
                var visualFilterPos = pos
                val position = visualFacetsList.size
                if (autoCorrectEnabled) visualFilterPos--
                if (brandDescEnabled) visualFilterPos--
                if (isEarlyAccessBannerVisible()) visualFilterPos--
                if (plpExtendedBanner == null || isSaleBBSEnable || !isImageOrStandardBanner(plpExtendedBanner) || !ConfigUtils.isPLPExtendedBannerEnable()) {
                    if (!TextUtils.isEmpty(bannerImageUrl)) visualFilterPos--
                } else {
                    visualFilterPos--
                }
                visualFilterPos++
                val facetPos = visualFilterPos / visualFilterPosition - 1
                // Taking the index modulo the facet count makes later banners cycle through the
                // facets. With 3 facets and up to 6 banners, banner 4 has facetPos 3 and reuses
                // facet 0.
                val facet = visualFacetsList[facetPos % position]
                // Category and nested-category facets, and brand facets, take their values from
                // the listener, while the others read the map. Each !! throws if the value it
                // checks is null.
                val immutableFacetsList = if ("category".equals(facet.name, true) || "l1l3nestedcategory".equals(facet.code, true)) {
                    visualFilterToggleListener.addTopCategoriesFacetValues(visualFacetsMap[facet.code])!!
                } else if ("brand".equals(facet.name, true) || "brands".equals(facet.name, true)) {
                    visualFilterToggleListener.addPopularBrandsFacetValues(visualFacetsMap[facet.code])!!
                } else {
                    visualFacetsMap[facet.code]!!
                }
                viewHolder.setData(facet, ImmutableList.copyOf(immutableFacetsList), visualFilterPos)
            }
            is AutoCorrectViewHolder -> viewHolder.setAutoCorrectMsg(autoCorrectOriginalText, autoCorrectCorrectedText)
            is BrandDescriptionViewHolder -> brandDesc?.let { viewHolder.setBrandDescData(it) }
            is TopBannerViewHolder -> {
                // bannerImageUrl is read at bind time, so a URL set through setBannerImageUrl
                // appears the next time this row is bound.
                if (!TextUtils.isEmpty(bannerImageUrl)) viewHolder.setBannerImage(bannerImageUrl!!)
            }
        }
    }

    /**
     * Maps each type from getItemViewType to a layout and holder. Types 6, 7 and 19, and any
     * unmatched type, all produce NewProductViewHolder, differing in layout and, for 19, in the
     * LIST view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> NewPLPLoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_footer_row_view, parent, false))
            5 -> VisualFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_visual_filter_row_view, parent, false), parent.context, visualFilterToggleListener)
            7 -> NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_even, parent, false), plpProductClickListener, popAndPeekListener, plpInfoProvider.isSalePLPWithoutDOD())
            11 -> TopBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_new_user_banner, parent, false))
            6 -> NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_odd, parent, false), plpProductClickListener, popAndPeekListener, plpInfoProvider.isSalePLPWithoutDOD())
            0 -> AutoCorrectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_auto_correct_row_view, parent, false))
            14 -> VisualFilterNudgeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_filter_nudge, parent, false), visualFilterToggleListener)
            10 -> BrandDescriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_brand_desc_row_view, parent, false), brandDescriptionClickListener)
            19 -> NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_multi_image_row_view, parent, false), plpProductClickListener, popAndPeekListener, plpInfoProvider.isSalePLPWithoutDOD(), viewType = PLPViewType.LIST)
            25 -> ImageSearchHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_plp_list_header_image_view, parent, false))
            15 -> NewProductBannerImgVH(LayoutInflater.from(parent.context).inflate(R.layout.plp_banner_row_layout, parent, false))
            17 -> CmsBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cms_banner_view, parent, false))
            else -> NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_view, parent, false), plpProductClickListener, popAndPeekListener, plpInfoProvider.isSalePLPWithoutDOD())
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NewProductViewHolder) {
            // Cancels any earlier timer first so a reattached holder never runs two countdowns on
            // the same text view.
            holder.countDownTimer?.cancel()
            if (holder.isDodEnabled) {
                // timeInMillis is epoch milliseconds whatever the calendar's zone, so comparing it
                // with dodEndTime does not depend on the IST zone.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"))
                val currTimeMillis = calendar.timeInMillis
                if (holder.dodEndTime > currTimeMillis) {
                    holder.dodTimerLayout.visibility = View.VISIBLE
                    // The timer runs for the remaining time and ticks every second. Example: an
                    // end time 90000 ms ahead gives a 90000 ms countdown with 1000 ms ticks.
                    holder.countDownTimer = DodCountDownTimer(holder.dodEndTime - currTimeMillis, 1000L, holder.dodTimerTv, plpProductClickListener)
                    holder.countDownTimer?.start()
                } else {
                    holder.dodTimerLayout.visibility = View.GONE
                }
            } else {
                holder.dodTimerLayout.visibility = View.GONE
            }
        } else if (holder is NewPLPLoadMoreViewHolder) {
            // Shimmer runs only while more pages can load; on the last page the footer is left
            // static.
            if (!recyclerViewScrollListener.isLastPage) {
                UiUtils.startShimmer(holder.shimmerFrameLayout)
            }
        }
    }

    /**
     * Pairs with onViewAttachedToWindow: the timer is cancelled and cleared while off-screen, and
     * attaching again builds a fresh one from the time then remaining.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is NewProductViewHolder) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer?.cancel()
                holder.countDownTimer = null
            }
        } else if (holder is NewPLPLoadMoreViewHolder) {
            if (!recyclerViewScrollListener.isLastPage) {
                UiUtils.stopShimmer(holder.shimmerFrameLayout)
            }
        }
    }

    /**
     * Saves the inner layout manager's state under the holder's layoutPosition. onBindViewHolder
     * reads it back for whichever holder is next bound at that position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is NewProductViewHolder) {
            if (viewType == PLPViewType.LIST) {
                val layoutPosition = holder.layoutPosition
                val state = holder.recycler?.layoutManager?.onSaveInstanceState()
                scrollStates[layoutPosition] = state
            }
        }
    }

    /**
     * This changes the row count and positions, but nothing is notified here. The list reflects
     * the change only after a later notifyDataSetChanged, such as the one in setProductList.
     */
    override fun setAutoCorrectData(autoCorrect: Boolean, originalText: String?, correctedText: String?) {
        this.autoCorrectEnabled = autoCorrect
        this.autoCorrectOriginalText = originalText
        this.autoCorrectCorrectedText = correctedText
    }

    override fun setBrandDescData(brandDescEnable: Boolean, brandDesc: String?) {
        this.brandDescEnabled = brandDescEnable
        this.brandDesc = brandDesc
    }

    /**
     * Turning image search on hides every other header and all visual filter rows. Turning it off
     * brings them back according to their own flags.
     */
    override fun setImageSearchCategoryHeader(isImageSearch: Boolean, imageSearchCategoryTitle: String?, imageSearchCategoryCount: String?) {
        this.imageSearchEnabled = isImageSearch
        this.imageSearchCategoryTitle = imageSearchCategoryTitle
        this.imageSearchCategoryCount = imageSearchCategoryCount
    }

    /**
     * Uses a full refresh because headers, visual filter rows and every product's adapter position
     * may have shifted.
     */
    fun setProductList(productList: ImmutableList<Product>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Callers receive the same index onBindViewHolder uses, which is meaningful only for product
     * rows.
     */
    override fun getProductPosition(pos: Int): Int {
        return adjustPosition(pos)
    }

    override fun setBannerImageUrl(bannerImageUrl: String?) {
        this.bannerImageUrl = bannerImageUrl
    }

    /**
     * The list is not notified here, and the early access row appears only once this data is
     * non-null and the sale checks pass.
     */
    override fun setPlpCMSData(cmsBannerUrl: List<BannerData>?) {
        this.cmsBannerData = cmsBannerUrl
    }
}
