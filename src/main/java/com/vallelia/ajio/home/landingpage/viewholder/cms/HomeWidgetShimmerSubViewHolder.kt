/*
 * Shows a loading placeholder for a home widget row. The shimmer layout, its two containers, the
 * product block and three bar views are looked up once from itemView at construction. setData
 * hands them all, together with the curated flag, to UiUtils.startShimmer.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.UiUtils

class HomeWidgetShimmerSubViewHolder(
    itemView: View,
    val homeRowData: HomeRowData?,
    private val isCuratedWidget: Boolean = false
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the same object as itemView, and is what getItemView returns.
     */
    private val rootView: View = itemView
    private val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(R.id.home_product_widget_shimmer)

    private val shimmerContainer: ConstraintLayout = itemView.findViewById(R.id.shimmer_container)
    private val viewConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.view_constraint_layout)

    private val productView: View = itemView.findViewById(R.id.product_view)
    private val firstBar: View = itemView.findViewById(R.id.first_bar)
    private val secondBar: View = itemView.findViewById(R.id.second_bar)
    private val thirdBar: View = itemView.findViewById(R.id.third_bar)

    /**
     * Takes no arguments because it reuses the cached views and the flag fixed at construction.
     */
    fun setData() {
        UiUtils.startShimmer(
            shimmerLayout,
            shimmerContainer,
            isCuratedWidget,
            viewConstraintLayout,
            productView,
            firstBar,
            secondBar,
            thirdBar
        )
    }

    fun getItemView(): View {
        return rootView
    }

    /**
     * Exposes the private flag, which is false unless the creator passed true.
     */
    fun isCuratedWidget(): Boolean {
        return isCuratedWidget
    }
}
