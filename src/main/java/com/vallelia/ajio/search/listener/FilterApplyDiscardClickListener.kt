/*
 * Callbacks for applying, discarding or dismissing an apply/discard card.
 */
package com.vallelia.ajio.search.listener

interface FilterApplyDiscardClickListener {
    fun onApplyClick()
    fun onDiscardClick()
    fun onApplyDiscardCardDismiss(isUserDismiss: Boolean)
}
