package com.vallelia.ajio.fleek.interfaces

/**
 * Lets a host react when the store chooser dialog is closed.
 */
interface StoreChooserListener {

    /**
     * Method to notify store chooser is dismissed.
     * */
    fun onStoreChooserDialogDismiss()
}
