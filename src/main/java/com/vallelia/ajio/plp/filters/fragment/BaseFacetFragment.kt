/*
 * Abstract base for facet fragments. setIsHalfCard stores the half-card flag and calls
 * onHalfCardChange only when the value really changes. setSlideOffset forwards every offset to
 * onSlide.
 */
package com.vallelia.ajio.plp.filters.fragment

import androidx.fragment.app.Fragment

abstract class BaseFacetFragment : Fragment() {

    /**
     * Assigning this field directly skips onHalfCardChange, so subclasses are not notified.
     */
    var mIsHalfCard: Boolean = false

    abstract fun onHalfCardChange()

    abstract fun onSlide(slideOffset: Float)

    abstract fun onDataRefresh()

    fun setIsHalfCard(isHalfCard: Boolean) {
        if (mIsHalfCard != isHalfCard) {
            mIsHalfCard = isHalfCard
            onHalfCardChange()
        }
    }

    fun setSlideOffset(slideOffset: Float){
        onSlide(slideOffset)


    }
}
