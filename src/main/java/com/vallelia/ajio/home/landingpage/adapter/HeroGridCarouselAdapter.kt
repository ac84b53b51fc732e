/*
 * Lays out a hero grid from one flat banner list: adapter position 0 shows banner 0, and every
 * later position N shows banners 2N-1 and 2N side by side. Both holder kinds load images and set
 * tap targets through setImage. setImage tags each visible tap target with its list index, and the
 * one onClick handler reads that index back to build a LandingItemInfo for the current click
 * listener. Rows slide in only when that listener is a ComponentRecyclerView reporting a scroll,
 * and lastPosition, shared by all rows, picks the direction of the slide.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The hero grid carousel of a landing page: one large header banner, then rows of two smaller
 * banners. The tap targets carry the banner's index in [dataList] as their tag.
 */
class HeroGridCarouselAdapter(
    private val context: Context,
    private val dataList: List<BannerDetails>?,
    private var componentClickListener: OnComponentClickListener?,
    private val onGAEventHandlerListener: OnGAEventHandlerListener?,
    private val title: String?,
    private val typeCode: String?,
    private var imvWidth: Int,
    private var imvHeight: Int
) : RecyclerView.Adapter<HeroGridCarouselAdapter.BaseViewHolder>(), View.OnClickListener {

    /**
     * Every two-banner row gets this left padding. The header gets none.
     */
    private val rowPadding = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_padding)
    /**
     * -1 makes the first animated row count as moving forward.
     */
    private var lastPosition = -1

    /** The revamped home's click listener, set after construction. */
    fun setRevampComponentClickListener(listener: OnComponentClickListener?) {
        // Replaces the listener that later clicks and the scroll check in onBindViewHolder use.
        componentClickListener = listener
    }

    // Index 0 fills the header and every later row holds two banners.
    override fun getItemCount(): Int = if (dataList.isNullOrEmpty()) 0 else (dataList.size + 2) / 2

    /**
     * Only onCreateViewHolder compares these types.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) VIEW_TYPE_1 else VIEW_TYPE_2

    /**
     * Each row's id is simply its position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_1) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sub_row_component_imv, parent, false))
        } else {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_hero_grid_carousel, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A null list binds nothing. getItemCount is already 0 in that case.
        val list = dataList ?: return
        var width = 0
        var height = 0
        if (holder is ItemViewHolder) {
            // Explicit sizes are used only when both are non-zero. Otherwise the row size comes
            // from the dimension resources.
            if (imvWidth != 0 && imvHeight != 0) {
                width = imvWidth
                height = imvHeight
            } else {
                width = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_width)
                height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_height)
            }
            holder.layout?.setPadding(rowPadding, 0, 0, 0)
            // each row after the header shows two banners
            var index = position * 2 - 1
            // Example: with 4 banners, the count is (4+2)/2 = 3. Row 1 shows indices 1 and 2, and
            // row 2 shows 3 and 4. Index 4 is past the end, so that slot is hidden.
            if (list.size > index) {
                setImage(holder.imageViewOne, holder.clickViewOne, index, width, height)
            } else {
                // Holders are recycled, so a slot left empty must be hidden here, or it would keep
                // the banner it showed before.
                holder.imageViewOne.visibility = View.GONE
                holder.clickViewOne.visibility = View.GONE
            }
            index++
            if (list.size > index) {
                setImage(holder.imageViewTwo, holder.clickViewTwo, index, width, height)
            } else {
                holder.imageViewTwo.visibility = View.GONE
                holder.clickViewTwo.visibility = View.GONE
            }
        } else if (holder is HeaderViewHolder) {
            // This sets only the size the image loads at. The header's view size stays at the big
            // dimensions fixed in HeaderViewHolder.
            if (imvWidth != 0 && imvHeight != 0) {
                width = imvWidth
                height = imvHeight
            } else {
                width = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_width)
                height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_height)
            }
            // The header shows banner 0, so its position is also its list index.
            setImage(holder.imageView, holder.clickLayout, position, width, height)
        }

        // rows slide in only once the user has scrolled the carousel
        val recyclerView = componentClickListener as? ComponentRecyclerView
        // With any other listener, or before a scroll, a running slide is cleared. Example:
        // binding row 3 after row 2 plays right_from_left, and binding row 1 after row 2 plays
        // left_from_right.
        if (recyclerView != null && recyclerView.isScrolled) {
            val animation = AnimationUtils.loadAnimation(context, if (position > lastPosition) R.anim.right_from_left else R.anim.left_from_right)
            holder.itemView.startAnimation(animation)
            lastPosition = position
        } else {
            holder.itemView.clearAnimation()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops a slide started while binding, so a reattached view does not resume it.
        holder.itemView.clearAnimation()
    }

    private fun setImage(imageView: ImageView, clickView: View, position: Int, width: Int, height: Int) {
        val bannerDetails = dataList?.getOrNull(position)
        // A missing banner or an empty image URL hides both the image and its tap target.
        if (bannerDetails == null || TextUtils.isEmpty(bannerDetails.imageUrl)) {
            imageView.visibility = View.GONE
            clickView.visibility = View.GONE
            return
        }
        // The flag lives on the banner, so the impression is reported once per banner.
        if (!bannerDetails.isEcommerceEventPushed) {
            AnalyticsManager.getInstance().dg.sentBannerNamesEvent(bannerDetails.imageUrl)
            AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.imageUrl)
            bannerDetails.isEcommerceEventPushed = true
        }
        imageView.visibility = View.VISIBLE
        AjioImageLoader.getInstance().loadComponentImage(UrlHelper.getInstance().getImageUrl(bannerDetails.imageUrl), imageView, width, height)
        // Without both a page and a link there is nothing to open.
        if (TextUtils.isEmpty(bannerDetails.page) || TextUtils.isEmpty(bannerDetails.urlLink)) {
            clickView.visibility = View.GONE
        } else {
            clickView.visibility = View.VISIBLE
            // The tag is set only on a visible target. A hidden target keeps its old tag, but a
            // GONE view receives no taps.
            clickView.tag = position
        }
    }

    override fun onClick(v: View) {
        // A view without an Int tag, or an index past the end of the list, is ignored.
        val position = v.tag as? Int ?: return
        val banner = dataList?.getOrNull(position) ?: return
        componentClickListener?.onComponentClick(
            LandingItemInfo(banner.page, banner.urlLink, banner.componentPosition, banner.query, title,
                false, banner.bannerPosition, banner.imageUrl, typeCode)
        )
    }

    private fun setViewParams(view: View, width: Int, height: Int) {
        // Unlike the other calls in this adapter, this one takes width before height. A view whose
        // params are not FrameLayout params is left unchanged.
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /**
     * Shared type, so one adapter can create both row kinds.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Nullable, so padding is skipped when the layout has no frame with this id.
         */
        val layout: RelativeLayout? = view.findViewById(R.id.sub_row_layout_frame)
        val imageViewOne: ImageView = view.findViewById(R.id.component_view_imv_one)
        val imageViewTwo: ImageView = view.findViewById(R.id.component_view_imv_two)
        val clickViewOne: View = view.findViewById(R.id.component_view_layout_click_one)
        val clickViewTwo: View = view.findViewById(R.id.component_view_layout_click_two)

        init {
            // Both targets share the adapter as their listener, and their tags tell which banner
            // was tapped.
            clickViewOne.setOnClickListener(this@HeroGridCarouselAdapter)
            clickViewTwo.setOnClickListener(this@HeroGridCarouselAdapter)
        }
    }

    inner class HeaderViewHolder(view: View) : BaseViewHolder(view) {
        val clickLayout: View = view.findViewById(R.id.sub_row_layout_click)
        val imageView: ImageView = view.findViewById(R.id.sub_row_imv_component)

        init {
            clickLayout.setOnClickListener(this@HeroGridCarouselAdapter)
            // The header always takes the big banner size.
            val width = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_width)
            val height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_height)
            setViewParams(imageView, width, height)
            setViewParams(clickLayout, width, height)
        }
    }

    companion object {
        /**
         * The header type is 10 and the two-banner row type is 2.
         */
        const val VIEW_TYPE_1 = 10
        const val VIEW_TYPE_2 = 2
    }
}
