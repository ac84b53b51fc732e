/*
 * Fills a header row from the QA item of a UiCCComponent, showing the question as the title and
 * the answer as the subtitle. Binding happens only when that item is a
 * CCItemDetailsQAModel.CCItemQALists; for any other object or item, both TextViews keep their
 * previous text.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent
import com.vallelia.ajio.services.data.CustomerCare.CCHelpInterface
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import kotlin.text.Regex

class CCItemHelpHeaderViewHolderRefresh<T> internal constructor(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener) {
    /**
     * Both views are looked up once, in the init block below, during construction and before
     * setData can run.
     */
    private val titleTv: TextView
    private val subTitleTv: TextView

    override fun setData(`object`: T, position: Int) {
        if (`object` is UiCCComponent) {
            val data: UiCCComponent = `object`
            val item: CCHelpInterface? = data.getQAItem()
            if (item is CCItemDetailsQAModel.CCItemQALists) {
                val qaData = item
                val question: String? = qaData.getQuestion()
                val answer: String? = qaData.getAnswer()
                // turns escaped "\n" sequences from the server into real line breaks
                titleTv.text = if (TextUtils.isEmpty(question)) "" else question?.replace(Regex("\\\\n"), "\\\n")
                // The pattern matches a literal backslash followed by n. In the replacement, the
                // backslash escapes the newline after it, so each such pair becomes a single line
                // break.
                subTitleTv.text = if (TextUtils.isEmpty(answer)) "" else answer?.replace(Regex("\\\\n"), "\\\n")
            }
        }
    }

    init {
        titleTv = itemView.findViewById(R.id.row_ccitemhelp_header_tv_title)
        subTitleTv = itemView.findViewById(R.id.row_ccitemhelp_header_tv_subtitle)
    }
}
