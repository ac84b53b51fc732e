package com.vallelia.ajio.myaccount.order.compose.composable.main

/** Which of the shop's builds this is: the order screens serve the AJIO build and its sister brand's. */
object MyAccountUtil {
    /** This app is the AJIO build. */
    fun isBuildFlavourAjio(): Boolean = true
}
