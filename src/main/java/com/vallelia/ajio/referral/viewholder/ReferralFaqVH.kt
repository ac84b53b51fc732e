/*
 * Binds one expandable FAQ row, with the question on a toggle button and the answer shown or
 * hidden below it. The expanded flag is stored on the ReferralFAQInfo item itself. setData
 * restores the state from it on every rebind, and the click handler flips it before passing the
 * row's adapter position to the FAQ listener.
 */
package com.vallelia.ajio.referral.viewholder

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.listener.FAQListener
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQInfo

class ReferralFaqVH(itemView: View, val faqListener: FAQListener) : RecyclerView.ViewHolder(itemView) {
    val questionToggle: ToggleButton
    private val answerText: TextView

    init {
        questionToggle = itemView.findViewById(R.id.r_ques)
        answerText = itemView.findViewById(R.id.r_ans)
    }

    fun setData(referralFAQ: ReferralFAQInfo) {

        // The question is used for both toggle texts, so the label stays the same when the toggle
        // is checked or unchecked.
        questionToggle.contentDescription = referralFAQ.ques
        questionToggle.textOn = referralFAQ.ques
        questionToggle.textOff = referralFAQ.ques

        answerText.contentDescription = referralFAQ.ans
        answerText.text = referralFAQ.ans

        questionToggle.isChecked = referralFAQ.isExpanded
        setVisibility(referralFAQ.isExpanded)

        questionToggle.setOnClickListener {
            referralFAQ.isExpanded = !referralFAQ.isExpanded
            setVisibility(referralFAQ.isExpanded)
            faqListener.onFAQClick(adapterPosition)
        }
    }

    fun setVisibility(isExpanded: Boolean) {
        if (isExpanded) answerText.visibility = View.VISIBLE
        else answerText.visibility = View.GONE
    }
}
