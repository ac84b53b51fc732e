package com.vallelia.ajio.pdprefresh.fragments

/**
 * The actions a login started from the product page resumes; each is the login's request code
 * (the home screen opens the wishlist (closet) after a login with request code 55, as the
 * wishlist deep link does).
 */
object ActionConstants {
    const val WISHLIST = 55
}
