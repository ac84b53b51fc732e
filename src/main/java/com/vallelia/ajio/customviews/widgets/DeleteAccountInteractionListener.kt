/*
 * Three callbacks that a host implements for the delete-account flow.
 */
package com.vallelia.ajio.customviews.widgets

interface DeleteAccountInteractionListener {

    fun closeActivity()

    fun setDeleteAccountTitle()

    fun moveToDeleteReasonScreen()
}
