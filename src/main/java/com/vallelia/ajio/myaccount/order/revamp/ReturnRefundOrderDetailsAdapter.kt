/*
 * Builds the return/refund order detail screen as a RecyclerView of mixed sections, where each row
 * is an OrderDetailData whose viewType picks the section. getItemViewType reads that type,
 * onCreateViewHolder maps it to a layout and a BaseReturnRefundHolder subclass along with the
 * listeners that section needs, and onBindViewHolder passes each holder its row data, its position
 * and the shared returnObject. dataList and returnObject are mutable properties read at bind time,
 * so replacing them only shows after the adapter is notified. Any type without a case of its own
 * falls back to a tracker row.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.myaccount.order.revamp.viewholder.BaseReturnRefundHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundAddressViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundAmountHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundNewReturnCreationViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundNextStepsViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundNotShippedInfoViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundOriginalOrderViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundOtherProductsViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundReasonHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundTopProductsHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundTrackerViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundWindowClosedViewHolder
import com.vallelia.ajio.ratings.EditFeedbackClickListener
import com.vallelia.ajio.ratings.RatingsClickListener
import com.vallelia.ajio.ratings.ScrollListener
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.ratings.RatingsModel

/**
 * returnRefundClickListener may be null and goes to most interactive sections. The ratings,
 * edit-feedback and scroll listeners are passed only to the type 22 section.
 */
class ReturnRefundOrderDetailsAdapter(var returnObject: ReturnRequest?, var dataList: ArrayList<OrderDetailData>?, var returnRefundClickListener: ReturnRefundClickListener?,
                                      var ratingsClickListener: RatingsClickListener<RatingsModel>,
                                      val editFeedbackClickListener: EditFeedbackClickListener<RatingsModel>,
                                      val scrollListener: ScrollListener) : RecyclerView.Adapter<BaseReturnRefundHolder>() {


   override fun onBindViewHolder(holder: BaseReturnRefundHolder, position: Int) {
      // The same returnObject is given to every row, whatever its position. A null dataList
      // reports zero items, so this get is not reached with a null list.
      holder.setData(dataList?.get(position), position, returnObject)
   }

   // View types are the values returned by OrderDetailData.viewType
   override fun onCreateViewHolder(viewGroup: ViewGroup, itemViewType: Int): BaseReturnRefundHolder {
      // Each case inflates its layout without attaching it, so RecyclerView can attach it itself.
      return when (itemViewType) {
         2 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_row_od_address, viewGroup, false)
            ReturnRefundAddressViewHolder(view)
         }
         // Type 12 and the else case both create ReturnRefundTrackerViewHolder but inflate
         // different layouts, so one holder class must handle both.
         12 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_tracker_main_layout, viewGroup, false)
            ReturnRefundTrackerViewHolder(view, returnRefundClickListener)
         }
         13 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_amount_section, viewGroup, false)
            ReturnRefundAmountHolder(view, returnRefundClickListener)
         }
         14 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_reason_section, viewGroup, false)
            ReturnRefundReasonHolder(view)
         }
         15 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_new_return_creation, viewGroup, false)
            ReturnRefundNewReturnCreationViewHolder(view, returnRefundClickListener)
         }
         16 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_window_closed, viewGroup, false)
            ReturnRefundWindowClosedViewHolder(view)
         }
         8 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_top_ptoducts, viewGroup, false)
            ReturnRefundTopProductsHolder(view,returnRefundClickListener)
         }

         19 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_view_roginal_order, viewGroup, false)
            ReturnRefundOriginalOrderViewHolder(view,returnRefundClickListener)
         }

         // Types 20 and 21 share ReturnRefundNotShippedInfoViewHolder with different layouts, so
         // that holder must work with both.
         20 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_not_yet_shipped_info, viewGroup, false)
            ReturnRefundNotShippedInfoViewHolder(view)
         }

         21 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_row_self_ship_address, viewGroup, false)
            ReturnRefundNotShippedInfoViewHolder(view)
         }

         // This is the only section that receives all four listeners.
         22 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_view_product_current_order_view, viewGroup, false)
            ReturnRefundOtherProductsViewHolder(view,returnRefundClickListener,ratingsClickListener,editFeedbackClickListener,scrollListener)
         }
         23 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_next_steps, viewGroup, false)
            ReturnRefundNextStepsViewHolder(view,returnRefundClickListener)
         }
         else -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.return_refund_tracker_row_without_subtatus, viewGroup, false)
            ReturnRefundTrackerViewHolder(view, returnRefundClickListener)
         }

      }
   }

   override fun getItemCount(): Int {
      return dataList?.size ?: 0
   }

   override fun getItemViewType(position: Int): Int {
      // A null entry in dataList yields type 0, which is handled by the else branch of
      // onCreateViewHolder.
      val data = dataList?.get(position)
      return data?.viewType ?: 0
   }
}
