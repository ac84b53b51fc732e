/*
 * Builds the auto-correct message for a product-list row. The string resource is filled with the
 * original and corrected terms. When both terms are non-null, each term's range in the message
 * gets a custom typeface span before the text is shown.
 */
package com.vallelia.ajio.plp.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.utility.UiUtils
import androidx.recyclerview.widget.RecyclerView

class AutoCorrectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val autoCorrectTextView: TextView = itemView.findViewById(R.id.plp_auto_correct_row_tv)

    fun setAutoCorrectMsg(originalText:String?, correctedText:String?){
        // A null term still goes through format, which renders it as "null" for a %s placeholder;
        // the spans are then skipped.
        val autoMsgTxt = UiUtils.getString(R.string.auto_correct_msg).format(originalText, correctedText)
        val builder = SpannableStringBuilder(autoMsgTxt)
        originalText?.let { orgTerm ->
            correctedText?.let { correctTerm ->
                val originalTermIndex = autoMsgTxt.indexOf(orgTerm)
                // The end is exclusive: a term of length 4 found at index 10 gets a span over
                // indices 10 to 13.
                val originalTermLastIndex = originalTermIndex + orgTerm.length
                builder.setSpan(
                    AjioCustomTypefaceSpan(
                        "", FontsManager.getInstance()
                            .getTypefaceWithFont(
                                AJIOApplication.getContext(),
                                10
                            )
                    ),
                    originalTermIndex, originalTermLastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val correctedTermIndex = autoMsgTxt.lastIndexOf(correctTerm)
                val correctedTermLastIndex = correctedTermIndex + correctTerm.length
                builder.setSpan(
                    AjioCustomTypefaceSpan(
                        "", FontsManager.getInstance()
                            .getTypefaceWithFont(
                                AJIOApplication.getContext(),
                                10
                            )
                    ),
                    correctedTermIndex, correctedTermLastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        autoCorrectTextView.text = builder
    }
}
