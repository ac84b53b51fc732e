/*
 * Callback reporting the selected store by its identifier, which is never null.
 */
package com.vallelia.ajio.home.listener

interface SplashListener {
    fun onStoreSelected(storeId: String)
}
