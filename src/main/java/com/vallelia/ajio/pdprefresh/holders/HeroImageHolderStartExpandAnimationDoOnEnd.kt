package com.vallelia.ajio.pdprefresh.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the hero image's "similar" label collapse: once the shrink is over, the label is laid out
 * again at its collapsed width.
 */
class HeroImageHolderStartExpandAnimationDoOnEnd(private val holder: HeroImageHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.tvSimilarTextView.requestLayout()
    }
}
