/*
 * Renders a home-page card of orders as a horizontal list inside an Epoxy model, and logs one
 * analytics event the first time the card becomes visible. Epoxy creates the ViewHolder, whose
 * bindView looks up the views and sets up the list's layout manager once per holder. On each bind,
 * the model passes context, pageDetails and the listener to setData. setData hides the whole row
 * when there are no orders, or builds a fresh OrderCardAdapter otherwise. The visibility callback
 * and setData share pageDetails, whose isEcommerceEventPushed flag stops the event from firing
 * again.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.home.landingpage.adapter.OrderCardAdapter
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

@EpoxyModelClass
abstract class OrderCardModel : EpoxyModelWithHolder<OrderCardModel.ViewHolder>() {

    /**
     * This is not an EpoxyAttribute, so it is left out of the generated equals/hashCode, and a
     * change to it alone is not seen by Epoxy's diffing. It may stay null and is then passed on to
     * the adapter as null.
     */
    var componentClickListener: OnComponentClickListener? = null

    /**
     * Both lateinit attributes must be set on the model before bind or the visibility callback
     * runs, or reading them throws.
     */
    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(context, pageDetails, componentClickListener)
    }

    override fun onVisibilityStateChanged(@VisibilityState.Visibility visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // The flag is stored on pageDetails rather than on the holder. Scrolling the card off and
        // back on, or rebinding it to another holder, does not push the event again for the same
        // data object.
        if (visibilityState == VisibilityState.VISIBLE && !pageDetails.isEcommerceEventPushed) {
            AnalyticsManager.getInstance().gtmEvents.pushPageInteractionEvent("Card on Home Page", "Order status shown", "landing screen")
            pageDetails.isEcommerceEventPushed = true
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.component_order_recycler_view
    }

    class ViewHolder : EpoxyHolder() {

        lateinit var row: View
        lateinit var completeLayout: View
        lateinit var tvOrderTitle: AjioTextView
        lateinit var recyclerView: RecyclerView

        override fun bindView(itemView: View) {
            completeLayout = itemView.findViewById(R.id.corvLayout)
            row = itemView.findViewById(R.id.component_order_layout)
            tvOrderTitle = itemView.findViewById(R.id.component_order_lbl_myorder)
            recyclerView = itemView.findViewById(R.id.component_order_recycler_view)
            // The manager is created once per holder, so rebinding reuses it. It lays items out
            // horizontally and in normal order.
            val linearLayoutManager = WrapperLinearLayoutManager(AJIOApplication.getContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)
        }

        fun setData(context: Context, pageDetails: NewPageDetails, componentClickListener: OnComponentClickListener?) {
            val orderEntries = pageDetails.orderList
            // Null and empty lists are both treated as nothing to show. The adapter is also
            // cleared, so the hidden list keeps no orders from an earlier bind.
            if (orderEntries == null || orderEntries.isEmpty()) {
                recyclerView.adapter = null
                row.gone()
            } else {
                row.visible()
                completeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_color_19))
                val fontManager = FontsManager.getInstance()
                val semiBoldTypeFace = fontManager.getTypefaceWithFont(context, 10)
                tvOrderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // If no typeface comes back, the title keeps whatever typeface it already had.
                semiBoldTypeFace?.also {
                    tvOrderTitle.typeface = it
                }

                // A new adapter is built on every bind that has orders, carrying the page title
                // and typeCode along with the entries.
                val orderCardAdapter = OrderCardAdapter(orderEntries, componentClickListener, pageDetails.title,
                        pageDetails.typeCode)
                recyclerView.adapter = orderCardAdapter
            }
        }
    }
}
