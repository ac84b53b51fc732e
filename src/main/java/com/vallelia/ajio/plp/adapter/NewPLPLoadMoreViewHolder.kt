/*
 * Footer row of a product list: while more pages may load it shows a shimmer placeholder, and on
 * the last page it hides the shimmer and shows a message text read from remote config.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class NewPLPLoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

	val shimmerFrameLayout: ShimmerFrameLayout = itemView.findViewById(R.id.plp_row_shimmer_view)
	private val qualityMessageView: TextView = itemView.findViewById(R.id.plp_row_quality_msg_tv)

	fun setFooterView(isLastPage: Boolean) {
		if (isLastPage) {
			shimmerFrameLayout.visibility = View.GONE
			qualityMessageView.visibility = View.VISIBLE
			// The message is fetched from config on each last-page bind rather than kept in the
			// holder.
			qualityMessageView.text = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("revamp_cart_qa_text")
		} else {
			shimmerFrameLayout.visibility = View.VISIBLE
			qualityMessageView.visibility = View.GONE
		}
	}
}
