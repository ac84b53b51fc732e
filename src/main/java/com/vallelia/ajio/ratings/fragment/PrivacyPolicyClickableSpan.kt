/*
 * Clickable span that opens the reviews privacy-policy URL through the rating bottom sheet and
 * draws its text with the fragment's shared link styling.
 */
package com.vallelia.ajio.ratings.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.ConfigUtils

class PrivacyPolicyClickableSpan(private val fragment: RatingBottomSheetFragment) :
    ClickableSpan() {

    override fun onClick(view: View) {
        // Passes 20 with the URL, where the terms-and-conditions span passes 19.
        fragment.handleClickableTextClick(
            ConfigUtils.getReviewsPrivacyPolicyUrl(),
            20
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        fragment.handleClickableTextDesign(textPaint, R.color.option_blue, false)
    }
}
