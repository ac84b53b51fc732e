package com.vallelia.ajio.pdprefresh.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.pdprefresh.view.PDPAssuredGiftView
import com.vallelia.ajio.pdprefresh.view.PDPInviteView
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener

/**
 * The pages of the product page's rotating carousel, one per key ("AssuredGift", "InviteFlow").
 * The pager wraps round: page n shows key n % size, so the holder can start far from page 0.
 */
class PDPCarouselPagerAdapter(
    private val referralWidgetInfo: ReferralWidgetInfo,
    private val items: ArrayList<String>,
    private val amount: Float,
    private val onAssuredGiftClickListener: AssuredGiftClickListener
) : PagerAdapter() {

    override fun getCount(): Int {
        return if (items.isEmpty()) 0 else items.size * 100
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = if (items[position % items.size] == "AssuredGift") {
            PDPAssuredGiftView(container.context, onAssuredGiftClickListener)
        } else {
            PDPInviteView(container.context, referralWidgetInfo, amount)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
