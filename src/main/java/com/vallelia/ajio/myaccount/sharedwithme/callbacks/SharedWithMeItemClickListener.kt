/*
 * Reports a tapped shared-with-me row by its Long id.
 */
package com.vallelia.ajio.myaccount.sharedwithme.callbacks

interface SharedWithMeItemClickListener {
    fun onSharedWithMeClicked(uniqueKey: Long)
}
