/*
 * Binds one entry into a list row, with an icon loaded from a URL, the app name as the heading and
 * all steps joined into one description.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Payment.HowToFindUpiSteps
import com.vallelia.ajio.utility.glide.AjioImageLoader

class UPIHowToFindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.how_to_row_icon_iv)
    private val heading: TextView = itemView.findViewById(R.id.how_to_row_heading_tv)
    private val description: TextView = itemView.findViewById(R.id.how_to_row_desc_tv)

    fun setData(howToFindUpiSteps: HowToFindUpiSteps) {
        AjioImageLoader.getInstance().loadDrawable(howToFindUpiSteps.iconURL, icon)
        heading.text = howToFindUpiSteps.appName
        // Each step is followed by a newline, the last one included, so steps "a" and "b" give
        // "a\nb\n"; null steps leave the description empty.
        var descriptionText = ""
        if (howToFindUpiSteps.steps != null) {
            for (step in howToFindUpiSteps.steps!!) {
                descriptionText += step + "\n"
            }
        }

        description.text = descriptionText
    }
}
