/*
 * Declares a single callback for the referee cancel click.
 */
package com.vallelia.ajio.home.landingpage.listener

interface UIDelegateListener {
    fun refereeCancelClick()
}
