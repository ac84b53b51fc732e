/*
 * Shows a referral screen as a RecyclerView list in which each ReferralUIComponent's type picks a
 * row layout and view holder, and its data fills that holder. getItemViewType hands the
 * component's type to onCreateViewHolder, which maps it to a holder. onBindViewHolder then calls
 * setData only when both the holder class and the data class match. The referral and FAQ listeners
 * are passed into the holders that take them, so row interactions go back to the caller.
 */
package com.vallelia.ajio.referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.listener.FAQListener
import com.vallelia.ajio.referral.listener.ReferralListener
import com.vallelia.ajio.referral.model.ReferralUIComponent
import com.vallelia.ajio.referral.viewholder.ReferralCashVH
import com.vallelia.ajio.referral.viewholder.ReferralDividerViewHolder
import com.vallelia.ajio.referral.viewholder.ReferralFaqHeaderVH
import com.vallelia.ajio.referral.viewholder.ReferralFaqVH
import com.vallelia.ajio.referral.viewholder.ReferralImageViewHolder
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQInfo
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import com.vallelia.ajio.utility.ConfigUtils
import java.util.ArrayList

/**
 * referralUIComponentList is read on every count, type and bind call, so its size and order decide
 * the rows, and RecyclerView must be notified after it changes.
 */
class ReferralAdapter(private val referralUIComponentList: ArrayList<ReferralUIComponent>, private val referralListener: ReferralListener, private val faqListener: FAQListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                // The flag is read each time an image holder is created, so holders created
                // earlier keep the layout chosen then. Both layouts are bound by the same
                // ReferralImageViewHolder.
                val viewImage = if (!ConfigUtils.isNewReferralScreenEnabled()) {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_referral_image, parent, false)
                } else {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_referral_new_referral_screen, parent, false)
                }
                holder = ReferralImageViewHolder(viewImage, referralListener)
            }

            5 -> {
                val viewMoney = LayoutInflater.from(parent.context).inflate(R.layout.row_referral_cash, parent, false)
                holder = ReferralCashVH(viewMoney, referralListener)
            }

            2 -> {
                val viewFaqH = LayoutInflater.from(parent.context).inflate(R.layout.row_referral_faq_header, parent, false)
                holder = ReferralFaqHeaderVH(viewFaqH)
            }

            3 -> {
                val viewFaq = LayoutInflater.from(parent.context).inflate(R.layout.row_referral_faq, parent, false)
                holder = ReferralFaqVH(viewFaq, faqListener)
            }

            else -> {
                val dividerView = LayoutInflater.from(parent.context).inflate(R.layout.referral_divider, parent, false)
                holder = ReferralDividerViewHolder(dividerView)
            }

        }
        return holder

    }

    override fun getItemCount(): Int {
        return referralUIComponentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = referralUIComponentList[position].data
        // Header and divider holders have no branch and get no data. A type 2 component, whatever
        // its data, shows the header layout just as it was inflated.
        when (holder) {
            is ReferralImageViewHolder -> {
                // When a type 1 component carries some other data class, setData is skipped, and a
                // recycled holder keeps showing whatever it was last bound to.
                if (data is ReferralImageDataTransform) {
                    holder.setData(data)
                }
            }
            is ReferralCashVH -> {
                if (data is ReferralAjioWalletTransform) {
                    holder.setData(data)
                }
            }
            is ReferralFaqVH -> {
                if (data is ReferralFAQInfo) {
                    holder.setData(data)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each type value must match a case in onCreateViewHolder: 1 image, 2 FAQ header, 3 FAQ
        // item, 5 cash, and anything else a divider.
        return referralUIComponentList[position].type
    }
}
