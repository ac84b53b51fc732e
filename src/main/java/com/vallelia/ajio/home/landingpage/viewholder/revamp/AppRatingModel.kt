/*
 * Epoxy model for a rating card: bind hands the holder one click listener, which is built once per
 * model around the model itself. The holder applies a font to both text views and sends taps on
 * the close icon and on the card layout to that same listener. The holder's views are looked up in
 * bindView, so setData only works after Epoxy has called bindView.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import unnamed.ClickDispatcher2

@EpoxyModelClass
abstract class AppRatingModel : EpoxyModelWithHolder<AppRatingModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var componentClickListener: OnComponentClickListener

    /**
     * Created when the model is constructed, with the model and the number 13, and reused on every
     * bind; it is passed where a View.OnClickListener is expected, so close and layout taps both
     * reach it.
     */
    val clickListener = ClickDispatcher2(this, 13)

    override fun getDefaultLayout(): Int {
        return R.layout.component_view_rating
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(clickListener)
    }

    class ViewHolder : EpoxyHolder() {
        lateinit var ivClose: ImageView
        lateinit var vLayout: View
        lateinit var tvTitle: AjioTextView
        lateinit var tvLink: AjioTextView

        override fun bindView(itemView: View) {
            ivClose = itemView.findViewById(R.id.component_view_rating_imv_close)
            vLayout = itemView.findViewById(R.id.component_view_layout_rating)
            tvTitle = itemView.findViewById(R.id.cvrTvTitle)
            tvLink = itemView.findViewById(R.id.cvrTvLink)
        }

        fun setData(clickListener: View.OnClickListener) {
            val header: Typeface? = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10)
            // The typeface lookup may return null; in that case the views keep the fonts from
            // their layout.
            if (null != header) {
                tvTitle.typeface = header
                tvLink.typeface = header
            }

            ivClose.setOnClickListener(clickListener)
            vLayout.setOnClickListener(clickListener)
        }
    }
}
