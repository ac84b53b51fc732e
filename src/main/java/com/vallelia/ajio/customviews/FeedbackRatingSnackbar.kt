package com.vallelia.ajio.customviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.vallelia.ajio.R
import unnamed.ClickHandler2

/**
 * The snackbar that tells a rating or feedback submission failed: the message and a close icon
 * (R.id.img_close) that dismisses it.
 */
class FeedbackRatingSnackbar private constructor(parent: ViewGroup, content: View) :
    BaseTransientBottomBar<FeedbackRatingSnackbar>(parent, content, NoAnimation) {

    private object NoAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {}
        override fun animateContentOut(delay: Int, duration: Int) {}
    }

    companion object {
        @JvmStatic
        fun make(parent: ViewGroup): FeedbackRatingSnackbar {
            val content = LayoutInflater.from(parent.context).inflate(R.layout.feedback_rating_snackbar, parent, false)
            val snackbar = FeedbackRatingSnackbar(parent, content)
            val close = content.findViewById<View>(R.id.img_close)
            close.tag = snackbar
            close.setOnClickListener(ClickHandler2(1))
            return snackbar
        }

        /** The close icon's click: dismisses the snackbar that [view] belongs to. */
        @JvmStatic
        fun onCloseClick(view: View) {
            (view.tag as? FeedbackRatingSnackbar)?.dismiss()
        }
    }
}
