package com.vallelia.ajio.listener

import android.content.Intent

/**
 * A fragment that takes an activity result its host passes on; true when it handled the result,
 * false so that the host passes it on.
 */
interface FragmentActivityResultListener {
    fun onFragmentActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
