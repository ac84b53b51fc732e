/*
 * Shows one FAQ row title taken from a UiCCComponent and reports taps with the row's position and
 * the fixed code 2. The click listener is attached once in init, while setData stores the position
 * in the row's tag so the handler reads the latest bound position.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCFaqViewHolder<T>(itemView: View, onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {
    private val titleTv: TextView = itemView.findViewById(R.id.row_cc_faq_tv)
    private val row: View = itemView.findViewById(R.id.row_cc_faq_layout)
    init {
        row.setOnClickListener(this)
    }
    override fun setData(item: T, position: Int) {
        if (item is UiCCComponent) {
            val questionAnswerList = item.getQuestionAnswerList()
            var question: String? = null
            // The question from the question-answer entry is used when that entry exists; the
            // component's name is used only when there is none.
            question = if (questionAnswerList != null) questionAnswerList.question else item.getName()
            // Null or empty text gives a blank title; otherwise each literal backslash followed by
            // n becomes a real line break.
            titleTv.text =  if (TextUtils.isEmpty(question)) "" else question?.replace("\\\\n".toRegex(), "\\\n")
            row.tag = position
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.row_cc_faq_layout) {
            mOnCCClickListener?.onViewItemClick(view.tag, 2)
        }
    }

}
