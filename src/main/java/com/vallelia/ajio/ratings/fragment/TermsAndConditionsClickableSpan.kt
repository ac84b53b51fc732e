/*
 * Clickable span that opens the reviews terms-and-conditions URL through the rating bottom sheet
 * and draws it in the shared link style.
 */
package com.vallelia.ajio.ratings.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.ConfigUtils

class TermsAndConditionsClickableSpan(private val fragment: RatingBottomSheetFragment) :
    ClickableSpan() {

    override fun onClick(view: View) {
        // Sends 19 with the URL; the privacy-policy span sends 20 instead.
        fragment.handleClickableTextClick(
            ConfigUtils.getReviewsTermAndConditionsUrl(),
            19
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Same color and flag as the privacy-policy span, so the two links look alike.
        fragment.handleClickableTextDesign(textPaint, R.color.option_blue, false)
    }
}
