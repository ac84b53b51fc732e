/*
 * Binds a CMS Component's banners to a ViewPager, with one dot per page. A page-change listener
 * set once in init dims every dot except the current one. setData drops banners without a URL,
 * hides the row when none remain, and rebuilds the adapter and dots on each bind.
 * sendBannerImpressionEvent is called separately. It posts one analytics message per banner URL
 * and remembers the sent URLs per component, so repeated calls send nothing new.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

import org.json.JSONObject

/**
 * A CMS banner component (cart, order list, order confirmation): its banners in a pager, one dot
 * per banner under it. A tap hands the banner and its index to the listener; each banner's
 * impression is sent once, when the row comes into view.
 */
class CMSBannerAdViewHolder(view: View, private val bannerClickListner: BannerClickListner?) : RecyclerView.ViewHolder(view) {

    private val viewPager: NewAjioStoryViewPager = view.findViewById(R.id.component_rotating_image_viewpager)
    private val dotsView: LinearLayout = view.findViewById(R.id.progress_bar_view)
    private var component: Component? = null
    /**
     * Holds the URLs already reported for the current component. It is cleared when a different
     * component is bound, so a recycled holder reports again for new data.
     */
    private val impressionsSent = HashSet<String>()

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        })
    }

    fun setData(component: Component?) {
        // Compared with equals, so rebinding an equal component keeps the record and sends no
        // repeat impressions.
        if (component != this.component) impressionsSent.clear()
        this.component = component
        val banners = component?.banners?.filter { !it.bannerUrl.isNullOrEmpty() } ?: emptyList()
        // The row is hidden when no banner has an image URL, for example with a null component or
        // all URLs empty.
        if (banners.isEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        viewPager.adapter = BannerPagerAdapter(banners)
        // The dots are rebuilt on every bind because the holder is reused for other components.
        dotsView.removeAllViews()
        // A single banner gets no dots.
        if (banners.size > 1) {
            banners.forEach { _ ->
                val dot = View(itemView.context)
                val size = itemView.resources.getDimensionPixelSize(R.dimen.dimen_6)
                val params = LinearLayout.LayoutParams(size, size)
                // Each dot gets half its size as margin on each side, so neighbours sit one dot
                // size apart. For example, a 12 px dot gets 6 px on each side.
                params.setMargins(size / 2, 0, size / 2, 0)
                dot.layoutParams = params
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(Color.DKGRAY)
                dot.background = shape
                dotsView.addView(dot)
            }
            // The new adapter starts at page 0, so the first dot is marked.
            selectDot(0)
        }
    }

    private fun selectDot(position: Int) {
        for (i in 0 until dotsView.childCount) {
            dotsView.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }

    /** Sends the impression of every banner of the component not reported yet. */
    fun sendBannerImpressionEvent() {
        // Unlike setData, this walks the unfiltered list and skips empty URLs one at a time, so
        // bannerPosition is the index in the component's own list.
        val banners = component?.banners ?: return
        banners.forEachIndexed { index, banner ->
            val url = banner.bannerUrl
            // HashSet.add returns false for a URL already present, so each URL is sent at most
            // once per component, even if two banners share it.
            if (!url.isNullOrEmpty() && impressionsSent.add(url)) {
                val data = JSONObject()
                data.put("bannerImpression", url)
                // This is the holder's adapter position at the time of the call, or
                // RecyclerView.NO_POSITION when the holder is not bound.
                data.put("componentPosition", bindingAdapterPosition)
                data.put("bannerPosition", index)
                data.put("componentName", component?.name ?: "")
                val message = Message()
                message.what = 1003
                message.obj = data
                AnalyticsGAEventHandler.getInstance().sendMessage(message)
            }
        }
    }

    private inner class BannerPagerAdapter(private val banners: List<Banner>) : PagerAdapter() {

        override fun getCount(): Int = banners.size

        /**
         * Each page's key object is its ImageView itself, which destroyItem then removes from the
         * container.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val banner = banners[position]
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.contentDescription = banner.altText
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(banner.bannerUrl), imageView)
            // position is the index in the filtered list that the pager shows.
            imageView.setOnClickListener { bannerClickListner?.onBannerClick(banner, position, null) }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
