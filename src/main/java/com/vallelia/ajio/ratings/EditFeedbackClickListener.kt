/*
 * Callback for an edit-feedback click, carrying the item's data of type T.
 */
package com.vallelia.ajio.ratings

interface EditFeedbackClickListener<T> {
    fun onEditFeedbackClicked(data: T)
}
