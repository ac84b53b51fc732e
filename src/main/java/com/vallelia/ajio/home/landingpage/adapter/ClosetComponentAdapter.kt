/*
 * Shows up to maxCount closet products as ClosetItemViewHolder cards. Each card gets its product,
 * position, the price map, the price-drop flag and a minimum price-drop value. That value is read
 * once from remote config. Both optional click listeners go to every holder.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ClosetItemViewHolder
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product

class ClosetComponentAdapter(
    private val closetItems: List<Product>?, private val closetItemsPrice: HashMap<String, String>?,
    private val maxCount: Int, private val onComponentClickListener: OnComponentClickListener? = null,
    private val homeComponentClickListener: HomeComponentClickListener? = null, private val isPriceDropReqd: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so later remote config changes do not reach it.
     */
    private val priceDropMinValue: Long = ConfigManager.getInstance(AJIOApplication.context).configProvider.getLong("price_drop_min_value")

    /**
     * Caps the count, e.g. 12 products with maxCount 6 shows 6; a null list shows 0.
     */
    override fun getItemCount(): Int {
        val itemCount = closetItems?.size ?: 0
        return if (itemCount > maxCount)
            maxCount
        else
            itemCount
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ClosetItemViewHolder)
            // The !! holds because a null list gives a count of 0, so bind is never called.
            // onCreateViewHolder only creates ClosetItemViewHolder, so the type check always
            // passes.
            viewHolder.setData(closetItems!![position], isPriceDropReqd, position, closetItemsPrice, priceDropMinValue)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_home_closet_card_item_revamp, viewGroup, false)
        return ClosetItemViewHolder(view, onComponentClickListener, homeComponentClickListener)
    }
}
