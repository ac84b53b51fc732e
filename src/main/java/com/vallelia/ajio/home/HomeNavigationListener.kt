package com.vallelia.ajio.home

import android.os.Bundle

interface HomeNavigationListener {
    /**
     * The bundle carries the navigation extras for the account screen.
     */
    fun openMyAccount(bundle: Bundle)
}
