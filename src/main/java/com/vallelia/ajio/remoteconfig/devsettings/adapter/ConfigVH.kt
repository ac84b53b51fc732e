/*
 * Row view holder that shows an entry's key and value with search matches highlighted, tints the
 * row when the entry has been edited, and passes taps back with the entry and its adapter
 * position. The adapter sets searchText before each bindData call, so highlighting uses the
 * current query.
 */
package com.vallelia.ajio.remoteconfig.devsettings.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.remoteconfig.R
import com.vallelia.ajio.remoteconfig.devsettings.Data
import com.vallelia.ajio.remoteconfig.devsettings.ItemClickListener
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class ConfigVH(view: View, private val clickListener: ItemClickListener, var searchText: String) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Assigned in bindData; onClick reads it to report the tapped entry.
     */
    lateinit var dataS: Data
    val key: TextView = itemView.findViewById(R.id.key)!!
    val value: TextView = itemView.findViewById(R.id.value)!!
    fun bindData(data: Data) {
        dataS = data
        key.text = highlight(data.key!!, searchText)
        // The original value is shown here, not the edited one; an edit shows only as the row
        // color.
        value.text = highlight(data.value!!, searchText)
        val color: Int = if (data.isNotEdited) R.color.white else R.color.edited_config
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, color))
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        clickListener.onClick(dataS, adapterPosition)
    }

    companion object {
        // Marks every case-insensitive match of the query in the text with a translucent background
        private fun highlight(text: String, query: String?): CharSequence {
            // A null or empty query returns the plain text unchanged.
            if (TextUtils.isEmpty(query)) {
                return text
            }
            val string = SpannableString(text)
            val pattern = try {
                // The query is compiled as a regular expression. An invalid pattern such as "["
                // makes the method return the text with no highlight.
                Pattern.compile(query!!.toLowerCase())
            } catch (e: PatternSyntaxException) {
                return text
            }
            val matcher = pattern.matcher(text.toLowerCase())
            // For example, the query "ab" on "Abcab" matches the lowered text at 0–2 and 3–5, and
            // both ranges are marked.
            while (matcher.find()) {
                string.setSpan(BackgroundColorSpan(0x440000FF), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return string
        }
    }
}
