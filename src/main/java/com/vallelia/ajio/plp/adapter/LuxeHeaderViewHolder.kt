/*
 * Binds a header row's title and subtitle, plus an optional brand description with a "read more"
 * link. When a description is present, the holder registers as that text view's ellipsis listener,
 * so the link's visibility follows whether the text is cut off. Taps on the link go to the
 * injected BrandDescriptionClickListener.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEllipsisTextView
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener

class LuxeHeaderViewHolder(
    itemView: View,
    val brandDescriptionClickListener: BrandDescriptionClickListener
) :
    RecyclerView.ViewHolder(itemView),
    AjioEllipsisTextView.EllipsisListener {

    val titleTv: TextView = itemView.findViewById(R.id.luxe_plp_header_row_title_tv)

    val subtitleTv: TextView = itemView.findViewById(R.id.luxe_plp_header_row_subtitle_tv)

    val brandDescTv: AjioEllipsisTextView =
        itemView.findViewById(R.id.luxe_plp_header_row_brand_desc_tv)

    val readMoreTv: TextView = itemView.findViewById(R.id.luxe_plp_header_row_desc_read_more_tv)

    override fun ellipsisStateChanged(ellipses: Boolean) {
        // Shows the link only when the description reports it is ellipsized, and hides it when the
        // full text fits.
        readMoreTv.visibility = if (ellipses) View.VISIBLE else View.GONE
    }

    fun setHeaderData(title: String, subTitle: String, brandDesc: String?) {
        titleTv.text = title
        subtitleTv.text = subTitle

        // A null or empty description hides both views, so a recycled holder does not keep an
        // earlier row's description on screen.
        if (brandDesc.isNullOrEmpty()) {
            brandDescTv.visibility = View.GONE
            readMoreTv.visibility = View.GONE
        } else {
            // The listener is registered before the text is set, and the link starts VISIBLE
            // below; ellipsisStateChanged can then hide it.
            brandDescTv.setEllipsesListener(this)
            brandDescTv.visibility = View.VISIBLE
            brandDescTv.text = brandDesc
            readMoreTv.setOnClickListener {
                brandDescriptionClickListener.onReadMoreClick()
            }
            readMoreTv.visibility = View.VISIBLE
        }
    }
}
