/*
 * Drives the order history list: position 0 is a date range header, then one row per order line,
 * then a load-more row. Each order line carries its own viewType, which picks the holder class and
 * layout in onCreateViewHolder and the bind call in onBindViewHolder. The click, rating and
 * date-change listeners are stored by setters and given to holders only when the holders are
 * created, so the setters must run before the list is first laid out. setOrderList swaps the data
 * and redraws every row.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.graphics.Typeface
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.cart.cartlist.viewholder.CMSBannerAdViewHolder
import com.vallelia.ajio.myaccount.order.LoadMoreListener
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

class OrderListRecyclerAdapter(
    @Nullable private var orderItems: List<OrderItemLine>?,
    orderDateRange: List<DateRangeItem>?,
    @Nullable private val mLoadMoreListener: LoadMoreListener?, private val bannerClickListner: BannerClickListner? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var currentOrderDateRange: String? = null
    /**
     * Int.MAX_VALUE keeps the load-more type apart from the types 0, 1, 3, 4 and 5 handled below.
     */
    private val loadMoreViewType = Int.MAX_VALUE
    private var listItemClickListener: OnItemClickListener<OrderItemLine>? = null
    private var ratingClickListener: HomePageRatingsClickListener<OrderItemLine>? = null
    /**
     * Both fonts are loaded once from the application context and passed to every
     * PaymentViewHolder.
     */
    private val boldTypeface: Typeface? = ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.muli_bold_font)
    private val regularTypeface: Typeface? = ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.muli_regular_font)
    private var orderDateRangeChangeClickListener: OnItemClickListener<DateRangeItem>? = null
    private val orderDateRanges: List<DateRangeItem>? = orderDateRange
    /**
     * This is read with currentOrderDateRange on each bind of the header, so a change shows only
     * after that row is rebound.
     */
    var isDateRangeEnabled = false


    // Date range header at the top and load-more row at the bottom
    override fun getItemCount(): Int {
        // A null or empty list gives 0 rows, so neither the header nor the load-more row appears.
        // Otherwise two rows are added; for example, 3 order lines give 5 rows.
        return if (!orderItems.isNullOrEmpty()) {
            val i = 2
            orderItems!!.size + i
        } else
            0
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return OrderDateRangeViewHolder.dateRangeViewType
        else if ((position - 1) < orderItems!!.size)
            return orderItems!![position - 1].viewType
        else
            return loadMoreViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // updatedPos is the index into orderItems. It is -1 for the header and equals the list
        // size for the load-more row, and neither of those branches uses it.
        val updatedPos = position - 1
        when (getItemViewType(position)) {
            OrderDateRangeViewHolder.dateRangeViewType -> {
                (viewHolder as OrderDateRangeViewHolder).setData(currentOrderDateRange, isDateRangeEnabled)
            }
            loadMoreViewType -> (viewHolder as LoadMoreViewHolder).setData()
            3 -> (viewHolder as PaymentViewHolder).setPaymentData(
                orderItems!![updatedPos],
                updatedPos
            )
            1 -> (viewHolder as OrderListTitleViewHolder).setTitleData(orderItems!![updatedPos])
            4 -> (viewHolder as OrderListReturnProductViewHolder).setProductData(
                orderItems!![updatedPos],
                updatedPos
            )
            // Banner rows bind only the line's bannerComponent. Any view type not listed, such as
            // 2, falls to the else branch and is bound as a product row.
            5 -> (viewHolder as CMSBannerAdViewHolder).setData(orderItems!![updatedPos].bannerComponent)
            else -> (viewHolder as OrderListProductViewHolder).setProductData(orderItems!![updatedPos], updatedPos)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each case must create the holder class that onBindViewHolder casts to for the same
            // type, or the cast fails at bind time.
            OrderDateRangeViewHolder.dateRangeViewType -> OrderDateRangeViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_order_date_change, viewGroup, false), orderDateRangeChangeClickListener
            )
            1 -> OrderListTitleViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_order_revamp_title, viewGroup, false)
            )
            loadMoreViewType -> LoadMoreViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.load_more_layout, viewGroup, false),
                mLoadMoreListener
            )
            3 -> PaymentViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_order_revamp_payment, viewGroup, false),
                listItemClickListener, boldTypeface, regularTypeface
            )
            4 -> OrderListReturnProductViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_return_order_card, viewGroup, false),
                listItemClickListener, ratingClickListener
            )
            5 -> CMSBannerAdViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cms_banner, viewGroup, false),
                bannerClickListner
            )
            else -> OrderListProductViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_order_revamp_product, viewGroup, false),
                listItemClickListener, ratingClickListener
            )
        }
    }

    fun setOrderList(orderItems: List<OrderItemLine>?) {
        this.orderItems = orderItems
        // notifyDataSetChanged rebinds all rows, including the header, and getItemCount then
        // reflects the new list.
        notifyDataSetChanged()
    }

    fun setOnListItemClickListener(onItemClickListener: OnItemClickListener<OrderItemLine>?) {
        listItemClickListener = onItemClickListener
    }

    fun setOnOrderDateRangeChangeClickListener(onItemClickListener: OnItemClickListener<DateRangeItem>?) {
        orderDateRangeChangeClickListener = onItemClickListener
    }

    fun setOnRatingClickListener(ratingsClickListener: HomePageRatingsClickListener<OrderItemLine>?) {
        ratingClickListener = ratingsClickListener
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when {
            // An impression event is sent each time a banner row is attached, including when it
            // scrolls back into view.
            holder is CMSBannerAdViewHolder -> holder.sendBannerImpressionEvent()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is CMSBannerAdViewHolder -> {
                val msg = Message()
                // Recycling a banner row posts a message with what set to 1004 to the analytics
                // handler singleton.
                msg.what = 1004
                AnalyticsGAEventHandler.getInstance().sendMessage(msg)
            }
        }
    }
}
