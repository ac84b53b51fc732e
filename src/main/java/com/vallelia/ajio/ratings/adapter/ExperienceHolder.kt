/*
 * Binds one attribute rating as a progress bar plus a label of the form "text (N%)", and styles
 * the label by whether its percentage equals the list's largest. A matching row gets bold text,
 * white when StoreUtils.isFleekEnabled is true and color_202020 otherwise. Any other row gets
 * normal weight in fleek_color_accent_3 or color_6d6d6d.
 */
package com.vallelia.ajio.ratings.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.ratings.AttributeRatings
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.StoreUtils

class ExperienceHolder(itemview: View, val largestRating: Int) : RecyclerView.ViewHolder(itemview) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress)
    private val experienceText: AjioTextView = itemView.findViewById(R.id.experience_tv)



    fun bind(exp: AttributeRatings, position: Int) {
        progressBar.progress = AppUtils.instance.getPercentage(exp.percentageRating)
        val data = exp.text + " (" + AppUtils.instance.getPercentage(exp.percentageRating) + "%)"
        experienceText.text = data
        // The equality test uses this converted value. Example: with largestRating 55, a row at 55
        // is bold and a row at 25 is not; ties are all bold.
        val percentRating = AppUtils.instance.getPercentage(exp.percentageRating)
        if (largestRating == percentRating) {
            if (StoreUtils.isFleekEnabled()){
                experienceText.setTextColor(
                    ContextCompat.getColor(
                        AJIOApplication.context, R.color.white
                    )
                )

                // Holders are recycled, so every bind sets both color and weight: bold is set in
                // both branches here and undone in the other branch.
                experienceText.setTypeface(experienceText.typeface, Typeface.BOLD)
            }else{
                experienceText.setTextColor(
                    ContextCompat.getColor(
                        AJIOApplication.context, R.color.color_202020
                    )
                )

                experienceText.setTypeface(experienceText.typeface, Typeface.BOLD)
            }

        } else {
            if (StoreUtils.isFleekEnabled()){
                experienceText.setTextColor(
                    ContextCompat.getColor(
                        AJIOApplication.context, R.color.fleek_color_accent_3
                    )
                )
            }else {
                experienceText.setTextColor(
                    ContextCompat.getColor(
                        AJIOApplication.context, R.color.color_6d6d6d
                    )
                )
            }
            // Builds a non-bold typeface from the current one, so a holder that was bolded for an
            // earlier row goes back to normal weight.
            experienceText.setTypeface(Typeface.create(experienceText.typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }
}
