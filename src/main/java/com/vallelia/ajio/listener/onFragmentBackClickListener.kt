package com.vallelia.ajio.listener

/** A fragment that handles the back key itself; true when it consumed the press. */
interface onFragmentBackClickListener {
    fun onBackClick(): Boolean
}
