/*
 * One-method callback, onNavLogoClick, taking no arguments and returning nothing.
 */
package com.vallelia.ajio.home.category

interface NavigationMenuClickListener {
    fun onNavLogoClick()
}
