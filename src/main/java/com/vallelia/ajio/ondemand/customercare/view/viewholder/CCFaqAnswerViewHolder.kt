/*
 * Binds a customer-care FAQ entry to a row, showing its question and an answer whose escaped line
 * breaks are turned into real ones.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCFaqAnswerViewHolder<T>(itemView: View, onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener) {

    /**
     * Despite its name, this view shows the answer, not a title.
     */
    private val titleTv: TextView = itemView.findViewById(R.id.row_cc_faq_answer_tv)
    private val questionTv: TextView = itemView.findViewById(R.id.row_cc_faq_tv)


    override fun setData(data: T, position: Int) {
        // Data of any other type leaves both views unchanged.
        if (data is UiCCComponent) {
            val faq = data.questionAnswerList
            // An answer for which TextUtils.isEmpty is true is shown as an empty string.
            questionTv.text = faq.question
            // Turns literal "\n" sequences in the answer into real line breaks
            titleTv.text = if (TextUtils.isEmpty(faq.answer)) "" else faq.answer.replace("\\\\n".toRegex(), "\\\n");
        }
    }
}
