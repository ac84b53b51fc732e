/*
 * Shows the feedback footer text and turns the part from the customer-care string to the end into
 * a bold, colored, clickable span. Tapping that span calls openCustomerCare on the listener.
 */
package com.vallelia.ajio.myaccount.feedback

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.utility.UiUtils

class FeedbackCategoriesFooterViewHolder(itemView: View, val mListener: FeedbackCategoryOnClickListener?) : RecyclerView.ViewHolder(itemView) {

    private val textView: AjioTextView = itemView.findViewById(R.id.tv_feedback_category_footer)

    fun setData(footerData: String) {

        // For empty footerData no text is set, so a recycled view keeps whatever it showed before.
        val foot = SpannableString(footerData)
        if (!TextUtils.isEmpty(footerData)) {
            // All three spans cover the same range, from the first occurrence of the customer-care
            // string to the end of the text.
            foot.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // With a null listener the tap does nothing.
                    mListener?.openCustomerCare()
                }
            }, foot.indexOf(UiUtils.getString(R.string.customore_care)), foot.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            foot.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_4)), foot.indexOf(UiUtils.getString(R.string.customore_care)), foot.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            foot.setSpan(StyleSpan(Typeface.BOLD), foot.indexOf(UiUtils.getString(R.string.customore_care)), foot.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = foot
            // Without LinkMovementMethod, taps are not dispatched to the ClickableSpan and onClick
            // never fires.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
