/*
 * Shows a titled carousel of recently viewed products, or a progress view while the product list
 * is null or empty. bindView finds the three views and sets the carousel's view type. bind passes
 * pageDetails and the optional click listener to setData. setData switches between the progress
 * view and the carousel, and feeds the page data to ComponentRecyclerView.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

@EpoxyModelClass
abstract class RecentlyViewedModel : EpoxyModelWithHolder<RecentlyViewedModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    var componentClickListener: OnComponentClickListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, componentClickListener)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.layout_home_recently_viewed_revamp
    }

    class ViewHolder : EpoxyHolder() {

        lateinit var titleComponentView: TextView
        lateinit var componentRecyclerView: ComponentRecyclerView
        lateinit var layoutProgressView: AjioProgressView

        override fun bindView(itemView: View) {
            titleComponentView = itemView.findViewById(R.id.lhrv_title)
            componentRecyclerView = itemView.findViewById(R.id.lhrv_crv_recently_viewed)
            layoutProgressView = itemView.findViewById(R.id.lhv_layout_progress)
            componentRecyclerView.viewType =
                "nativeCarouselRecentlyViewed210x196"
        }

        fun setData(pageDetails: NewPageDetails, componentClickListener: OnComponentClickListener?) {
            // The fixed title is used only when pageDetails.title is null; an empty title is shown
            // as it is.
            titleComponentView.text = pageDetails.title ?: "Recently Viewed"
            // Missing products are treated as still loading, so the progress view appears instead
            // of an empty carousel.
            if (pageDetails.products.isNullOrEmpty()) {
                layoutProgressView.visible()
                componentRecyclerView.gone()
            } else {
                layoutProgressView.gone()
                componentRecyclerView.visible()
                // The revamp flag, listener and view type are applied on every bind that has
                // products, before setData hands over pageDetails. The view type from bindView is
                // set again here with the same value.
                componentRecyclerView.isRevamp = true
                componentRecyclerView.setOnComponentClickListener(componentClickListener)
                componentRecyclerView.viewType =
                    "nativeCarouselRecentlyViewed210x196"
                componentRecyclerView.setData(pageDetails)
            }
        }
    }

}
