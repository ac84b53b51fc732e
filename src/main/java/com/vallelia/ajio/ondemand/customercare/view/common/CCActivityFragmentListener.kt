/*
 * Declares callbacks for a host to start and stop a loader.
 */
package com.vallelia.ajio.ondemand.customercare.view.common

interface CCActivityFragmentListener {
    fun startLoader()
    fun stopLoader()
}
