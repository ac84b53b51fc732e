/*
 * Callback invoked when the user confirms the cancel request sheet.
 */
package com.vallelia.ajio.myaccount.myaccount

interface MyAccountCancelRequestClickListener {
    fun cancelRequestClicked()
}
