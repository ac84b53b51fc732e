/*
 * Adapts a FragmentWrapper to StartActivityDelegate, sending activity launches through the
 * wrapper. The activity is read only once, at construction, so a later change to the wrapper's
 * activity is not reflected.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.facebook.internal.FragmentWrapper
import com.facebook.login.StartActivityDelegate

class FragmentStartActivityDelegate(fragmentWrapper: FragmentWrapper) : StartActivityDelegate {
    private var activity: Activity?
    private var fragmentWrapper: FragmentWrapper

    override fun getActivityContext(): Activity? {
        return activity
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        fragmentWrapper.startActivityForResult(intent, requestCode)
    }

    init {
        this.fragmentWrapper = fragmentWrapper
        activity = fragmentWrapper.activity
    }
}
