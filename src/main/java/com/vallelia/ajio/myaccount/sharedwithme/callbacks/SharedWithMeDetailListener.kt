/*
 * Callbacks a shared-with-me detail screen raises to start or stop its cab, count selections,
 * navigate and notify.
 */
package com.vallelia.ajio.myaccount.sharedwithme.callbacks

interface SharedWithMeDetailListener {
    fun initCab()

    fun stopCab()

    fun toHomeFromDetail()

    fun toPdpFromDetail(productCode: String)

    fun selectedCount(count: Int)

    fun setToolbarTitle(title: String)

    fun showNotification(msgToShow: String, isError: Boolean)
}
