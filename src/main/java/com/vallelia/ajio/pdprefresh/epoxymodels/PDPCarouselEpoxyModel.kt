/*
 * Each bind reads the banner list from the info provider and gives the holder's ViewPager a new
 * BannerPagerAdapter over it, so a rebind replaces every page. The adapter builds one ImageView
 * per banner, loads the banner's URL into it and forwards taps to the listener. destroyItem
 * removes that same view, and isViewFromObject matches on it.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The product page's banner carousel: the banners of the page's banner component, one per page.
 * A tap hands the banner, its index and its first hotspot's link to the banner listener.
 */
class PDPCarouselEpoxyModel(
    private val bannerClickListner: BannerClickListner?,
    private val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPCarouselEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.home_rotating_image_layout

    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null component or banner list becomes an empty list, giving a pager with no pages.
        val banners = pdpInfoProvider.bannerComponent?.banners.orEmpty()
        holder.viewPager.adapter = BannerPagerAdapter(banners, bannerClickListner)
    }

    class Holder : EpoxyHolder() {
        /**
         * bindView sets this before bind reads it.
         */
        lateinit var viewPager: ViewPager

        override fun bindView(itemView: View) {
            viewPager = itemView.findViewById(R.id.component_rotating_image_viewpager)
        }
    }

    private class BannerPagerAdapter(
        private val banners: List<Banner>,
        private val bannerClickListner: BannerClickListner?
    ) : PagerAdapter() {

        /**
         * One page per banner, with no wrap-round, unlike PDPCarouselPagerAdapter.
         */
        override fun getCount(): Int = banners.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val banner = banners[position]
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // The alt text serves both as the accessibility description and as an argument to the
            // image loader.
            imageView.contentDescription = banner.altText
            AjioImageLoader.getInstance().loadSrcImage(banner.bannerUrl, imageView, banner.altText)
            imageView.setOnClickListener {
                // The link is null when the banner has no hotspots. Position equals the banner's
                // index because pages map one to one.
                bannerClickListner?.onBannerClick(banner, position, banner.hotspots?.firstOrNull()?.hotspotUrl)
            }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
